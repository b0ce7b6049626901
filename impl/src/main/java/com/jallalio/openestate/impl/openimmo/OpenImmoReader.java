/*
 * Converts a parsed OpenImmo XML document into the OpenEstate model, either as one agency built
 * from the first provider or as a transfer with one agency per provider that also carries deletion
 * requests. Each <immobilie> passes through convertImmobilie. It first derives the estate type and
 * marketing action from <objektkategorie> and the prices. It then hands the estate, plus the
 * parent path of its type, to one reader method per XML section, and it ends by assigning the ID
 * from <verwaltung_techn>. All estates of one provider share contacts through a map keyed by
 * contact ID, which the caller creates and afterwards copies into the agency. A bad single field
 * is logged and recorded with putError under the estate ID, while a failure in type or action
 * detection drops the whole estate.
 */
package com.jallalio.openestate.impl.openimmo;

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
import com.jallalio.openestate.impl.attribs.administration.AuctionCompulsory;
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
import com.jallalio.openestate.impl.attribs.administration.CountryCourtFileReference;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtName;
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
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.descriptions.PriceDescription;
import com.jallalio.openestate.impl.attribs.descriptions.ShortDescription;
import com.jallalio.openestate.impl.attribs.energy_certificate.AustriaThermalHeatDemand;
import com.jallalio.openestate.impl.attribs.energy_certificate.AustriaTotalEnergyEfficiencyFactor;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.CreationDate;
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
import com.jallalio.openestate.impl.attribs.features.BroadbandInternet;
import com.jallalio.openestate.impl.attribs.features.BroadbandInternetSpeed;
import com.jallalio.openestate.impl.attribs.features.BuildingStyle;
import com.jallalio.openestate.impl.attribs.features.CanteenCafeteria;
import com.jallalio.openestate.impl.attribs.features.ChimneyPort;
import com.jallalio.openestate.impl.attribs.features.CommercialRooms;
import com.jallalio.openestate.impl.attribs.features.CommercialServices;
import com.jallalio.openestate.impl.attribs.features.Conservatory;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.Equipment;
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
import com.jallalio.openestate.impl.attribs.features.RoofShape;
import com.jallalio.openestate.impl.attribs.features.Sauna;
import com.jallalio.openestate.impl.attribs.features.SecurityTechnology;
import com.jallalio.openestate.impl.attribs.features.ShuttersInterior;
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
import com.jallalio.openestate.impl.attribs.measures.CountLoggia;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountResidentialUnits;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.CountSeparateToilets;
import com.jallalio.openestate.impl.attribs.measures.CountTerraces;
import com.jallalio.openestate.impl.attribs.measures.CubatureVolume;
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
import com.jallalio.openestate.impl.attribs.measures.UtilizationNumber;
import com.jallalio.openestate.impl.attribs.prices.AdditionalRentalCharges;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeIncludingVat;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeRequired;
import com.jallalio.openestate.impl.attribs.prices.BasicRent;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.DevelopmentCosts;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.MarketValue;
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
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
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
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.AbstractXmlReader;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.openimmo.OpenImmoDocument;
import org.openestate.io.openimmo.OpenImmoTransferDocument;
import org.openestate.io.openimmo.OpenImmoUtils;
import org.openestate.io.openimmo.xml.Aktion;
import org.openestate.io.openimmo.xml.Alter;
import org.openestate.io.openimmo.xml.Anbieter;
import org.openestate.io.openimmo.xml.Anhaenge;
import org.openestate.io.openimmo.xml.Anhang;
import org.openestate.io.openimmo.xml.Ausblick;
import org.openestate.io.openimmo.xml.AusstattKategorie;
import org.openestate.io.openimmo.xml.Ausstattung;
import org.openestate.io.openimmo.xml.BebaubarNach;
import org.openestate.io.openimmo.xml.Bewertung;
import org.openestate.io.openimmo.xml.Bieterverfahren;
import org.openestate.io.openimmo.xml.BueroPraxen;
import org.openestate.io.openimmo.xml.Distanzen;
import org.openestate.io.openimmo.xml.DistanzenSport;
import org.openestate.io.openimmo.xml.Einzelhandel;
import org.openestate.io.openimmo.xml.EmailSonstige;
import org.openestate.io.openimmo.xml.Energiepass;
import org.openestate.io.openimmo.xml.Erschliessung;
import org.openestate.io.openimmo.xml.Flaechen;
import org.openestate.io.openimmo.xml.Freitexte;
import org.openestate.io.openimmo.xml.FreizeitimmobilieGewerblich;
import org.openestate.io.openimmo.xml.Gastgewerbe;
import org.openestate.io.openimmo.xml.Geo;
import org.openestate.io.openimmo.xml.Geschlecht;
import org.openestate.io.openimmo.xml.Grundstueck;
import org.openestate.io.openimmo.xml.HallenLagerProd;
import org.openestate.io.openimmo.xml.Haus;
import org.openestate.io.openimmo.xml.Immobilie;
import org.openestate.io.openimmo.xml.Infrastruktur;
import org.openestate.io.openimmo.xml.Kaufpreis;
import org.openestate.io.openimmo.xml.Kontaktperson;
import org.openestate.io.openimmo.xml.LageGebiet;
import org.openestate.io.openimmo.xml.LandUndForstwirtschaft;
import org.openestate.io.openimmo.xml.MaxMietdauer;
import org.openestate.io.openimmo.xml.MinMietdauer;
import org.openestate.io.openimmo.xml.Moebliert;
import org.openestate.io.openimmo.xml.Nutzungsart;
import org.openestate.io.openimmo.xml.Objektkategorie;
import org.openestate.io.openimmo.xml.Openimmo;
import org.openestate.io.openimmo.xml.Parken;
import org.openestate.io.openimmo.xml.PreisZeiteinheit;
import org.openestate.io.openimmo.xml.Preise;
import org.openestate.io.openimmo.xml.Serviceleistungen;
import org.openestate.io.openimmo.xml.Sonstige;
import org.openestate.io.openimmo.xml.Stellplatz;
import org.openestate.io.openimmo.xml.Stellplatzart;
import org.openestate.io.openimmo.xml.StpSonstige;
import org.openestate.io.openimmo.xml.TelSonstige;
import org.openestate.io.openimmo.xml.Uebertragung;
import org.openestate.io.openimmo.xml.Unterkellert;
import org.openestate.io.openimmo.xml.Versteigerung;
import org.openestate.io.openimmo.xml.VerwaltungObjekt;
import org.openestate.io.openimmo.xml.VerwaltungTechn;
import org.openestate.io.openimmo.xml.WeitereAdresse;
import org.openestate.io.openimmo.xml.Wohnung;
import org.openestate.io.openimmo.xml.Zimmer;
import org.openestate.io.openimmo.xml.ZinshausRenditeobjekt;
import org.openestate.io.openimmo.xml.Zustand;
import org.openestate.io.openimmo.xml.ZustandAngaben;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * OpenImmo file reader implementation.
 *
 * @see AbstractXmlReader Class to extend
 */
public class OpenImmoReader
        extends AbstractXmlReader<OpenImmoTransferDocument, Openimmo> {

    /**
     * Shared by all instances. The warnings written here usually mirror a putError call, but a few
     * cases go only to the log, such as an unparsable <verfuegbar_ab>, which is logged at debug
     * level, or an estate dropped in convertImmobilie.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(OpenImmoReader.class);

    /**
     * Constructor, which initializes this implementation.
     */
    public OpenImmoReader() {
        // Leaves the reader language at whatever AbstractXmlReader sets up; call
        // setOpenEstateLanguage before reading if another locale is needed, because every text
        // value and number format below uses it.
        super();
    }

    /**
     * Constructor, which initializes this implementation.
     *
     * @param language default language
     */
    public OpenImmoReader(final Locale language) {
        // Runs the no-argument constructor first, so superclass setup is complete before the
        // language is replaced.
        this();
        // This locale becomes the language for every text value, title and translated unit label
        // the read methods store, and the locale for formatting rental period amounts.
        setOpenEstateLanguage(language);
    }

    /**
     * Converts an <code>{@link Anbieter anbieter}</code> instance to
     * an <code>{@link AgentImpl agent}</code> instance.
     *
     * @param anbieter       <code>{@link Anbieter anbieter}</code>
     * @return <code>{@link AgentImpl agent}</code>
     */
    protected AgentImpl convertAnbieter(final Anbieter anbieter) {
        // Builds a bare agent from the provider node alone; the estates of the provider are read
        // separately by the callers.
        final AgentImpl agent = createEmptyAgent();
        // The provider number is only provisional: both convertToAgency and convertToTransfer
        // overwrite it with a synthetic "Agent.N" ID right after this method returns.
        agent.setId(anbieter.getAnbieternr());
        agent.getCompany().setCompanyName(anbieter.getFirma());
        // The free-text <impressum> is stored as the agent's terms under the reader language,
        // independent of the structured impressum below.
        agent.setTerms(anbieter.getImpressum(), this.getOpenEstateLanguage());

        // The structured impressum fills the company name only when <firma> is missing or blank,
        // so a non-blank <firma> always wins over <firmenname>.
        if (anbieter.getImpressumStrukt() != null) {
            if (StringUtils.isBlank(agent.getCompany().getCompanyName()))
                agent.getCompany().setCompanyName(anbieter.getImpressumStrukt().getFirmenname());
            // The phone is copied whenever the structured impressum exists, so a missing <telefon>
            // there passes null to the setter.
            agent.getCompany().setCompanyPhone(anbieter.getImpressumStrukt().getTelefon());
        }

        return agent;
    }

    /**
     * Converts an <code>{@link Immobilie immobilie}</code> instance to
     * an <code>{@link EstateImpl estate}</code> instance.
     *
     * @param immobilie       <code>{@link Immobilie immobilie}</code>
     * @param contacts        a list of cached contacts
     * @return <code>{@link EstateImpl estate}</code>
     */
    protected EstateImpl convertImmobilie(
            final Immobilie immobilie,
            final Map<String,AgentContactImpl> contacts) {

        // One try block covers the whole conversion. Any exception from a reader step aborts this
        // estate and makes the method return null, including the IllegalArgumentException that
        // readImmobilieObjektkategorie throws when no type or action fits, and both callers treat
        // that as "skip this object".
        try {
            // A fresh estate is filled step by step; each reader method below adds to it and none
            // of them creates a new instance.
            final EstateImpl estate = createEmptyEstate();

            // read object id
            final String estateId = getEstateId(immobilie);
            // A missing ID is only logged here; conversion goes on. convertToAgency later invents
            // an "Estate.N" key for such an estate, while a transfer keeps it in estatesToSave
            // without an ID.
            if (estateId == null) {
                LOGGER.warn("Can't detect an object ID from <verwaltung_techn>!");
            }

            // read <objektkategorie> from OpenImmo format
            readImmobilieObjektkategorie(immobilie, estate, estateId);

            // create a collection with all relevant estate types
            final List<OpenEstateType> estateTypes = new ArrayList<>();
            // Type and action must be read before this list is built, since
            // readImmobilieObjektkategorie is the step that sets them; later readers rely on both,
            // e.g. readImmobiliePreise branches on the action and readImmobilieFlaechen tests the
            // type list.
            final OpenEstateType estateType = estate.getType();
            if (estateType != null) {
                // The list receives the array returned by getParentPath. The readers only test
                // membership in it, e.g. readImmobilieFlaechen checks for GENERAL_COMMERCIAL or
                // GENERAL_PARKING, so those derived values depend on which entries that path
                // contains.
                estateTypes.addAll( Arrays.asList(estateType.getParentPath()) );
            }

            // read <geo> from OpenImmo format
            readImmobilieGeo(immobilie.getGeo(), estate, estateTypes, estateId);

            // read <kontaktperson> from OpenImmo format
            readImmobilieKontaktperson(
                    immobilie.getKontaktperson(),
                    estate, estateTypes, contacts, estateId);

            // read <weitereadresse> from OpenImmo format
            readImmobilieWeitereAdressen(
                    immobilie.getWeitereAdresse(),
                    estate, estateTypes, estateId);

            // read <preise> from OpenImmo format
            readImmobiliePreise(
                    immobilie.getPreise(), immobilie.getAusstattung(),
                    estate, estateTypes, estateId);

            // <versteigerung> is read only for auction estates. readImmobilieObjektkategorie picks
            // AUCTION only when <versteigerung> has a positive <verkehrswert>, so the node is
            // present whenever this branch runs.
            if (OpenEstateAction.AUCTION.equals(estate.getAction())) {

                // read <versteigerung> from OpenImmo format
                readImmobilieVersteigerung(
                        immobilie.getVersteigerung(), estate, estateTypes, estateId);
            }

            // read <bieterverfahren> from OpenImmo format
            readImmobilieBieterverfahren(
                    immobilie.getBieterverfahren(), estate, estateTypes, estateId);

            // read <flaechen> from OpenImmo format
            readImmobilieFlaechen(
                    immobilie.getFlaechen(), estate, estateTypes, estateId);

            // read <ausstattung> from OpenImmo format
            readImmobilieAusstattung(
                    immobilie.getAusstattung(), estate, estateTypes, estateId);

            // read <zustand_angaben> from OpenImmo format
            readImmobilieZustandAngaben(
                    immobilie.getZustandAngaben(), estate, estateTypes, estateId);

            // read <bewertung> from OpenImmo format
            readImmobilieBewertung(
                    immobilie.getBewertung(), estate, estateTypes, estateId);

            // read <infrastruktur> from OpenImmo format
            readImmobilieInfrastruktur(
                    immobilie.getInfrastruktur(), estate, estateTypes, estateId);

            // read <freitexte> from OpenImmo format
            readImmobilieFreitexte(
                    immobilie.getFreitexte(), estate, estateTypes, estateId);

            // read <anhaenge> from OpenImmo format
            readImmobilieAnhaenge(
                    immobilie.getAnhaenge(), estate, estateTypes, estateId);

            // read <verwaltung_objekt> from OpenImmo format
            readImmobilieVerwaltungObjekt(
                    immobilie.getVerwaltungObjekt(), estate, estateTypes, estateId);

            // read <verwaltung_techn> from OpenImmo format
            readImmobilieVerwaltungTechn(
                    immobilie.getVerwaltungTechn(), estate, estateTypes, estateId);

            // readImmobilieVerwaltungTechn ran last and called setId with the value from
            // getEstateId, so the callers can rely on estate.getId() matching that derived ID, or
            // null.
            return estate;

        } catch (Exception ex) {
            // Only the log sees this failure; no putError happens here, so an estate dropped this
            // way leaves no per-estate error entry from this method.
            LOGGER.error("Can't convert estate!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Converts the given OpenImmo document to an <code>{@link AgencyImpl agency}</code> instance.
     *
     * @param document OpenImmo document
     * @return <code>{@link AgencyImpl agency}</code>
     */
    @Override
    protected AgencyImpl convertToAgency(
            final Openimmo document) {

        // Only the first provider is converted into the agency; extra providers are ignored. An
        // empty provider list is rejected before any object is created.
        if (document.getAnbieter().isEmpty())
            throw new IllegalArgumentException("anbieter is missing!");

        final AgencyImpl agency = createEmptyAgency();
        // Every <immobilie> of this single provider ends up in the one agency returned.
        final Anbieter anbieter = document.getAnbieter().get(0);

        // wrap the given provider to a new agent instance
        final AgentImpl agent = convertAnbieter(anbieter);
        // Fixed ID because this agency holds exactly one agent; it replaces the provisional
        // anbieternr that convertAnbieter set.
        agent.setId("Agent.1");
        agency.setAgent(agent);

        // read all objects from OpenImmo-format
        final Map<String,AgentContactImpl> contacts = new HashMap<>();
        // One contact cache serves all objects of this provider, so a <kontaktperson> with the
        // same personennummer on several objects becomes one shared contact.
        for (final Immobilie immobilie : anbieter.getImmobilie()) {

            // convert an OpenImmo <immobilie> to an OpenEstate estate instance
            final EstateImpl estate = convertImmobilie(immobilie, contacts);
            // Null means the conversion failed and was already logged; the object is skipped and
            // the remaining objects are still read.
            if (estate == null) continue;

            // store this estate entry
            String estateId = estate.getId();
            // The fallback key uses the current number of stored estates. Example: with two
            // estates already stored, an estate without ID gets "Estate.3". An estate whose ID was
            // already used is put again under that same key.
            if (estateId == null) estateId = "Estate." + (agency.getEstates().size() + 1);
            // Estates are keyed by their ID; the same key is what the contacts and links of other
            // code use to find them.
            agency.getEstates().put(estateId, estate);
        }

        // store contacts cached inside
        for (final Map.Entry<String,AgentContactImpl> entry : contacts.entrySet()) {
            // Contacts are copied only after every estate was read, because the cache fills while
            // reading and each estate stores just the contact ID.
            agency.getContacts().put(entry.getKey(), entry.getValue());
        }

        // The agency holds the agent, every estate that converted and every contact referenced by
        // them.
        return agency;
    }

    /**
     * Converts this transfer document to an <code>{@link TransferImpl import}</code> instance.
     *
     * @param document transfer document
     * @return <code>{@link TransferImpl import}</code>
     */
    @Override
    @SuppressWarnings("deprecation")
    protected TransferImpl convertToTransfer(
            final Openimmo document) {

        // Unlike convertToAgency, every provider is processed here and each becomes its own
        // transfer agency; an empty provider list is still rejected up front.
        if (document.getAnbieter().isEmpty())
            throw new IllegalArgumentException("anbieter is missing!");

        // <uebertragung> is optional, so each sender detail below is read only when it exists.
        final Uebertragung uebertragung = document.getUebertragung();
        final TransferImpl transfer = createEmptyTransfer();
        // trimToNull turns blank sender values into null, so a blank tag and a missing tag look
        // the same to the transfer.
        transfer.setSenderSoftwareMail(uebertragung != null ? StringUtils.trimToNull(uebertragung.getTechnEmail()) : null);
        transfer.setSenderSoftwareName(uebertragung != null ? StringUtils.trimToNull(uebertragung.getSendersoftware()) : null);
        transfer.setSenderSoftwareVersion(uebertragung != null ? StringUtils.trimToNull(uebertragung.getSenderversion()) : null);

        for (final Anbieter anbieter : document.getAnbieter()) {

            final TransferAgencyImpl agency = createEmptyTransferAgency();
            // Set to true only when <uebertragung> exists and its umfang is VOLL; a missing
            // <uebertragung> or any other umfang gives false.
            agency.setRemoveUnmodifiedEstates(
                    (uebertragung != null) && Uebertragung.Umfang.VOLL.equals(uebertragung.getUmfang()));

            // wrap the given provider to a new agent instance
            final AgentImpl agent = convertAnbieter(anbieter);
            // Numbering follows the position of the agency in the transfer, because the agency is
            // appended to the list only at the end of this iteration. Example: the third
            // provider's agent becomes "Agent.3".
            agent.setId("Agent." + (transfer.getAgencies().size() + 1));
            agency.setAgent(agent);

            // read all objects from OpenImmo-format
            final Map<String,AgentContactImpl> contacts = new HashMap<>();
            // The contact cache is created per provider, so the same personennummer under two
            // providers yields two separate contacts.
            for (final Immobilie immobilie : anbieter.getImmobilie()) {

                // is this a request to remove an estate entry?
                if ((immobilie.getVerwaltungTechn() != null)
                    && (immobilie.getVerwaltungTechn().getAktion() != null)
                    && Aktion.AktionArt.DELETE.equals(immobilie.getVerwaltungTechn().getAktion().getAktionart())) {

                    // A deletion entry is never converted into an estate; only its ID is needed,
                    // derived by the same rules as for updates.
                    final String estateId = getEstateId(immobilie);
                    // Without an ID nothing can be deleted; the entry is logged and skipped, and
                    // no putError is made since there is no ID to file it under.
                    if (estateId == null) {
                        LOGGER.warn("Can't detect an object ID from <verwaltung_techn> for deletion!");
                        continue;
                    } else if (agency.getEstateIdsToRemove().contains(estateId)) {
                        // A second deletion for the same ID within one provider is recorded as an
                        // error under that ID and skipped, so the removal list holds each ID at
                        // most once per agency.
                        LOGGER.warn("Object ID '"+ estateId + "' is defined more then once for deletion!");
                        putError(estateId, "Object ID '" + estateId + "' is defined more then once for deletion!");
                        continue;
                    }
                    // Deletion IDs are collected per agency; the entry itself contributes nothing
                    // else to the transfer.
                    agency.getEstateIdsToRemove().add(estateId);

                // use all other estate entries as a request to update (or create) these entries
                } else {

                    // convert an OpenImmo <immobilie> to an OpenEstate estate instance
                    final EstateImpl estate = convertImmobilie(immobilie, contacts);
                    // Failed conversions are left out of estatesToSave; the transfer continues
                    // with the next object and keeps all other estates.
                    if (estate != null) {
                        agency.getEstatesToSave().add(estate);
                    }
                }
            }

            // store contacts cached inside
            for (final Map.Entry<String,AgentContactImpl> entry : contacts.entrySet()) {
                // Contacts are copied after the loop for the same reason as in convertToAgency:
                // the cache is filled while the estates are read.
                agency.getContacts().put(entry.getKey(), entry.getValue());
            }

            // Appended only now, which is why the agent numbering above counts the agencies
            // finished so far.
            transfer.getAgencies().add(agency);
        }

        // The transfer holds one agency per provider, in document order.
        return transfer;
    }

    /**
     * Returns null for any OpenImmo document that OpenImmoUtils does not create as a transfer
     * document, so no conversion takes place for other document kinds.
     */
    @Override
    protected OpenImmoTransferDocument createXmlDocument(
            final Document document) {

        final OpenImmoDocument doc = OpenImmoUtils.createDocument(document);
        return (doc instanceof OpenImmoTransferDocument) ?
                (OpenImmoTransferDocument) doc : null;
    }

    /**
     * Returns the object ID of an <code>{@link Immobilie immobilie}</code> instance.
     *
     * @param immobilie OpenImmo <code>immobilie</code>
     * @return object ID
     */
    protected final String getEstateId(final Immobilie immobilie) {
        // Null-safe wrapper: a null object yields null instead of failing, which the deletion
        // branch of convertToTransfer relies on.
        return (immobilie != null) ? getEstateId(immobilie.getVerwaltungTechn()) : null;
    }

    /**
     * Returns the object ID of an <code>{@link VerwaltungTechn verwaltungTechn}</code> instance.
     *
     * @param vt OpenImmo <code>verwaltungTechn</code>
     * @return object ID
     */
    protected String getEstateId(final VerwaltungTechn vt) {
        // Without <verwaltung_techn> there is no ID source at all.
        if (vt == null) return null;
        // Priority order is internal number, then openimmo_obid, then external number. Example:
        // objektnr_intern "  " trims to null, so openimmo_obid "OB-7" is used; objektnr_extern
        // counts only when both are blank or missing.
        String estateId = StringUtils.trimToNull(vt.getObjektnrIntern());
        if (estateId == null) estateId = StringUtils.trimToNull(vt.getOpenimmoObid());
        if (estateId == null) estateId = StringUtils.trimToNull(vt.getObjektnrExtern());
        // Null means none of the three fields held non-blank text; callers log that case.
        return estateId;
    }

    /**
     * Converts an OpenImmo <code>{@link BueroPraxen.BueroTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final BueroPraxen.BueroTyp estateType) {
        // Each getEstateType overload maps one OpenImmo sub-type enum through a chain of equals
        // checks. Calling equals on the constant lets a null argument fall through to the final
        // fallback, here OFFICE_SURGERY, which also receives every value not listed.
        if (BueroPraxen.BueroTyp.AUSSTELLUNGSFLAECHE.equals(estateType))
            return OpenEstateType.EXHIBITION_AREA;
        else if (BueroPraxen.BueroTyp.BUEROFLAECHE.equals(estateType))
            return OpenEstateType.OFFICE_AREA;
        else if (BueroPraxen.BueroTyp.BUEROHAUS.equals(estateType))
            return OpenEstateType.OFFICE_BUILDING;
        else if (BueroPraxen.BueroTyp.BUEROZENTRUM.equals(estateType))
            return OpenEstateType.OFFICE_CENTER;
        else if (BueroPraxen.BueroTyp.PRAXIS.equals(estateType))
            return OpenEstateType.SURGERY;
        else if (BueroPraxen.BueroTyp.PRAXISFLAECHE.equals(estateType))
            return OpenEstateType.SURGERY_AREA;
        else if (BueroPraxen.BueroTyp.PRAXISHAUS.equals(estateType))
            return OpenEstateType.DOCTORS_OFFICE_HOUSE;
        else
            return OpenEstateType.OFFICE_SURGERY;
    }

    /**
     * Converts an OpenImmo <code>{@link Einzelhandel.HandelTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Einzelhandel.HandelTyp estateType) {
        // Null and unlisted retail sub-types fall back to RETAIL, which readImmobilieFlaechen
        // tests when it derives a commercial area from the retail area.
        if (Einzelhandel.HandelTyp.AUSSTELLUNGSFLAECHE.equals(estateType))
            return OpenEstateType.EXHIBITION_AREA;
        else if (Einzelhandel.HandelTyp.EINKAUFSZENTRUM.equals(estateType))
            return OpenEstateType.SHOPPING_CENTER;
        else if (Einzelhandel.HandelTyp.EINZELHANDELSLADEN.equals(estateType))
            return OpenEstateType.SHOP;
        else if (Einzelhandel.HandelTyp.KAUFHAUS.equals(estateType))
            return OpenEstateType.DEPARTMENT_STORE;
        else if (Einzelhandel.HandelTyp.LADENLOKAL.equals(estateType))
            return OpenEstateType.STORE;
        else if (Einzelhandel.HandelTyp.VERBRAUCHERMARKT.equals(estateType))
            return OpenEstateType.CONSUMER_STORE;
        else if (Einzelhandel.HandelTyp.VERKAUFSFLAECHE.equals(estateType))
            return OpenEstateType.SALES_AREA;
        else
            return OpenEstateType.RETAIL;
    }

    /**
     * Converts an OpenImmo <code>{@link FreizeitimmobilieGewerblich.FreizeitTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final FreizeitimmobilieGewerblich.FreizeitTyp estateType) {
        // Three leisure sub-types have their own types; null and every other value fall back to
        // LEISURE_SPORTS_FACILITY.
        if (FreizeitimmobilieGewerblich.FreizeitTyp.FREIZEITANLAGE.equals(estateType))
            return OpenEstateType.LEISURE_FACILITY;
        else if (FreizeitimmobilieGewerblich.FreizeitTyp.SPORTANLAGEN.equals(estateType))
            return OpenEstateType.SPORTS_FACILITY;
        else if (FreizeitimmobilieGewerblich.FreizeitTyp.VERGNUEGUNGSPARKS_UND_CENTER.equals(estateType))
            return OpenEstateType.THEME_PARK;
        else
            return OpenEstateType.LEISURE_SPORTS_FACILITY;
    }

    /**
     * Converts an OpenImmo <code>{@link Gastgewerbe.GastgewTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Gastgewerbe.GastgewTyp estateType) {
        // BAR maps to RESTAURANT_BAR and CAFE to BISTRO_CAFE. Null and unlisted values give
        // HOSPITALITY_INDUSTRY, one of the types readImmobilieFlaechen checks before using seating
        // area as commercial area.
        if (Gastgewerbe.GastgewTyp.BAR.equals(estateType))
            return OpenEstateType.RESTAURANT_BAR;
        else if (Gastgewerbe.GastgewTyp.CAFE.equals(estateType))
            return OpenEstateType.BISTRO_CAFE;
        else if (Gastgewerbe.GastgewTyp.DISCOTHEK.equals(estateType))
            return OpenEstateType.DISCOTHEQUE;
        else if (Gastgewerbe.GastgewTyp.EINRAUMLOKAL.equals(estateType))
            return OpenEstateType.ONE_ROOM_PREMISE;
        else if (Gastgewerbe.GastgewTyp.GASTRONOMIE.equals(estateType))
            return OpenEstateType.GASTRONOMY;
        else if (Gastgewerbe.GastgewTyp.GASTRONOMIE_UND_WOHNUNG.equals(estateType))
            return OpenEstateType.GASTRONOMY_WITH_HOUSING;
        else if (Gastgewerbe.GastgewTyp.HOTELS.equals(estateType))
            return OpenEstateType.HOTEL;
        else if (Gastgewerbe.GastgewTyp.PENSIONEN.equals(estateType))
            return OpenEstateType.GUESTHOUSE;
        else if (Gastgewerbe.GastgewTyp.RAUCHERLOKAL.equals(estateType))
            return OpenEstateType.SMOKERS_PREMISE;
        else if (Gastgewerbe.GastgewTyp.RESTAURANT.equals(estateType))
            return OpenEstateType.RESTAURANT;
        else
            return OpenEstateType.HOSPITALITY_INDUSTRY;
    }

    /**
     * Converts an OpenImmo <code>{@link Grundstueck.GrundstTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Grundstueck.GrundstTyp estateType) {
        // GEWERBE and GEWERBEPARK both map to COMMERCIAL_GROUND, so the distinction between them
        // is lost. Null and unlisted values give GENERAL_PIECE_OF_LAND.
        if (Grundstueck.GrundstTyp.FREIZEIT.equals(estateType))
            return OpenEstateType.LEISURE_GROUND;
        else if (Grundstueck.GrundstTyp.GEMISCHT.equals(estateType))
            return OpenEstateType.MIXED_USE_GROUND;
        else if (Grundstueck.GrundstTyp.GEWERBE.equals(estateType))
            return OpenEstateType.COMMERCIAL_GROUND;
        else if (Grundstueck.GrundstTyp.GEWERBEPARK.equals(estateType))
            return OpenEstateType.COMMERCIAL_GROUND;
        else if (Grundstueck.GrundstTyp.INDUSTRIE.equals(estateType))
            return OpenEstateType.INDUSTRIAL_GROUND;
        else if (Grundstueck.GrundstTyp.LAND_FORSTWIRSCHAFT.equals(estateType))
            return OpenEstateType.AGRICULTURAL_FORESTRY_GROUND;
        else if (Grundstueck.GrundstTyp.SEELIEGENSCHAFT.equals(estateType))
            return OpenEstateType.LAKEFRONT_GROUND;
        else if (Grundstueck.GrundstTyp.SONDERNUTZUNG.equals(estateType))
            return OpenEstateType.SPECIAL_USE_GROUND;
        else if (Grundstueck.GrundstTyp.WOHNEN.equals(estateType))
            return OpenEstateType.RESIDENTIAL_GROUND;
        else
            return OpenEstateType.GENERAL_PIECE_OF_LAND;
    }

    /**
     * Converts an OpenImmo <code>{@link HallenLagerProd.HallenTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final HallenLagerProd.HallenTyp estateType) {
        // HALLE and the fallback both return HALL_WAREHOUSE, so an unknown hall sub-type ends up
        // as a hall, the type readImmobilieFlaechen tests before using the storage area.
        if (HallenLagerProd.HallenTyp.FREIFLAECHEN.equals(estateType))
            return OpenEstateType.OPEN_SPACE;
        else if (HallenLagerProd.HallenTyp.HALLE.equals(estateType))
            return OpenEstateType.HALL_WAREHOUSE;
        else if (HallenLagerProd.HallenTyp.HOCHREGALLAGER.equals(estateType))
            return OpenEstateType.HIGH_RACK_WAREHOUSE;
        else if (HallenLagerProd.HallenTyp.INDUSTRIEHALLE.equals(estateType))
            return OpenEstateType.INDUSTRIAL_WAREHOUSE;
        else if (HallenLagerProd.HallenTyp.KUEHLHAUS.equals(estateType))
            return OpenEstateType.COOLING_HOUSE;
        else if (HallenLagerProd.HallenTyp.LAGER.equals(estateType))
            return OpenEstateType.WAREHOUSE;
        else if (HallenLagerProd.HallenTyp.LAGER_MIT_FREIFLAECHE.equals(estateType))
            return OpenEstateType.WAREHOUSE_WITH_OPEN_SPACE;
        else if (HallenLagerProd.HallenTyp.LAGERFLAECHEN.equals(estateType))
            return OpenEstateType.STORAGE_AREA;
        else if (HallenLagerProd.HallenTyp.PRODUKTION.equals(estateType))
            return OpenEstateType.PRODUCTION;
        else if (HallenLagerProd.HallenTyp.SERVICE.equals(estateType))
            return OpenEstateType.SERVICE_AREA;
        else if (HallenLagerProd.HallenTyp.SPEDITIONSLAGER.equals(estateType))
            return OpenEstateType.FORWARDING_WAREHOUSE;
        else if (HallenLagerProd.HallenTyp.WERKSTATT.equals(estateType))
            return OpenEstateType.WORKSHOP;
        else
            return OpenEstateType.HALL_WAREHOUSE;
    }

    /**
     * Converts an OpenImmo <code>{@link Haus.Haustyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Haus.Haustyp estateType) {
        // KEINE_ANGABE and the fallback both return HOUSE. Unlisted values such as FERTIGHAUS also
        // become HOUSE; readImmobilieObjektkategorie records that case separately as a
        // prefabricated building style.
        if (Haus.Haustyp.APARTMENTHAUS.equals(estateType))
            return OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING;
        else if (Haus.Haustyp.BAUERNHAUS.equals(estateType))
            return OpenEstateType.FARMHOUSE;
        else if (Haus.Haustyp.BERGHUETTE.equals(estateType))
            return OpenEstateType.ALPINE_HUT;
        else if (Haus.Haustyp.BUNGALOW.equals(estateType))
            return OpenEstateType.BUNGALOW;
        else if (Haus.Haustyp.BURG.equals(estateType))
            return OpenEstateType.CASTLE;
        else if (Haus.Haustyp.CHALET.equals(estateType))
            return OpenEstateType.CHALET;
        else if (Haus.Haustyp.DOPPELHAUSHAELFTE.equals(estateType))
            return OpenEstateType.SEMIDETACHED_HOUSE;
        else if (Haus.Haustyp.EINFAMILIENHAUS.equals(estateType))
            return OpenEstateType.SINGLE_FAMILY_HOUSE;
        else if (Haus.Haustyp.FERIENHAUS.equals(estateType))
            return OpenEstateType.COTTAGE;
        else if (Haus.Haustyp.FINCA.equals(estateType))
            return OpenEstateType.FINCA;
        else if (Haus.Haustyp.HERRENHAUS.equals(estateType))
            return OpenEstateType.MANSION;
        else if (Haus.Haustyp.KEINE_ANGABE.equals(estateType))
            return OpenEstateType.HOUSE;
        else if (Haus.Haustyp.LANDHAUS.equals(estateType))
            return OpenEstateType.COUNTRY_HOUSE;
        else if (Haus.Haustyp.LAUBE_DATSCHE_GARTENHAUS.equals(estateType))
            return OpenEstateType.SUMMER_HOUSE;
        else if (Haus.Haustyp.MEHRFAMILIENHAUS.equals(estateType))
            return OpenEstateType.MULTI_FAMILY_HOUSE;
        else if (Haus.Haustyp.REIHENECK.equals(estateType))
            return OpenEstateType.TERRACED_HOUSE_CORNERSIDE;
        else if (Haus.Haustyp.REIHENEND.equals(estateType))
            return OpenEstateType.TERRACED_HOUSE_TAIL;
        else if (Haus.Haustyp.REIHENHAUS.equals(estateType))
            return OpenEstateType.TERRACED_HOUSE;
        else if (Haus.Haustyp.REIHENMITTEL.equals(estateType))
            return OpenEstateType.TERRACED_HOUSE_MIDDLE;
        else if (Haus.Haustyp.RESTHOF.equals(estateType))
            return OpenEstateType.REST_OF_A_FARM;
        else if (Haus.Haustyp.RUSTICO.equals(estateType))
            return OpenEstateType.RUSTICO;
        else if (Haus.Haustyp.SCHLOSS.equals(estateType))
            return OpenEstateType.PALACE;
        else if (Haus.Haustyp.STADTHAUS.equals(estateType))
            return OpenEstateType.TOWN_HOUSE;
        else if (Haus.Haustyp.STRANDHAUS.equals(estateType))
            return OpenEstateType.BEACH_HOUSE;
        else if (Haus.Haustyp.VILLA.equals(estateType))
            return OpenEstateType.VILLA;
        else if (Haus.Haustyp.ZWEIFAMILIENHAUS.equals(estateType))
            return OpenEstateType.TWO_FAMILY_HOUSE;
        else
            return OpenEstateType.HOUSE;
    }

    /**
     * Converts an OpenImmo <code>{@link LandUndForstwirtschaft.LandTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final LandUndForstwirtschaft.LandTyp estateType) {
        // BAUERNHOF maps to FARM, while LANDWIRTSCHAFTLICHE_BETRIEBE,
        // SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN, null and unlisted values all give
        // GENERAL_AGRICULTURE.
        if (LandUndForstwirtschaft.LandTyp.ACKERBAU.equals(estateType))
            return OpenEstateType.CULTIVATION;
        else if (LandUndForstwirtschaft.LandTyp.AUSSIEDLERHOF.equals(estateType))
            return OpenEstateType.OUTLYING_FARM;
        else if (LandUndForstwirtschaft.LandTyp.BAUERNHOF.equals(estateType))
            return OpenEstateType.FARM;
        else if (LandUndForstwirtschaft.LandTyp.GARTENBAU.equals(estateType))
            return OpenEstateType.GARDENING;
        else if (LandUndForstwirtschaft.LandTyp.JAGD_UND_FORSTWIRTSCHAFT.equals(estateType))
            return OpenEstateType.FORESTRY_HUNTING;
        else if (LandUndForstwirtschaft.LandTyp.JAGDREVIER.equals(estateType))
            return OpenEstateType.HUNTING_GROUND;
        else if (LandUndForstwirtschaft.LandTyp.LANDWIRTSCHAFTLICHE_BETRIEBE.equals(estateType))
            return OpenEstateType.GENERAL_AGRICULTURE;
        else if (LandUndForstwirtschaft.LandTyp.REITERHOEFE.equals(estateType))
            return OpenEstateType.RIDING_ESTATE;
        else if (LandUndForstwirtschaft.LandTyp.SCHEUNEN.equals(estateType))
            return OpenEstateType.BARN;
        else if (LandUndForstwirtschaft.LandTyp.SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN.equals(estateType))
            return OpenEstateType.GENERAL_AGRICULTURE;
        else if (LandUndForstwirtschaft.LandTyp.TEICH_UND_FISCHWIRTSCHAFT.equals(estateType))
            return OpenEstateType.FISH_FARMING;
        else if (LandUndForstwirtschaft.LandTyp.VIEHWIRTSCHAFT.equals(estateType))
            return OpenEstateType.ANIMAL_HUSBANDRY;
        else if (LandUndForstwirtschaft.LandTyp.WEINBAU.equals(estateType))
            return OpenEstateType.VINICULTURE;
        else
            return OpenEstateType.GENERAL_AGRICULTURE;
    }

    /**
     * Converts an OpenImmo <code>{@link Parken.ParkenTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Parken.ParkenTyp estateType) {
        // Null and unlisted parking sub-types give GENERAL_PARKING, which readImmobilieFlaechen
        // tests before deriving a car parking area.
        if (Parken.ParkenTyp.BOOTSLIEGEPLATZ.equals(estateType))
            return OpenEstateType.BERTH;
        else if (Parken.ParkenTyp.CARPORT.equals(estateType))
            return OpenEstateType.CARPORT;
        else if (Parken.ParkenTyp.DOPPELGARAGE.equals(estateType))
            return OpenEstateType.DOUBLE_GARAGE;
        else if (Parken.ParkenTyp.DUPLEX.equals(estateType))
            return OpenEstateType.DUPLEX_GARAGE;
        else if (Parken.ParkenTyp.EINZELGARAGE.equals(estateType))
            return OpenEstateType.GARAGE;
        else if (Parken.ParkenTyp.PARKHAUS.equals(estateType))
            return OpenEstateType.CAR_PARK;
        else if (Parken.ParkenTyp.STELLPLATZ.equals(estateType))
            return OpenEstateType.PARKING_SPACE;
        else if (Parken.ParkenTyp.TIEFGARAGE.equals(estateType))
            return OpenEstateType.UNDERGROUND_CAR_PARK;
        else if (Parken.ParkenTyp.TIEFGARAGENSTELLPLATZ.equals(estateType))
            return OpenEstateType.UNDERGROUND_CAR_PARK_UNIT;
        else
            return OpenEstateType.GENERAL_PARKING;
    }

    /**
     * Converts an OpenImmo <code>{@link Sonstige.SonstigeTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Sonstige.SonstigeTyp estateType) {
        // Unlike the other overloads this one returns null for null or unlisted values, so
        // readImmobilieObjektkategorie then falls back to <nutzungsart> for such objects.
        if (Sonstige.SonstigeTyp.KRANKENHAUS.equals(estateType))
            return OpenEstateType.HOSPITAL_CLINIC;
        else if (Sonstige.SonstigeTyp.PARKHAUS.equals(estateType))
            return OpenEstateType.CAR_PARK;
        else if (Sonstige.SonstigeTyp.SONSTIGE.equals(estateType))
            return OpenEstateType.SPECIAL_HOUSE;
        else if (Sonstige.SonstigeTyp.TANKSTELLE.equals(estateType))
            return OpenEstateType.PETROL_STATION;
        else
            return null;
    }

    /**
     * Converts an OpenImmo <code>{@link Wohnung.Wohnungtyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Wohnung.Wohnungtyp estateType) {
        // ATTIKAWOHNUNG and PENTHOUSE both give PENTHOUSE_APARTMENT. KEINE_ANGABE, null and
        // unlisted values give RESIDENCE; FERIENWOHNUNG lands there too and is flagged as a
        // holiday property by the caller.
        if (Wohnung.Wohnungtyp.APARTMENT.equals(estateType))
            return OpenEstateType.APARTMENT;
        else if (Wohnung.Wohnungtyp.ATTIKAWOHNUNG.equals(estateType))
            return OpenEstateType.PENTHOUSE_APARTMENT;
        else if (Wohnung.Wohnungtyp.DACHGESCHOSS.equals(estateType))
            return OpenEstateType.ATTIC_APARTMENT;
        else if (Wohnung.Wohnungtyp.ERDGESCHOSS.equals(estateType))
            return OpenEstateType.GROUND_FLOOR_APARTMENT;
        else if (Wohnung.Wohnungtyp.ETAGE.equals(estateType))
            return OpenEstateType.HIGHER_FLOOR_APARTMENT;
        else if (Wohnung.Wohnungtyp.KEINE_ANGABE.equals(estateType))
            return OpenEstateType.RESIDENCE;
        else if (Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER.equals(estateType))
            return OpenEstateType.LOFT;
        else if (Wohnung.Wohnungtyp.MAISONETTE.equals(estateType))
            return OpenEstateType.MAISONETTE;
        else if (Wohnung.Wohnungtyp.PENTHOUSE.equals(estateType))
            return OpenEstateType.PENTHOUSE_APARTMENT;
        else if (Wohnung.Wohnungtyp.ROHDACHBODEN.equals(estateType))
            return OpenEstateType.ATTIC_UNDER_CONSTRUCTION;
        else if (Wohnung.Wohnungtyp.SOUTERRAIN.equals(estateType))
            return OpenEstateType.SOUTERRAIN_APARTMENT;
        else if (Wohnung.Wohnungtyp.TERRASSEN.equals(estateType))
            return OpenEstateType.TERRACE_APARTMENT;
        else
            return OpenEstateType.RESIDENCE;
    }

    /**
     * Converts an OpenImmo <code>{@link Zimmer.Zimmertyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Zimmer.Zimmertyp estateType) {
        // The argument is never inspected: every room sub-type, null included, becomes ROOM.
        return OpenEstateType.ROOM;
    }

    /**
     * Converts an OpenImmo <code>{@link ZinshausRenditeobjekt.ZinsTyp estateType}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param estateType OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final ZinshausRenditeobjekt.ZinsTyp estateType) {
        // MEHRFAMILIENHAUS and the fallback both return MULTI_FAMILY_HOUSE_WITH_COMMERCIAL, so
        // null and unlisted investment types are treated as that.
        if (ZinshausRenditeobjekt.ZinsTyp.BETREUTES_WOHNEN.equals(estateType))
            return OpenEstateType.ASSISTED_LIVING;
        else if (ZinshausRenditeobjekt.ZinsTyp.BUEROGEBAEUDE.equals(estateType))
            return OpenEstateType.OFFICE_BUILDING;
        else if (ZinshausRenditeobjekt.ZinsTyp.EINKAUFSCENTREN.equals(estateType))
            return OpenEstateType.SHOPPING_CENTER;
        else if (ZinshausRenditeobjekt.ZinsTyp.GESCHAEFTSHAUS.equals(estateType))
            return OpenEstateType.COMMERCIAL_BUILDING;
        else if (ZinshausRenditeobjekt.ZinsTyp.INDUSTRIEANLAGEN.equals(estateType))
            return OpenEstateType.INDUSTRIAL_FACILITY;
        else if (ZinshausRenditeobjekt.ZinsTyp.MEHRFAMILIENHAUS.equals(estateType))
            return OpenEstateType.MULTI_FAMILY_HOUSE_WITH_COMMERCIAL;
        else if (ZinshausRenditeobjekt.ZinsTyp.PFLEGEHEIM.equals(estateType))
            return OpenEstateType.CARE_HOME;
        else if (ZinshausRenditeobjekt.ZinsTyp.SANATORIUM.equals(estateType))
            return OpenEstateType.SANATORIUM;
        else if (ZinshausRenditeobjekt.ZinsTyp.SB_MAERKTE.equals(estateType))
            return OpenEstateType.SELF_SERVICE_MARKET;
        else if (ZinshausRenditeobjekt.ZinsTyp.SENIORENHEIM.equals(estateType))
            return OpenEstateType.SENIOR_HOUSING_COMPLEX;
        else if (ZinshausRenditeobjekt.ZinsTyp.VERBRAUCHERMAERKTE.equals(estateType))
            return OpenEstateType.CONSUMER_STORE;
        else if (ZinshausRenditeobjekt.ZinsTyp.WOHNANLAGEN.equals(estateType))
            return OpenEstateType.HOUSING_COMPLEX;
        else if (ZinshausRenditeobjekt.ZinsTyp.WOHN_UND_GESCHAEFTSHAUS.equals(estateType))
            return OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING;
        else
            return OpenEstateType.MULTI_FAMILY_HOUSE_WITH_COMMERCIAL;
    }

    /**
     * Converts an OpenImmo <code>{@link Nutzungsart estate type}</code> to
     * an <code>{@link OpenEstateType estate type}</code>.
     *
     * @param nutzungsart OpenImmo estate type
     *
     * @return <code>{@link OpenEstateType estate type}</code>
     */
    protected OpenEstateType getEstateType(final Nutzungsart nutzungsart) {
        // Checks GEWERBE before WOHNEN before ANLAGE. Example: gewerbe and wohnen both true gives
        // GENERAL_COMMERCIAL. Missing flags count as false through Boolean.TRUE.equals, and with
        // none set the result is null, which makes readImmobilieObjektkategorie throw.
        if (nutzungsart == null)
            return null;
        else if (Boolean.TRUE.equals(nutzungsart.isGEWERBE()))
            return OpenEstateType.GENERAL_COMMERCIAL;
        else if (Boolean.TRUE.equals(nutzungsart.isWOHNEN()))
            return OpenEstateType.GENERAL_RESIDENCE;
        else if (Boolean.TRUE.equals(nutzungsart.getANLAGE()))
            return OpenEstateType.GENERAL_COMMERCIAL;
        else
            return null;
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>anhaenge</code> node.
     *
     * @param anhaenge   OpenImmo <code>anhaenge</code>
     * @param estate     <code>estate</code> to fill
     * @param estateId   the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieAnhaenge(
            final Anhaenge anhaenge,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // A missing <anhaenge> adds neither links nor attachments.
        if (anhaenge == null) return;

        // Each <anhang> becomes a provider link, a web link or an attachment, in that order of
        // preference; the estate's lists keep the document order.
        for (final Anhang anhang : anhaenge.getAnhang()) {
            // Entries without <daten> are skipped silently, with no warning and no putError.
            if (anhang.getDaten() == null) continue;
            // Each entry has its own try, so one bad entry is logged, recorded with putError and
            // skipped, while later attachments are still read; e.g. a URL that new URI rejects.
            try {

                // is this a link or an attachment?
                URI fileUri = null;
                // The trimmed <pfad> is either a remote URL or a local path; null means the
                // content, if any, is inline binary data.
                String fileUriStr = StringUtils.trimToNull(anhang.getDaten().getPfad());
                EstateLinkImpl.ProviderLink providerLink = null;
                if (fileUriStr != null) {
                    fileUri = fileUriStr.toLowerCase().startsWith("http://")
                    || fileUriStr.toLowerCase().startsWith("https://")
                    || fileUriStr.toLowerCase().startsWith("ftp://")
                    || fileUriStr.toLowerCase().startsWith("ftps://")
                    ? new URI(fileUriStr) : null;
                    if (fileUri != null) {
                        // is this a supported webservice?
                        for (final EstateLinkProvider provider : EstateLinkProvider.values()) {
                            // Each known provider tries to pull its own link ID out of the URL;
                            // the first provider in enum order that returns an ID wins and the
                            // loop stops.
                            final String linkId = provider.getLinkIdFromUrl(fileUri.toString());
                            if (linkId != null) {
                                providerLink = new EstateLinkImpl.ProviderLink(linkId, provider);
                                break;
                            }
                        }
                    }
                }

                // create provider link from attachment entry
                if (providerLink != null) {
                    // A recognised provider URL becomes a provider link whatever its <anhang>
                    // group is, so such a URL is never stored as a file attachment.
                    final EstateLinkImpl link = createEmptyLink();
                    link.setTitle(anhang.getAnhangtitel(), this.getOpenEstateLanguage());
                    link.setProviderLink(providerLink);
                    estate.getLinks().add(link);

                // create web link from attachment entry
                } else if (((Anhang.Gruppe.LINKS.equals(anhang.getGruppe())
                             || Anhang.Gruppe.FILMLINK.equals(anhang.getGruppe())
                             || Anhang.Gruppe.ANBOBJURL.equals(anhang.getGruppe())) && (fileUri != null))) {
                    // A web link needs both a link group (LINKS, FILMLINK or ANBOBJURL) and a URI;
                    // a link-group entry holding a plain path falls through to the attachment
                    // branch instead.
                    final EstateLinkImpl link = createEmptyLink();
                    link.setTitle(anhang.getAnhangtitel(), this.getOpenEstateLanguage());
                    link.setWebLink(fileUri);
                    estate.getLinks().add(link);

                // create attachment from attachment entry
                } else {
                    // All remaining entries become attachments, including URLs in image groups and
                    // entries whose <pfad> is not a URL.
                    final EstateAttachmentImpl att = createEmptyAttachment();
                    att.setTitle(anhang.getAnhangtitel(), this.getOpenEstateLanguage());
                    // The <format> value is used as the MIME type as written, only trimmed; a
                    // blank format becomes null.
                    att.setMimeType(StringUtils.trimToNull((anhang.getFormat())));

                    // file contains a URI
                    if (fileUri != null) {
                        // Source precedence is URI first, then path, then inline binary data.
                        att.setFile(fileUri);

                    // file contains a path
                    } else if (!StringUtils.isBlank(fileUriStr)) {
                        // The path is stored in its trimmed form and not resolved against anything
                        // here.
                        att.setFile(fileUriStr);

                    // file contains binary data
                    } else {
                        // Inline content is consulted only when <pfad> was blank or missing.
                        final byte[] binary = anhang.getDaten().getAnhanginhalt();
                        if (binary == null) {
                            // With neither path nor content the entry is dropped; the continue
                            // skips storing it, and no putError is made.
                            LOGGER.warn("<daten> element is empty");
                            continue;
                        } else {
                            att.setFile(binary);
                        }
                    }

                    // set attachment type
                    if (Anhang.Gruppe.AUSSENANSICHTEN.equals(anhang.getGruppe())) {
                        // Only six groups set a type. Any other group leaves the type that
                        // createEmptyAttachment gave the attachment.
                        att.setType(EstateAttachmentType.IMAGE_OUTER_VIEW);
                    } else if (Anhang.Gruppe.BILD.equals(anhang.getGruppe())) {
                        att.setType(EstateAttachmentType.IMAGE);
                    } else if (Anhang.Gruppe.GRUNDRISS.equals(anhang.getGruppe())) {
                        att.setType(EstateAttachmentType.IMAGE_GROUNDPLAN);
                    } else if (Anhang.Gruppe.INNENANSICHTEN.equals(anhang.getGruppe())) {
                        att.setType(EstateAttachmentType.IMAGE_INNER_VIEW);
                    } else if (Anhang.Gruppe.KARTEN_LAGEPLAN.equals(anhang.getGruppe())) {
                        att.setType(EstateAttachmentType.IMAGE_MAP);
                    } else if (Anhang.Gruppe.PANORAMA.equals(anhang.getGruppe())) {
                        att.setType(EstateAttachmentType.IMAGE_PANORAMA);
                    }

                    // store entry
                    estate.getAttachments().add(att);
                }
            } catch (Exception e) {
                LOGGER.warn("Can't read attachment!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
                this.putError(estateId, "Can't read attachment! " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>ausstattung</code> node.
     *
     * @param ausstattung OpenImmo <code>ausstattung</code>
     * @param estate      <code>estate</code> to fill
     * @param estateId    the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieAusstattung(
            final Ausstattung ausstattung,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        if (ausstattung == null) return;

        if (ausstattung.getAngeschlGastronomie() != null) {
            // True when either the bar or the hotel restaurant flag is true. When the node exists
            // with neither flag set, false is stored rather than nothing.
            AttachedGastronomy.put(estate,
                    Boolean.TRUE.equals(ausstattung.getAngeschlGastronomie().getBAR())
                    || Boolean.TRUE.equals(ausstattung.getAngeschlGastronomie().getHOTELRESTAURANT()));
        }
        // Single-valued flags and numbers are passed through unchanged; how a null value is
        // handled is left to each attribute's put method.
        BarrierFree.put(estate, ausstattung.getBarrierefrei());
        BreweryObligation.put(estate, ausstattung.getBrauereibindung());
        if (ausstattung.getBreitbandZugang() != null) {
            // Broadband kind is stored as text in the reader language and the speed separately,
            // both only when the broadband node exists.
            BroadbandInternet.putValue(estate, this.getOpenEstateLanguage(), ausstattung.getBreitbandZugang().getArt());
            BroadbandInternetSpeed.put(estate, ausstattung.getBreitbandZugang().getSpeed());
        }
        GardenUse.put(estate, ausstattung.getGartennutzung());
        GuestTerrace.put(estate, ausstattung.getGastterrasse());
        // Hall height is taken as metres; the guard avoids passing a null number to the unit-aware
        // put.
        if (ausstattung.getHallenhoehe() != null)
            WarehouseHeight.put(estate, ausstattung.getHallenhoehe(), LengthValue.Unit.M);
        LiftingPlatform.put(estate, ausstattung.getHebebuehne());
        ChimneyPort.put(estate, ausstattung.getKamin());
        CanteenCafeteria.put(estate, ausstattung.getKantineCafeteria());
        AirConditioned.put(estate, ausstattung.getKlimatisiert());
        Crane.put(estate, ausstattung.getKran());
        Ramp.put(estate, ausstattung.getRampe());
        ShuttersInterior.put(estate, ausstattung.getRolladen());
        Sauna.put(estate, ausstattung.getSauna());
        SportsFacilities.put(estate, ausstattung.getSporteinrichtungen());
        ElectricalConnectionValue.put(estate, ausstattung.getStromanschlusswert());
        SwimmingPool.put(estate, ausstattung.getSwimmingpool());
        TelephoneAvailable.put(estate, ausstattung.getTelefonFerienimmobilie());
        WellnessArea.put(estate, ausstattung.getWellnessbereich());
        Conservatory.put(estate, ausstattung.getWintergarten());
        if (ausstattung.getAusrichtBalkonTerrasse() != null) {
            // A diagonal direction adds both of its parts. Example: NORDOST adds N and E, and
            // SUEDWEST adds S and W; several diagonals accumulate.
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getNORDOST())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.N);
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.E);
            }
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getNORDWEST())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.N);
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.W);
            }
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getSUEDOST())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.S);
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.E);
            }
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getSUEDWEST())) {
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.S);
                BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.W);
            }
            // Single directions are consulted only when no diagonal added anything. Example:
            // NORDOST plus SUED yields just N and E, while SUED alone yields S.
            if (BalconyTerraceDirection.getAsList(estate).isEmpty()) {
                if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getNORD())) {
                    BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.N);
                }
                if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getOST())) {
                    BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.E);
                }
                if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getSUED())) {
                    BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.S);
                }
                if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().getWEST())) {
                    BalconyTerraceDirection.putOption(estate, BalconyTerraceDirection.Option.W);
                }
            }
        }
        if (ausstattung.getAusstattKategorie() != null) {
            final AusstattKategorie cat = ausstattung.getAusstattKategorie();
            // Only STANDARD, GEHOBEN and LUXUS map to an equipment option; any other category
            // leaves Equipment unset.
            if (AusstattKategorie.STANDARD.equals(cat)) {
                Equipment.put(estate, Equipment.Option.STANDARD);
            } else if (AusstattKategorie.GEHOBEN.equals(cat)) {
                Equipment.put(estate, Equipment.Option.EXCLUSIVE);
            } else if (AusstattKategorie.LUXUS.equals(cat)) {
                Equipment.put(estate, Equipment.Option.LUXURY);
            }
        }
        // Room flags each add one option, so several flags set on the same node accumulate in the
        // same attribute.
        if (Boolean.TRUE.equals(ausstattung.getAbstellraum())) {
            ResidentialRooms.putOption(estate, ResidentialRooms.Option.STORAGE_ROOM);
        }
        if (Boolean.TRUE.equals(ausstattung.getBibliothek())) {
            ResidentialRooms.putOption(estate, ResidentialRooms.Option.LIBRARY);
        }
        if (Boolean.TRUE.equals(ausstattung.getDachboden())) {
            ResidentialRooms.putOption(estate, ResidentialRooms.Option.ATTIC);
        }
        if (Boolean.TRUE.equals(ausstattung.getFahrradraum())) {
            ResidentialRooms.putOption(estate, ResidentialRooms.Option.BICYCLE_ROOM);
        }
        if (Boolean.TRUE.equals(ausstattung.getGaestewc())) {
            ResidentialRooms.putOption(estate, ResidentialRooms.Option.GUEST_TOILET);
        }
        // The tea kitchen goes to CommercialRooms, unlike the residential room flags around it.
        if (Boolean.TRUE.equals(ausstattung.getTeekueche())) {
            CommercialRooms.putOption(estate, CommercialRooms.Option.TEA_KITCHEN);
        }
        if (Boolean.TRUE.equals(ausstattung.getWaschTrockenraum())) {
            ResidentialRooms.putOption(estate, ResidentialRooms.Option.WASHING_DRYING_ROOM);
        }
        // Technical facilities accumulate as options; a missing or false flag adds nothing.
        if (Boolean.TRUE.equals(ausstattung.getDvVerkabelung())) {
            Technics.putOption(estate, Technics.Option.DV_CABLING);
        }
        if (Boolean.TRUE.equals(ausstattung.getDvbt())) {
            Technics.putOption(estate, Technics.Option.DVBT_RECEPTION);
        }
        if (Boolean.TRUE.equals(ausstattung.getKabelkanaele())) {
            Technics.putOption(estate, Technics.Option.WIREWAYS);
        }
        if (Boolean.TRUE.equals(ausstattung.getKabelSatTv())) {
            Technics.putOption(estate, Technics.Option.CABLE_SAT_TV);
        }
        if (Boolean.TRUE.equals(ausstattung.getUmtsEmpfang())) {
            Technics.putOption(estate, Technics.Option.UMTS_RECEPTION);
        }
        // Suitability flags accumulate; wheelchair, senior and shared-flat suitability are
        // independent options.
        if (Boolean.TRUE.equals(ausstattung.getRollstuhlgerecht())) {
            Applicability.putOption(estate, Applicability.Option.WHEELCHAIR);
        }
        if (Boolean.TRUE.equals(ausstattung.getSeniorengerecht())) {
            Applicability.putOption(estate, Applicability.Option.SENIORS);
        }
        if (Boolean.TRUE.equals(ausstattung.getWgGeeignet())) {
            Applicability.putOption(estate, Applicability.Option.APARTMENT_SHARE);
        }
        // Bathroom fixtures accumulate; a missing <bad> node adds none.
        if (ausstattung.getBad() != null) {
            if (Boolean.TRUE.equals(ausstattung.getBad().getBIDET())) {
                Bathroom.putOption(estate, Bathroom.Option.BIDET);
            }
            if (Boolean.TRUE.equals(ausstattung.getBad().getDUSCHE())) {
                Bathroom.putOption(estate, Bathroom.Option.SHOWER);
            }
            if (Boolean.TRUE.equals(ausstattung.getBad().getFENSTER())) {
                Bathroom.putOption(estate, Bathroom.Option.WINDOW);
            }
            if (Boolean.TRUE.equals(ausstattung.getBad().getPISSOIR())) {
                Bathroom.putOption(estate, Bathroom.Option.URINAL);
            }
            if (Boolean.TRUE.equals(ausstattung.getBad().getWANNE())) {
                Bathroom.putOption(estate, Bathroom.Option.BATHTUB);
            }
        }
        if (ausstattung.getBefeuerung() != null) {
            // Each fuel flag adds its own option, so several fuels can be stored together.
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getALTERNATIV())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.ALTERNATIVELY);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getBLOCK())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.BLOCK_POWER_PLANT);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getELEKTRO())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.ELECTRICS);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getERDWAERME())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.GEOTHERMICS);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getFERN())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.DISTRICT_HEATING);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getFLUESSIGGAS())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.LIQUID_GAS);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getGAS())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.GAS);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getHOLZ())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.WOOD);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getKOHLE())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.COAL);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getLUFTWP())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.AIR_TO_WATER_HEAT_PUMP);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getOEL())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.OIL);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getPELLET())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.PELLETS);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getSOLAR())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.SOLAR);
            }
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().getWASSERELEKTRO())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.WATER_ELECTRICS);
            }
        }
        if (ausstattung.getBoden() != null) {
            // Flooring materials accumulate; every true flag adds one option.
            if (Boolean.TRUE.equals(ausstattung.getBoden().getDIELEN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.FLOOR_BOARDS);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getDOPPELBODEN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.ACCESS_FLOOR);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getESTRICH())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.SCREED);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getFERTIGPARKETT())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.PARQUET_FINISHED);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getFLIESEN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.TILES);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getGRANIT())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.GRANITE);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getKUNSTSTOFF())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.SYNTHETIC_MATERIAL);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getLAMINAT())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.LAMINATE);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getLINOLEUM())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.LINOLEUM);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getMARMOR())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.MARBLE);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getPARKETT())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.PARQUET);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getSTEIN())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.STONE);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getTEPPICH())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.CARPET);
            }
            if (Boolean.TRUE.equals(ausstattung.getBoden().getTERRAKOTTA())) {
                FlooringMaterial.putOption(estate, FlooringMaterial.Option.TERRACOTTA);
            }
        }
        if (ausstattung.getDachform() != null) {
            // Roof shapes accumulate as well, even though a building normally has one; several
            // true flags store several options.
            if (Boolean.TRUE.equals(ausstattung.getDachform().getFLACHDACH())) {
                RoofShape.putOption(estate, RoofShape.Option.FLAT);
            }
            if (Boolean.TRUE.equals(ausstattung.getDachform().getKRUEPPELWALMDACH())) {
                RoofShape.putOption(estate, RoofShape.Option.HALF_HIP);
            }
            if (Boolean.TRUE.equals(ausstattung.getDachform().getMANSARDDACH())) {
                RoofShape.putOption(estate, RoofShape.Option.MANSARD);
            }
            if (Boolean.TRUE.equals(ausstattung.getDachform().getPULTDACH())) {
                RoofShape.putOption(estate, RoofShape.Option.MONOPITCH);
            }
            if (Boolean.TRUE.equals(ausstattung.getDachform().getPYRAMIDENDACH())) {
                RoofShape.putOption(estate, RoofShape.Option.PYRAMID);
            }
            if (Boolean.TRUE.equals(ausstattung.getDachform().getSATTELDACH())) {
                RoofShape.putOption(estate, RoofShape.Option.GABLED);
            }
            if (Boolean.TRUE.equals(ausstattung.getDachform().getWALMDACH())) {
                RoofShape.putOption(estate, RoofShape.Option.HIP);
            }
        }
        if (ausstattung.getFahrstuhl() != null) {
            // Freight elevator comes from the LASTEN flag and passenger lift from PERSONEN; both
            // are passed even when null.
            FreightElevator.put(estate, ausstattung.getFahrstuhl().getLASTEN());
            Lift.put(estate, ausstattung.getFahrstuhl().getPERSONEN());
        }
        if (ausstattung.getHeizungsart() != null) {
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().getETAGE())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.SELF_CONTAINED_CENTRAL);
            }
            // District heating from <heizungsart> is stored as the TypeOfBeaconing option, the
            // same one the befeuerung FERN flag sets, and not as a TypeOfHeating option.
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().getFERN())) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.DISTRICT_HEATING);
            }
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().getFUSSBODEN())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.UNDERFLOOR);
            }
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().getOFEN())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.OVEN);
            }
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().getZENTRAL())) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.CENTRAL);
            }
        }
        if (ausstattung.getKueche() != null) {
            // Kitchen kinds accumulate; a fitted kitchen and an open kitchen can both be present.
            if (Boolean.TRUE.equals(ausstattung.getKueche().getEBK())) {
                Kitchen.putOption(estate, Kitchen.Option.FITTED_KITCHEN);
            }
            if (Boolean.TRUE.equals(ausstattung.getKueche().getPANTRY())) {
                Kitchen.putOption(estate, Kitchen.Option.KITCHENETTE);
            }
            if (Boolean.TRUE.equals(ausstattung.getKueche().getOFFEN())) {
                Kitchen.putOption(estate, Kitchen.Option.OPEN_KITCHEN);
            }
        }
        // The ternary guards against a missing <moebliert>; only VOLL and TEIL are mapped, and
        // anything else leaves Furnished unset.
        final Moebliert.Moeb moeb = ausstattung.getMoebliert() != null ? ausstattung.getMoebliert().getMoeb() : null;
        if (Moebliert.Moeb.VOLL.equals(moeb)) {
            Furnished.put(estate, Furnished.Option.YES);
        } else if (Moebliert.Moeb.TEIL.equals(moeb)) {
            Furnished.put(estate, Furnished.Option.PARTIAL);
        }
        // A false value in raeume_veraenderbar maps to NO. A missing value sets nothing.
        if (Boolean.TRUE.equals(ausstattung.getRaeumeVeraenderbar())) {
            RoomsModifiable.put(estate, RoomsModifiable.Option.YES);
        } else if (Boolean.FALSE.equals(ausstattung.getRaeumeVeraenderbar())) {
            RoomsModifiable.put(estate, RoomsModifiable.Option.NO);
        }
        if (ausstattung.getServiceleistungen() != null) {
            // Every <serviceleistungen> entry is scanned, so options from several entries
            // accumulate.
            for (final Serviceleistungen service : ausstattung.getServiceleistungen()) {
                if (Boolean.TRUE.equals(service.getBETREUTESWOHNEN())) {
                    ResidentialServices.putOption(estate, ResidentialServices.Option.ASSISTED_LIVING);
                }
                if (Boolean.TRUE.equals(service.getEINKAUF())) {
                    ResidentialServices.putOption(estate, ResidentialServices.Option.PURCHASING);
                }
                // Catering, cleaning and security each add both a residential and a commercial
                // option for the same flag.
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
        if (ausstattung.getSicherheitstechnik() != null) {
            if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().getALARMANLAGE())) {
                SecurityTechnology.putOption(estate, SecurityTechnology.Option.ALARM_SYSTEM);
            }
            if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().getKAMERA())) {
                SecurityTechnology.putOption(estate, SecurityTechnology.Option.CAMERA);
            }
            if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().getPOLIZEIRUF())) {
                SecurityTechnology.putOption(estate, SecurityTechnology.Option.POLICE_CALL);
            }
        }
        if (ausstattung.getStellplatzart() != null) {
            // Parking kinds accumulate across all entries; readImmobiliePreise walks this same
            // list to choose which price block applies.
            for (final Stellplatzart stellplatz : ausstattung.getStellplatzart()) {
                if (Boolean.TRUE.equals(stellplatz.getCARPORT())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.CARPORT);
                }
                if (Boolean.TRUE.equals(stellplatz.getDUPLEX())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.DUPLEX_GARAGE);
                }
                if (Boolean.TRUE.equals(stellplatz.getFREIPLATZ())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.GENERAL);
                }
                if (Boolean.TRUE.equals(stellplatz.getGARAGE())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.GARAGE);
                }
                if (Boolean.TRUE.equals(stellplatz.getPARKHAUS())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK);
                }
                if (Boolean.TRUE.equals(stellplatz.getTIEFGARAGE())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.AT_UNDERGROUND_CAR_PARK);
                }
            }
        }
        if ((ausstattung.getUnterkellert() != null)
                && (ausstattung.getUnterkellert().getKeller() != null)) {
            final Unterkellert.Keller basement = ausstattung.getUnterkellert().getKeller();
            // JA and TEIL both set Basement to true, while UndergroundLevel keeps the partial
            // case; NEIN sets false, and any other value sets neither.
            if (Unterkellert.Keller.JA.equals(basement)) {
                UndergroundLevel.put(estate, UndergroundLevel.Option.YES);
                Basement.put(estate, Boolean.TRUE);
            } else if (Unterkellert.Keller.TEIL.equals(basement)) {
                UndergroundLevel.put(estate, UndergroundLevel.Option.PARTIALLY);
                Basement.put(estate, Boolean.TRUE);
            } else if (Unterkellert.Keller.NEIN.equals(basement)) {
                UndergroundLevel.put(estate, UndergroundLevel.Option.NO);
                Basement.put(estate, Boolean.FALSE);
            }
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>bewertung</code> node.
     *
     * @param bewertung OpenImmo <code>bewertung</code>
     * @param estate    <code>estate</code> to fill
     * @param estateId  the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieBewertung(
            final Bewertung bewertung,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {}

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>bieterverfahren</code> node.
     *
     * @param bieterverfahren OpenImmo <code>bieterverfahren</code>
     * @param estate          <code>estate</code> to fill
     * @param estateId        the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieBieterverfahren(
            final Bieterverfahren bieterverfahren,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {}

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>flaechen</code> node.
     *
     * @param flaechen OpenImmo <code>flaechen</code>
     * @param estate   <code>estate</code> to fill
     * @param estateId the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieFlaechen(
            final Flaechen flaechen,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // A missing <flaechen> skips all area values and the derived commercial and parking areas
        // below.
        if (flaechen == null) return;

        // Counts and indices are stored as delivered. Areas are taken as square metres, lengths as
        // metres and the cubature as cubic metres, whatever unit the sender meant.
        CountBathrooms.put(estate, flaechen.getAnzahlBadezimmer());
        CountBalconies.put(estate, flaechen.getAnzahlBalkone());
        CountBeds.put(estate, flaechen.getAnzahlBetten());
        CountCommercialUnits.put(estate, flaechen.getAnzahlGewerbeeinheiten());
        CountLoggia.put(estate, flaechen.getAnzahlLogia());
        CountBedrooms.put(estate, flaechen.getAnzahlSchlafzimmer());
        CountSeparateToilets.put(estate, flaechen.getAnzahlSepWc());
        CountParkingSpaces.put(estate, flaechen.getAnzahlStellplaetze());
        CountConferenceRooms.put(estate, flaechen.getAnzahlTagungsraeume());
        CountTerraces.put(estate, flaechen.getAnzahlTerrassen());
        CountLivingAndBedrooms.put(estate, flaechen.getAnzahlWohnSchlafzimmer());
        CountResidentialUnits.put(estate, flaechen.getAnzahlWohneinheiten());
        CountRooms.put(estate, flaechen.getAnzahlZimmer());
        UtilizationNumber.put(estate, flaechen.getAusnuetzungsziffer());
        // Area values go through the unit-aware put, which pairs each number with the fixed
        // square-metre unit.
        BalconyArea.put(estate, flaechen.getBalkonTerrasseFlaeche(), AreaValue.Unit.SQM);
        HeatableArea.put(estate, flaechen.getBeheizbareFlaeche(), AreaValue.Unit.SQM);
        GrossFloorArea.put(estate, flaechen.getBgf(), AreaValue.Unit.SQM);
        CubicIndex.put(estate, flaechen.getBmz());
        OfficeArea.put(estate, flaechen.getBueroflaeche(), AreaValue.Unit.SQM);
        OfficeAreaPart.put(estate, flaechen.getBueroteilflaeche(), AreaValue.Unit.SQM);
        AtticArea.put(estate, flaechen.getDachbodenflaeche(), AreaValue.Unit.SQM);
        // Granny flat is a flag, not an area, although it sits in <flaechen>.
        GrannyFlat.put(estate, flaechen.getEinliegerwohnung());
        FrontWindowLength.put(estate, flaechen.getFensterfront(), LengthValue.Unit.M);
        FrontWindowArea.put(estate, flaechen.getFensterfrontQm(), AreaValue.Unit.SQM);
        OpenSpace.put(estate, flaechen.getFreiflaeche(), AreaValue.Unit.SQM);
        GardenArea.put(estate, flaechen.getGartenflaeche(), AreaValue.Unit.SQM);
        SeatingArea.put(estate, flaechen.getGastroflaeche(), AreaValue.Unit.SQM);
        TotalArea.put(estate, flaechen.getGesamtflaeche(), AreaValue.Unit.SQM);
        FloorAreaIndex.put(estate, flaechen.getGfz());
        PlotArea.put(estate, flaechen.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        PlotForesideLength.put(estate, flaechen.getGrundstuecksfront(), LengthValue.Unit.M);
        BaseAreaIndex.put(estate, flaechen.getGrz());
        BasementArea.put(estate, flaechen.getKellerflaeche(), AreaValue.Unit.SQM);
        // Cubature is the only volume value and is read as cubic metres.
        CubatureVolume.put(estate, flaechen.getKubatur(), VolumeValue.Unit.CUM);
        RetailArea.put(estate, flaechen.getLadenflaeche(), AreaValue.Unit.SQM);
        StorageArea.put(estate, flaechen.getLagerflaeche(), AreaValue.Unit.SQM);
        UsableArea.put(estate, flaechen.getNutzflaeche(), AreaValue.Unit.SQM);
        CountGuestroomSeats.put(estate, flaechen.getPlaetzeGastraum());
        RemainingAreas.put(estate, flaechen.getSonstflaeche(), AreaValue.Unit.SQM);
        DivisibleFromArea.put(estate, flaechen.getTeilbarAb(), AreaValue.Unit.SQM);
        SalesArea.put(estate, flaechen.getVerkaufsflaeche(), AreaValue.Unit.SQM);
        RentableArea.put(estate, flaechen.getVermietbareFlaeche(), AreaValue.Unit.SQM);
        AdministrationArea.put(estate, flaechen.getVerwaltungsflaeche(), AreaValue.Unit.SQM);
        ResidentialArea.put(estate, flaechen.getWohnflaeche(), AreaValue.Unit.SQM);

        // detect <commercial_area> from suitable <flaeche*> elements
        if (estateTypes.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
            // Usable area comes first; the sub-type only matters when it is missing. Example: an
            // office estate without <nutzflaeche> but with <bueroflaeche> 120 gets a commercial
            // area of 120 m²; if that is missing too, <gesamtflaeche> is used.
            AreaValue commercialArea = UsableArea.get(estate);
            if (commercialArea == null) {
                // The sub-type checks use the parent path list, so the first matching group
                // decides which area stands in; a type in none of these groups goes straight to
                // the total area.
                if (estateTypes.contains(OpenEstateType.OFFICE_SURGERY) || estateTypes.contains(OpenEstateType.OFFICE_COMMERCIAL_PREMISE)) {
                    commercialArea = OfficeArea.get(estate);
                } else if (estateTypes.contains(OpenEstateType.RETAIL)) {
                    commercialArea = RetailArea.get(estate);
                } else if (estateTypes.contains(OpenEstateType.HOSPITALITY_INDUSTRY) || estateTypes.contains(OpenEstateType.GASTRONOMY)) {
                    commercialArea = SeatingArea.get(estate);
                } else if (estateTypes.contains(OpenEstateType.HALL_WAREHOUSE)) {
                    commercialArea = StorageArea.get(estate);
                }
            }
            // Total area is the last fallback for commercial estates.
            if (commercialArea == null) {
                commercialArea = TotalArea.get(estate);
            }
            // Nothing is stored when every candidate area is missing.
            if (commercialArea != null) {
                CommercialArea.put(estate, commercialArea);
            }
        }

        // detect <car_parking_area> from suitable <flaeche*> elements
        if (estateTypes.contains(OpenEstateType.GENERAL_PARKING)) {
            // Parking estates use the same rule without sub-types: usable area first, then total
            // area.
            AreaValue parkingArea = UsableArea.get(estate);
            if (parkingArea == null) {
                parkingArea = TotalArea.get(estate);
            }
            if (parkingArea != null) {
                CarParkingArea.put(estate, parkingArea);
            }
        }

        // detect missing <units_count> for commercial buildings
        if (estateTypes.contains(OpenEstateType.OFFICE_COMMERCIAL_BUILDING)) {
            // compareTo(...) < 1 means the value is zero or negative. Example:
            // <anzahl_gewerbeeinheiten> 0 with <anzahl_zimmer> 6 stores 6 commercial units for an
            // office or commercial building.
            final BigDecimal unitsCount = CountCommercialUnits.getAsBigDecimal(estate);
            if ((unitsCount == null) || (unitsCount.compareTo(BigDecimal.ZERO) < 1)) {
                CountCommercialUnits.put(estate, flaechen.getAnzahlZimmer());
            }
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>freitexte</code> node.
     *
     * @param freitexte OpenImmo <code>freitexte</code>
     * @param estate    <code>estate</code> to fill
     * @param estateId  the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    @SuppressWarnings("deprecation")
    protected void readImmobilieFreitexte(
            final Freitexte freitexte,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // A missing <freitexte> leaves title and descriptions unset.
        if (freitexte == null) return;

        // Title and every description are stored under the reader language, since OpenImmo texts
        // carry no language of their own here.
        estate.setTitle(freitexte.getObjekttitel(), this.getOpenEstateLanguage());
        FeatureDescription.putValue(estate, this.getOpenEstateLanguage(), freitexte.getAusstattBeschr());
        ShortDescription.putValue(estate, this.getOpenEstateLanguage(), freitexte.getDreizeiler());
        LocationDescription.putValue(estate, this.getOpenEstateLanguage(), freitexte.getLage());
        DetailledDescription.putValue(estate, this.getOpenEstateLanguage(), freitexte.getObjektbeschreibung());
        AdditionalInformation.putValue(estate, this.getOpenEstateLanguage(), freitexte.getSonstigeAngaben());
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>geo</code> node.
     *
     * @param geo      OpenImmo <code>geo</code>
     * @param estate   <code>estate</code> to fill
     * @param estateId the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieGeo(
            final Geo geo,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            String estateId) {
        // A missing <geo> leaves the address and all location attributes unset.
        if (geo == null) return;

        // Floor count is numeric, while the floor itself is stored as text so that any value
        // delivered can be kept.
        CountFloors.put(estate, geo.getAnzahlEtagen());
        // The floor value is turned into text with toString, guarded against null.
        Floor.putValue(estate, this.getOpenEstateLanguage(), (geo.getEtage() != null) ? geo.getEtage().toString() : null);
        Parcel.putValue(estate, this.getOpenEstateLanguage(), geo.getFlur());
        SubPlot.putValue(estate, this.getOpenEstateLanguage(), geo.getFlurstueck());
        CommunalDistrict.putValue(estate, this.getOpenEstateLanguage(), geo.getGemarkung());
        CommunalCode.putValue(estate, this.getOpenEstateLanguage(), geo.getGemeindecode());
        RegionalNotes.putValue(estate, this.getOpenEstateLanguage(), geo.getRegionalerZusatz());
        ApartmentNr.putValue(estate, this.getOpenEstateLanguage(), geo.getWohnungsnr());
        // Plain address fields are copied unchanged; no trimming takes place here.
        estate.getAddress().setRegion(geo.getBundesland());
        estate.getAddress().setStreetNr(geo.getHausnummer());
        estate.getAddress().setCity(geo.getOrt());
        estate.getAddress().setPostalCode(geo.getPlz());
        estate.getAddress().setStreet(geo.getStrasse());
        if ((geo.getLand() != null) && (geo.getLand().getIsoLand() != null)) {
            // Country is set only when <iso_land> exists and is converted by convertToIso2Country;
            // otherwise the address keeps no country.
            estate.getAddress().setCountry(OpenEstateUtils.convertToIso2Country(geo.getLand().getIsoLand()));
        }
        if (geo.getGeokoordinaten() != null) {
            final BigDecimal latitude = geo.getGeokoordinaten().getBreitengrad();
            final BigDecimal longitude = geo.getGeokoordinaten().getLaengengrad();
            // Coordinates are stored only as a pair; one missing value leaves both unset.
            if ((latitude != null) && (longitude != null)) {
                estate.getAddress().setLatitude(latitude);
                estate.getAddress().setLongitude(longitude);
            }
        }

        if ((geo.getLageGebiet() != null) && (geo.getLageGebiet().getGebiete() != null)) {
            final LageGebiet.Gebiete zone = geo.getLageGebiet().getGebiete();
            // A and B locations go to CommercialZone, every other area kind to Zone; exactly one
            // of the two is set for a mapped value, and unmapped values set nothing.
            if (LageGebiet.Gebiete.A_LAGE.equals(zone)) {
                CommercialZone.put(estate, CommercialZone.Option.LOCATION_A);
            } else if (LageGebiet.Gebiete.B_LAGE.equals(zone)) {
                CommercialZone.put(estate, CommercialZone.Option.LOCATION_B);
            } else if (LageGebiet.Gebiete.GEWERBE.equals(zone)) {
                Zone.put(estate, Zone.Option.COMMERCIAL);
            } else if (LageGebiet.Gebiete.INDUSTRIE.equals(zone)) {
                Zone.put(estate, Zone.Option.INDUSTRIAL);
            } else if (LageGebiet.Gebiete.MISCH.equals(zone)) {
                Zone.put(estate, Zone.Option.MIXED);
            } else if (LageGebiet.Gebiete.NEBENZENTRUM.equals(zone)) {
                Zone.put(estate, Zone.Option.SUBSIDIARY_CENTER);
            } else if (LageGebiet.Gebiete.NEUBAU.equals(zone)) {
                Zone.put(estate, Zone.Option.DEVELOPMENT);
            } else if (LageGebiet.Gebiete.ORTSLAGE.equals(zone)) {
                Zone.put(estate, Zone.Option.CITY);
            } else if (LageGebiet.Gebiete.SIEDLUNG.equals(zone)) {
                Zone.put(estate, Zone.Option.VILLAGE);
            } else if (LageGebiet.Gebiete.STADTRAND.equals(zone)) {
                Zone.put(estate, Zone.Option.SUBURBS);
            } else if (LageGebiet.Gebiete.STADTTEIL.equals(zone)) {
                Zone.put(estate, Zone.Option.DISTRICT);
            } else if (LageGebiet.Gebiete.STADTZENTRUM.equals(zone)) {
                Zone.put(estate, Zone.Option.CITY_CENTER);
            } else if (LageGebiet.Gebiete.WOHN.equals(zone)) {
                Zone.put(estate, Zone.Option.RESIDENTIAL);
            }
        }

        if (geo.getLageImBau() != null) {
            // LocationInBuilding.put is called for each true flag, in the order HINTEN, LINKS,
            // RECHTS, VORNE, so with several flags the outcome depends on how put treats repeated
            // calls.
            if (Boolean.TRUE.equals(geo.getLageImBau().getHINTEN())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.BACKYARD_BUILDING);
            }
            if (Boolean.TRUE.equals(geo.getLageImBau().getLINKS())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.SIDE_WING_LEFT);
            }
            if (Boolean.TRUE.equals(geo.getLageImBau().getRECHTS())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.SIDE_WING_RIGHT);
            }
            if (Boolean.TRUE.equals(geo.getLageImBau().getVORNE())) {
                LocationInBuilding.put(estate, LocationInBuilding.Option.FRONT_BUILDING);
            }
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>infrastruktur</code> node.
     *
     * @param infrastruktur OpenImmo <code>infrastruktur</code>
     * @param estate        <code>estate</code> to fill
     * @param estateId      the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieInfrastruktur(
            final Infrastruktur infrastruktur,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // A missing <infrastruktur> leaves view, distances and supply unset.
        if (infrastruktur == null) return;

        if (infrastruktur.getAusblick() != null) {
            // Only one view option is stored, from <blick>; unmapped values add none.
            final Ausblick.Blick blick = infrastruktur.getAusblick().getBlick();
            if (Ausblick.Blick.BERGE.equals(blick)) {
                View.putOption(estate, View.Option.MOUNTAIN_VIEW);
            } else if (Ausblick.Blick.FERNE.equals(blick)) {
                View.putOption(estate, View.Option.DISTANT_VIEW);
            } else if (Ausblick.Blick.SEE.equals(blick)) {
                View.putOption(estate, View.Option.LAKE_VIEW);
            } else if (Ausblick.Blick.MEER.equals(blick)) {
                View.putOption(estate, View.Option.SEA_VIEW);
            }
        }

        if (infrastruktur.getDistanzen() != null) {
            for (final Distanzen distanz : infrastruktur.getDistanzen()) {
                final Distanzen.DistanzZu distanzZu = distanz.getDistanzZu();
                // Every distance is read as kilometres. Targets not listed are ignored, and a
                // target delivered twice is put twice.
                if (Distanzen.DistanzZu.AUTOBAHN.equals(distanzZu)) {
                    DistanceToMotorway.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.BUS.equals(distanzZu)) {
                    DistanceToBusStation.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.EINKAUFSMOEGLICHKEITEN.equals(distanzZu)) {
                    DistanceToNextShopping.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.FERNBAHNHOF.equals(distanzZu)) {
                    DistanceToMainLineStation.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.FLUGHAFEN.equals(distanzZu)) {
                    DistanceToAirport.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GASTSTAETTEN.equals(distanzZu)) {
                    DistanceToNextGastronomy.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GESAMTSCHULE.equals(distanzZu)) {
                    DistanceToComprehensiveSchool.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GRUNDSCHULE.equals(distanzZu)) {
                    DistanceToElementarySchool.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.GYMNASIUM.equals(distanzZu)) {
                    DistanceToHighSchool.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.HAUPTSCHULE.equals(distanzZu)) {
                    DistanceToJuniorHighSchool.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.KINDERGAERTEN.equals(distanzZu)) {
                    DistanceToDayNursery.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.REALSCHULE.equals(distanzZu)) {
                    DistanceToSecondarySchool.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.US_BAHN.equals(distanzZu)) {
                    DistanceToNextTrainStation.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (Distanzen.DistanzZu.ZENTRUM.equals(distanzZu)) {
                    DistanceToCityCentre.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                }
            }
        }

        if (infrastruktur.getDistanzenSport() != null) {
            for (final DistanzenSport distanz : infrastruktur.getDistanzenSport()) {
                // Leisure distances follow the same rule: kilometres, with unlisted targets
                // ignored.
                final DistanzenSport.DistanzZuSport distanzZu = distanz.getDistanzZuSport();
                if (DistanzenSport.DistanzZuSport.MEER.equals(distanzZu)) {
                    DistanceToSea.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.NAHERHOLUNG.equals(distanzZu)) {
                    DistanceToRecreationalArea.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.SEE.equals(distanzZu)) {
                    DistanceToLake.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.SKIGEBIET.equals(distanzZu)) {
                    DistanceToSkiingArea.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.SPORTANLAGEN.equals(distanzZu)) {
                    DistanceToSportsFacilities.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.STRAND.equals(distanzZu)) {
                    DistanceToBeach.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                } else if (DistanzenSport.DistanzZuSport.WANDERGEBIETE.equals(distanzZu)) {
                    DistanceToWanderingArea.put(estate, distanz.getValue(), LengthValue.Unit.KM);
                }
            }
        }

        // Supply possibility is passed through even when null.
        SupplyPossible.put(estate, infrastruktur.getZulieferung());
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>kontaktperson</code> node.
     *
     * @param kontaktperson OpenImmo <code>kontaktperson</code>
     * @param estate        <code>estate</code> to fill
     * @param estateId      the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     * @param contacts      a cache to store contacts
     */
    protected void readImmobilieKontaktperson(
            final Kontaktperson kontaktperson,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final Map<String,AgentContactImpl> contacts,
            String estateId) {
        // A missing <kontaktperson> leaves the estate without a contact ID.
        if (kontaktperson == null) return;

        // create a synthetic contact ID based on the official one
        String contactId = StringUtils.trimToNull(kontaktperson.getPersonennummer());
        // Without a personennummer the ID comes from the cache size. Example: with two contacts
        // cached the new one is "NewContact.3". The cache grows with each new contact, so such
        // persons are never matched again and every estate gets its own contact.
        if (contactId == null) contactId = "NewContact." + (contacts.size() + 1);

        if (contacts.containsKey(contactId)) {
            // A known ID links the estate to the cached contact, and no other field of this
            // <kontaktperson> is read, so the first occurrence of an ID defines the contact data.
            estate.setContactId(contacts.get(contactId).getId());
            return;
        } else {
            // The contact is cached before its fields are filled, so it is already registered
            // under its ID while the details are added.
            final AgentContactImpl contact = createEmptyContact();
            contact.setId(contactId);
            estate.setContactId(contactId);
            contacts.put(contactId, contact);

            contact.setStreetNr(kontaktperson.getHausnummer());
            contact.setPersonLastName(kontaktperson.getName());
            contact.setCity(kontaktperson.getOrt());
            contact.setPostalCode(kontaktperson.getPlz());
            contact.setStreet(kontaktperson.getStrasse());
            contact.setPersonFirstName(kontaktperson.getVorname());

            final String salutation = kontaktperson.getAnrede();
            // Salutation is matched case-insensitively. "Frau" or "female" give FEMALE, "Herr" or
            // "male" give MALE, and anything else, e.g. "Dr.", leaves the gender unset.
            if (Gender.FEMALE.name().equalsIgnoreCase(salutation) || "frau".equalsIgnoreCase(salutation)) {
                contact.setPersonGender(Gender.FEMALE);
            } else if (Gender.MALE.name().equalsIgnoreCase(salutation) || "herr".equalsIgnoreCase(salutation)) {
                contact.setPersonGender(Gender.MALE);
            }

            if ((kontaktperson.getLand() != null)
                    && !StringUtils.isBlank(kontaktperson.getLand().getIsoLand())) {
                // The country is trimmed before conversion; a blank <iso_land> is skipped by the
                // check above.
                contact.setCountry(OpenEstateUtils.convertToIso2Country(kontaktperson.getLand().getIsoLand().trim()));
            }

            // try to detect contact mail address using several OpenImmo values
            contact.setPersonMail(StringUtils.trimToNull(kontaktperson.getEmailFeedback()));
            // Mail priority is feedback, then direct, then central, then private, then the first
            // non-blank other address; each step runs only while no mail is set.
            if (contact.getPersonMail() == null) contact.setPersonMail(StringUtils.trimToNull(kontaktperson.getEmailDirekt()));
            if (contact.getPersonMail() == null) contact.setPersonMail(StringUtils.trimToNull(kontaktperson.getEmailZentrale()));
            if (contact.getPersonMail() == null) contact.setPersonMail(StringUtils.trimToNull(kontaktperson.getEmailPrivat()));
            // Other addresses are scanned only when every named mail field was blank, and the
            // first non-blank one is used.
            if (contact.getPersonMail() == null) for (final EmailSonstige value : kontaktperson.getEmailSonstige()) {
                final String mailStr = StringUtils.trimToNull(value.getValue());
                if (mailStr == null) continue;
                contact.setPersonMail(mailStr);
                break;
            }

            // try to detect contact phone numbers using several OpenImmo values
            contact.setPersonFax(StringUtils.trimToNull(kontaktperson.getTelFax()));
            // Fax and mobile come from their dedicated fields. The main phone tries direct dial,
            // then central, then private.
            contact.setPersonMobilePhone(StringUtils.trimToNull(kontaktperson.getTelHandy()));
            contact.setPersonPhone(StringUtils.trimToNull(kontaktperson.getTelDurchw()));
            if (contact.getPersonPhone() == null) contact.setPersonPhone(StringUtils.trimToNull(kontaktperson.getTelZentrale()));
            if (contact.getPersonPhone() == null) contact.setPersonPhone(StringUtils.trimToNull(kontaktperson.getTelPrivat()));
            // Other numbers fill only slots still empty: a fax-typed entry goes to fax, a
            // mobile-typed one to mobile, any other type to phone. A fax-typed entry arriving when
            // the fax is already set is ignored rather than used as the main phone.
            if ((contact.getPersonPhone() == null)
                    || (contact.getPersonMobilePhone() == null)
                    || (contact.getPersonFax() == null)) for (final TelSonstige value : kontaktperson.getTelSonstige()) {
                final String telStr = StringUtils.trimToNull(value.getValue());
                final boolean isFax = TelSonstige.Telefonart.TEL_FAX.equals(value.getTelefonart());
                final boolean isMobile = TelSonstige.Telefonart.TEL_HANDY.equals(value.getTelefonart());
                if (telStr == null) continue;
                if (isFax && (contact.getPersonFax() == null)) {
                    contact.setPersonFax(telStr);
                } else if (isMobile && (contact.getPersonMobilePhone() == null)) {
                    contact.setPersonMobilePhone(telStr);
                } else if (!isFax && !isMobile && (contact.getPersonPhone() == null)) {
                    contact.setPersonPhone(telStr);
                }
                // The scan stops once all three numbers are known, so later entries cannot replace
                // an earlier choice.
                if ((contact.getPersonPhone() != null)
                        && (contact.getPersonMobilePhone() != null)
                        && (contact.getPersonFax() != null)) {
                    break;
                }
            }

            // parse URL of contact website if available
            String urlStr = StringUtils.trimToNull(kontaktperson.getUrl());
            if (urlStr != null) {
                try {
                    if (!urlStr.toLowerCase().startsWith("http://")
                    && !urlStr.toLowerCase().startsWith("https://")) {
                        urlStr = "http://" + urlStr;
                    }
                    // The prefixed string must parse as a URI; anything new URI rejects ends in
                    // the catch below.
                    contact.setContactWebsite(new URI(urlStr));
                } catch (URISyntaxException e) {
                    // An invalid URL leaves the website null and records an error for the estate,
                    // but the contact itself is kept with all other fields.
                    LOGGER.warn("Can't read contact website URL '" + urlStr + "'!!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    contact.setContactWebsite(null);
                    putError(estateId, "Can't read contact website URL '" + urlStr + "'! "
                            + e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>objektkategorie</code> node.
     *
     * @param immobilie  OpenImmo <code>objektkategorie</code>
     * @param estate     <code>estate</code> to fill
     * @param estateId   the ID of this estate
     */
    protected void readImmobilieObjektkategorie(
            final Immobilie immobilie,
            final EstateImpl estate,
            String estateId) {

        // Prices and auction data are read here as well, because action detection depends on them
        // before readImmobiliePreise runs.
        final Objektkategorie kat = (immobilie != null) ? immobilie.getObjektkategorie() : null;
        final Preise preise = (immobilie != null) ? immobilie.getPreise() : null;
        final Versteigerung versteigerung = (immobilie != null) ? immobilie.getVersteigerung() : null;
        // Without <objektkategorie> nothing is set; the estate then has no type or action, and the
        // later readers see an empty type list.
        if (kat == null) return;

        // detect estate type
        OpenEstateType type = null;
        // The first <objektart_zusatz> entry is tried before any sub-type list, through
        // lookupEstate. getObjektart() is expected to be present whenever <objektkategorie>
        // exists.
        if (!kat.getObjektart().getObjektartZusatz().isEmpty()) {
            // try to lookup estate based on <objektart>
            type = OpenEstateUtils.lookupEstate(
                    StringUtils.trimToNull(kat.getObjektart().getObjektartZusatz().get(0)));
        }
        // Each later test repeats type == null, so only the first non-empty sub-type list in this
        // order is consulted, and only its first element. Example: with both <haus> and <wohnung>
        // present, the house decides.
        if ((type == null) && !kat.getObjektart().getBueroPraxen().isEmpty()) {
            type = getEstateType(kat.getObjektart().getBueroPraxen().get(0).getBueroTyp());

        } else if ((type == null) && !kat.getObjektart().getEinzelhandel().isEmpty()) {
            type = getEstateType(kat.getObjektart().getEinzelhandel().get(0).getHandelTyp());

        } else if ((type == null) && !kat.getObjektart().getFreizeitimmobilieGewerblich().isEmpty()) {
            type = getEstateType(kat.getObjektart().getFreizeitimmobilieGewerblich().get(0).getFreizeitTyp());

        } else if ((type == null) && !kat.getObjektart().getGastgewerbe().isEmpty()) {
            type = getEstateType(kat.getObjektart().getGastgewerbe().get(0).getGastgewTyp());

        } else if ((type == null) && !kat.getObjektart().getGrundstueck().isEmpty()) {
            type = getEstateType(kat.getObjektart().getGrundstueck().get(0).getGrundstTyp());

        } else if ((type == null) && !kat.getObjektart().getHallenLagerProd().isEmpty()) {
            type = getEstateType(kat.getObjektart().getHallenLagerProd().get(0).getHallenTyp());

        } else if ((type == null) && !kat.getObjektart().getHaus().isEmpty()) {
            final Haus.Haustyp haustyp = kat.getObjektart().getHaus().get(0).getHaustyp();
            type = getEstateType(haustyp);
            // FERTIGHAUS has no own mapping and becomes HOUSE, but is kept as the prefabricated
            // building style.
            if (Haus.Haustyp.FERTIGHAUS.equals(haustyp)) {
                BuildingStyle.put(estate, BuildingStyle.Option.PREFABRICATED_HOUSE);
            }

        } else if ((type == null) && !kat.getObjektart().getLandUndForstwirtschaft().isEmpty()) {
            type = getEstateType(kat.getObjektart().getLandUndForstwirtschaft().get(0).getLandTyp());

        } else if ((type == null) && !kat.getObjektart().getParken().isEmpty()) {
            type = getEstateType(kat.getObjektart().getParken().get(0).getParkenTyp());

        } else if ((type == null) && !kat.getObjektart().getSonstige().isEmpty()) {
            type = getEstateType(kat.getObjektart().getSonstige().get(0).getSonstigeTyp());

        } else if ((type == null) && !kat.getObjektart().getWohnung().isEmpty()) {
            final Wohnung.Wohnungtyp wohnungtyp = kat.getObjektart().getWohnung().get(0).getWohnungtyp();
            type = getEstateType(wohnungtyp);
            // FERIENWOHNUNG becomes RESIDENCE and is marked as a holiday property;
            // readImmobilieVerwaltungObjekt writes that attribute again later from <als_ferien>.
            if (Wohnung.Wohnungtyp.FERIENWOHNUNG.equals(wohnungtyp)) {
                HolidayProperty.put(estate, Boolean.TRUE);
            }

        } else if ((type == null) && !kat.getObjektart().getZimmer().isEmpty()) {
            type = getEstateType(kat.getObjektart().getZimmer().get(0).getZimmertyp());

        } else if ((type == null) && !kat.getObjektart().getZinshausRenditeobjekt().isEmpty()) {
            type = getEstateType(kat.getObjektart().getZinshausRenditeobjekt().get(0).getZinsTyp());
        }

        // use <nutzungsart> to detect estate type if nothing was found within <objektart>
        if (type == null) {
            // <nutzungsart> is only a fallback, used when neither <objektart_zusatz> nor the
            // sub-type lists produced a type.
            type = getEstateType(kat.getNutzungsart());
        }
        if (type == null) {
            // The exception reaches convertImmobilie, which logs it and returns null, so the
            // object is dropped.
            throw new IllegalArgumentException("Can't find an estate type!");
        }

        // detect estate action
        OpenEstateAction action = null;
        final AbstractTypeImpl typeImpl = type.createImpl();
        // The type implementation is needed to ask which actions the type supports; without one
        // the object cannot be kept.
        if (typeImpl == null) {
            throw new IllegalArgumentException("unsupported estate type (" + type + ")");
        }
        // A positive market value in <versteigerung> wins over <vermarktungsart>. Example: the
        // purchase flag plus <verkehrswert> 250000 gives AUCTION.
        if ((versteigerung != null)
        && (versteigerung.getVerkehrswert() != null)
        && (versteigerung.getVerkehrswert().compareTo(BigDecimal.ZERO) > 0)) {
            action = OpenEstateAction.AUCTION;
        } else if (kat.getVermarktungsart() == null) {
            // A missing <vermarktungsart> leaves the action to the price-based detection below.
            action = null;
        } else if (Boolean.TRUE.equals(kat.getVermarktungsart().getERBPACHT())) {
            // Flags are checked in the order ERBPACHT, KAUF, MIETE_PACHT; the first true one
            // decides, and with none true the action stays null.
            action = OpenEstateAction.EMPHYTEUSIS;
        } else if (Boolean.TRUE.equals(kat.getVermarktungsart().isKAUF())) {
            action = OpenEstateAction.PURCHASE;
        } else if (Boolean.TRUE.equals(kat.getVermarktungsart().isMIETEPACHT())) {
            // For rent or lease, a positive <pacht> counts as a lease hint, but only when the type
            // supports LEASE.
            BigDecimal lease = (preise != null) ? preise.getPacht() : null;
            boolean preferShortTimeRent = (kat.getNutzungsart() != null)
                    && Boolean.TRUE.equals(kat.getNutzungsart().getWAZ());
            boolean hasLease = (lease != null) && (lease.compareTo(BigDecimal.ZERO) > 0);
            // Short-term usage (WAZ) wins if the type supports it. Otherwise a positive lease
            // gives LEASE, and everything else gives RENT even when the type lacks it; that case
            // is rejected below. Example: <pacht> 400 on a type supporting LEASE gives LEASE.
            if (preferShortTimeRent && typeImpl.hasAction(OpenEstateAction.SHORT_TERM_RENT)) {
                action = OpenEstateAction.SHORT_TERM_RENT;
            } else if (hasLease && typeImpl.hasAction(OpenEstateAction.LEASE)) {
                action = OpenEstateAction.LEASE;
            } else {
                action = OpenEstateAction.RENT;
            }
        }

        // try to detect estate action using selected values from <preise>
        if ((action == null) && (preise != null)) {
            // Price inference runs when <vermarktungsart> is missing or none of its three flags is
            // true.
            final Kaufpreis purchase = preise.getKaufpreis();
            final BigDecimal purchasePrice = (purchase != null) ? purchase.getValue() : null;
            final BigDecimal lease = preise.getPacht();
            BigDecimal rent = preise.getKaltmiete();
            final BigDecimal shortTermRent = preise.getPauschalmiete();
            // A missing or non-positive cold rent is replaced by the warm rent. Example:
            // <kaltmiete> 0 and <warmmiete> 900 give rent 900 and so RENT.
            if ((rent == null) || (rent.compareTo(BigDecimal.ZERO) <= 0)) {
                rent = preise.getWarmmiete();
            }
            // Purchase is checked first: a positive price, or any price value with <auf_anfrage>
            // true. Example: price 0 with auf_anfrage true gives PURCHASE. purchase is non-null
            // whenever purchasePrice is.
            if ((purchasePrice != null)
            && ((purchasePrice.compareTo(BigDecimal.ZERO) > 0)
            || Boolean.TRUE.equals(purchase.getAufAnfrage()))) {
                action = OpenEstateAction.PURCHASE;
            } else if ((shortTermRent != null) && (shortTermRent.compareTo(BigDecimal.ZERO) > 0)) {
                action = OpenEstateAction.SHORT_TERM_RENT;
            } else if ((rent != null) && (rent.compareTo(BigDecimal.ZERO) > 0)) {
                action = OpenEstateAction.RENT;
            } else if ((lease != null) && (lease.compareTo(BigDecimal.ZERO) > 0)) {
                action = OpenEstateAction.LEASE;
            }
        }

        // cancel if nothing was detected
        if (action == null) {
            // With neither a marketing flag nor a positive price the object cannot be typed, and
            // it is dropped by convertImmobilie.
            throw new IllegalArgumentException("Can't find an estate-action!");
        } else if (!typeImpl.hasAction(action)) {
            // The chosen action must be supported by the type. Example: RENT picked by the
            // fallback above for a type without RENT ends here.
            throw new IllegalArgumentException("The estate-type '" + type + "'"
                    + " does not suppert estate-action '"
                    + action + "'!");
        }
        // Type and action are set together, and only after both passed validation.
        estate.setType(type, action);

        // use additional values to add some more information
        if (kat.getNutzungsart() != null) {
            // Usage options accumulate; an object can be investment, commercial and residential at
            // once.
            if (Boolean.TRUE.equals(kat.getNutzungsart().getANLAGE())) {
                Usage.putOption(estate, Usage.Option.INVESTMENT);
            }
            if (Boolean.TRUE.equals(kat.getNutzungsart().isGEWERBE())) {
                Usage.putOption(estate, Usage.Option.COMMERCIAL);
            }
            if (Boolean.TRUE.equals(kat.getNutzungsart().isWOHNEN())) {
                Usage.putOption(estate, Usage.Option.RESIDENTIAL);
            }
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>preise</code> node.
     *
     * @param preise      OpenImmo <code>preise</code>
     * @param ausstattung OpenImmo <code>ausstattung</code>
     * @param estate      <code>estate</code> to fill
     * @param estateId    the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobiliePreise(
            final Preise preise,
            final Ausstattung ausstattung,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // A missing <preise> leaves every price unset, including the parking and short-term values
        // derived below.
        if (preise == null) return;

        // Takeover costs are passed through even when null.
        TakeoverCosts.put(estate, preise.getAbstand());
        if (preise.getAussenCourtage() != null) {
            // The outside commission is stored as text in the reader language, with its VAT flag
            // stored separately.
            AgentFee.putValue(estate, this.getOpenEstateLanguage(), preise.getAussenCourtage().getContent());
            AgentFeeIncludingVat.put(estate, preise.getAussenCourtage().getMitMwst());
        }
        AgentFeeInformation.putValue(estate, this.getOpenEstateLanguage(), preise.getCourtageHinweis());
        // Ground lease goes to Lease only for EMPHYTEUSIS estates; the <pacht> step further down
        // respects a value stored here.
        if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
            Lease.put(estate, preise.getErbpacht());
        }
        DevelopmentCosts.put(estate, preise.getErschliessungskosten());
        PriceDescription.putValue(estate, this.getOpenEstateLanguage(), preise.getFreitextPreis());
        SharedCapital.put(estate, preise.getGeschaeftsguthaben());
        CommonCharge.put(estate, preise.getHausgeld());
        HeatingCosts.put(estate, preise.getHeizkosten());
        ServiceChargesIncludingHeatingCosts.put(estate, preise.getHeizkostenEnthalten());
        RentExcludingServiceCharges.put(estate, preise.getKaltmiete());
        if (preise.getKaufpreis() != null) {
            BigDecimal purchasePrice = preise.getKaufpreis().getValue();
            // compareTo(...) < 1 means zero or negative, so a missing or non-positive price is
            // stored as 0. Example: -5 is stored as 0.
            if ((purchasePrice == null) || (purchasePrice.compareTo(BigDecimal.ZERO) < 1)) {
                purchasePrice = BigDecimal.ZERO;
            }
            PurchasePrice.put(estate, purchasePrice);
            // Price on request hides prices for the whole estate, while the stored purchase price
            // stays as computed above.
            if (Boolean.TRUE.equals(preise.getKaufpreis().getAufAnfrage())) {
                estate.setHiddenPrices(true);
            }
        }
        // Per-area prices are stored as delivered, with no check against the total price.
        PurchasePricePerArea.put(estate, preise.getKaufpreisProQm());
        DepositAmount.put(estate, preise.getKaution());
        Deposit.putValue(estate, this.getOpenEstateLanguage(), preise.getKautionText());
        // Actual and target rental income are read only when their nodes exist, because the value
        // sits inside the node.
        if (preise.getMieteinnahmenIst() != null) {
            RentalIncomeActualPerAnnum.put(estate, preise.getMieteinnahmenIst().getValue());
        }
        if (preise.getMieteinnahmenSoll() != null) {
            RentalIncomeDebitPerAnnum.put(estate, preise.getMieteinnahmenSoll().getValue());
        }
        RentExcludingServiceChargesPerArea.put(estate, preise.getMietpreisProQm());
        AdditionalRentalCharges.put(estate, preise.getMietzuschlaege());
        VatValue.put(estate, preise.getMwstGesamt());
        VatRate.put(estate, preise.getMwstSatz());
        ServiceCharges.put(estate, preise.getNebenkosten());
        BasicRent.put(estate, preise.getNettokaltmiete());
        NetReturn.put(estate, preise.getNettorendite());
        // <pacht> is written unless the estate is EMPHYTEUSIS and already has a lease from
        // <erbpacht>. Example: ground lease 500 and pacht 300 keep 500; without <erbpacht> the
        // estate gets 300.
        if (!OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction()) || (Lease.get(estate) == null)) {
            Lease.put(estate, preise.getPacht());
        }
        if ((preise.getPreisZeiteinheit() != null) && (preise.getPreisZeiteinheit().getZeiteinheit() != null)) {
            final PreisZeiteinheit.Zeiteinheit unit = preise.getPreisZeiteinheit().getZeiteinheit();
            // For short-term rent the time unit becomes the flat-rate period. Other actions store
            // the enum constant name as text; e.g. MONAT is stored as "MONAT".
            if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
                if (PreisZeiteinheit.Zeiteinheit.JAHR.equals(unit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.YEAR);
                } else if (PreisZeiteinheit.Zeiteinheit.MONAT.equals(unit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.MONTH);
                } else if (PreisZeiteinheit.Zeiteinheit.TAG.equals(unit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.DAY);
                } else if (PreisZeiteinheit.Zeiteinheit.WOCHE.equals(unit)) {
                    RentFlatRatePer.put(estate, RentFlatRatePer.Option.WEEK);
                }
            } else {
                ChargeTimeUnit.putValue(estate, this.getOpenEstateLanguage(), unit.name());
            }
        }
        // Price period dates are passed through, end before begin; neither depends on the action.
        ChargeEndDate.put(estate, preise.getPreisZeitraumBis());
        ChargeBeginDate.put(estate, preise.getPreisZeitraumVon());

        // read car parking data from the selected type
        Stellplatz carParkings = null;
        // Parking prices are first looked up from the declared parking kinds, so a block matching
        // what <ausstattung> lists is preferred.
        if ((ausstattung != null) && (ausstattung.getStellplatzart() != null)) {
            // Within one entry the first true flag picks its price block. A block with neither
            // purchase price nor rent is discarded, and the first usable block ends the loop.
            // Example: entries [GARAGE without prices, CARPORT with rent] use the carport block.
            for (final Stellplatzart parkingType : ausstattung.getStellplatzart()) {
                if (Boolean.TRUE.equals(parkingType.getCARPORT())) {
                    carParkings = preise.getStpCarport();
                } else if (Boolean.TRUE.equals(parkingType.getDUPLEX())) {
                    carParkings = preise.getStpDuplex();
                } else if (Boolean.TRUE.equals(parkingType.getFREIPLATZ())) {
                    carParkings = preise.getStpFreiplatz();
                } else if (Boolean.TRUE.equals(parkingType.getGARAGE())) {
                    carParkings = preise.getStpGarage();
                } else if (Boolean.TRUE.equals(parkingType.getPARKHAUS())) {
                    carParkings = preise.getStpParkhaus();
                } else if (Boolean.TRUE.equals(parkingType.getTIEFGARAGE())) {
                    carParkings = preise.getStpTiefgarage();
                }
                // A block that has only a count but no price is discarded, so it cannot block the
                // fallbacks below.
                if ((carParkings != null)
                        && (carParkings.getStellplatzkaufpreis() == null)
                        && (carParkings.getStellplatzmiete() == null)) {
                    carParkings = null;
                }
                // Stopping here keeps the first usable block; later entries cannot override it.
                if (carParkings != null) break;
            }
        }

        // fallback to another type, which contains car parking data
        if ((carParkings == null)
                || ((carParkings.getStellplatzkaufpreis() == null)
                && (carParkings.getStellplatzmiete() == null))) {
            // The fallback chain runs in fixed order carport, duplex, open space, garage,
            // multi-storey, underground, whatever kinds were declared, and each step runs only
            // while no usable block has been found.
            carParkings = preise.getStpCarport();
        }
        if ((carParkings == null)
                || ((carParkings.getStellplatzkaufpreis() == null)
                && (carParkings.getStellplatzmiete() == null))) {
            carParkings = preise.getStpDuplex();
        }
        if ((carParkings == null)
                || ((carParkings.getStellplatzkaufpreis() == null)
                && (carParkings.getStellplatzmiete() == null))) {
            carParkings = preise.getStpFreiplatz();
        }
        if ((carParkings == null)
                || ((carParkings.getStellplatzkaufpreis() == null)
                && (carParkings.getStellplatzmiete() == null))) {
            carParkings = preise.getStpGarage();
        }
        if ((carParkings == null)
                || ((carParkings.getStellplatzkaufpreis() == null)
                && (carParkings.getStellplatzmiete() == null))) {
            carParkings = preise.getStpParkhaus();
        }
        if ((carParkings == null)
                || ((carParkings.getStellplatzkaufpreis() == null)
                && (carParkings.getStellplatzmiete() == null))) {
            carParkings = preise.getStpTiefgarage();
        }
        if ((carParkings == null)
                || ((carParkings.getStellplatzkaufpreis() == null)
                && (carParkings.getStellplatzmiete() == null))) {
            // Other parking blocks are tried last; null entries are skipped and the first one with
            // a price or rent wins.
            for (final StpSonstige carParking : preise.getStpSonstige()) {
                carParkings = carParking;
                if (carParkings == null) continue;
                if ((carParkings.getStellplatzkaufpreis() == null)
                        && (carParkings.getStellplatzmiete() == null)) {
                    carParkings = null;
                } else {
                    break;
                }
            }
        }

        // store parking space values
        if (carParkings != null) {

            // store number of parkings, if it's not defined yet within <flaechen>
            if (CountParkingSpaces.get(estate) == null) {
                // The block's count is used only when no parking count is stored yet at this
                // point.
                CountParkingSpaces.put(estate, carParkings.getAnzahl());
            }

            // store price for a parking unit
            if (OpenEstateAction.RENT.equals(estate.getAction())
            || OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
                // Rent-like actions take the parking rent; every other action, including lease and
                // auction, takes the parking purchase price.
                CarParkingSpaceRent.put(estate, carParkings.getStellplatzmiete());
            } else {
                CarParkingSpacePrice.put(estate, carParkings.getStellplatzkaufpreis());
            }
        }

        // <warmmiete> is stored either as the flat rate for short-term rent or as rent including
        // charges, never both.
        if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            RentFlatRate.put(estate, preise.getWarmmiete());
        } else {
            RentIncludingServiceCharges.put(estate, preise.getWarmmiete());
        }
        // The multiplier is kept as trimmed text, so a blank value becomes null.
        PurchasePriceOnAnnualRentalIncome.put(estate, StringUtils.trimToNull(preise.getXFache()));
        AgentFeeRequired.put(estate, preise.getProvisionspflichtig());
        PlusVat.put(estate, preise.getZzgMehrwertsteuer());

        // read currency from its ISO code
        if (preise.getWaehrung() != null) {
            final String currencyCode = StringUtils.trimToNull(preise.getWaehrung().getIsoWaehrung());
            if (currencyCode != null) {
                try {
                    // Currency.getInstance throws IllegalArgumentException for an unknown code
                    // such as "EURO"; the catch logs and records it, and the estate keeps its
                    // previous currency.
                    estate.setCurrency(Currency.getInstance(currencyCode));
                } catch (Exception e) {
                    LOGGER.warn("Can't read currency code '" + currencyCode + "'!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    this.putError(estateId, "Can't read currency code '" + currencyCode + "'! "
                            + e.getLocalizedMessage());
                }
            }
        }

        // create synthetic price for short-term rent
        if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())
                && (RentFlatRate.get(estate) == null)) {
            // A flat rate is built only for short-term rent when none is stored yet, reusing
            // values already put above.
            BigDecimal warmRent = RentIncludingServiceCharges.getAsBigDecimal(estate);
            BigDecimal coldRent = RentExcludingServiceCharges.getAsBigDecimal(estate);
            BigDecimal serviceCharges = ServiceCharges.getAsBigDecimal(estate);
            // Precedence is warm rent, then cold rent plus service charges, then cold rent alone.
            // Example: cold 800 and charges 150 give 950; without charges it is 800; with neither,
            // nothing is stored.
            if (warmRent != null) {
                RentFlatRate.put(estate, warmRent);
            } else if (coldRent != null) {
                if (serviceCharges != null) {
                    RentFlatRate.put(estate, coldRent.add(serviceCharges));
                } else {
                    RentFlatRate.put(estate, coldRent);
                }
            }
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>versteigerung</code> node.
     *
     * @param versteigerung OpenImmo <code>versteigerung</code>
     * @param estate        <code>estate</code> to fill
     * @param estateId      the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieVersteigerung(
            final Versteigerung versteigerung,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // Reached only for auction estates; a missing node still returns without change.
        if (versteigerung == null) return;

        // Court file reference and court name are stored as text in the reader language.
        CountryCourtFileReference.putValue(estate, this.getOpenEstateLanguage(), versteigerung.getAktenzeichen());
        CountryCourtName.putValue(estate, this.getOpenEstateLanguage(), versteigerung.getAmtsgericht());
        // The market value is the same <verkehrswert> that made readImmobilieObjektkategorie
        // choose AUCTION.
        MarketValue.put(estate, versteigerung.getVerkehrswert());
        AuctionDate.put(estate, versteigerung.getZvtermin());
        AuctionCompulsory.put(estate, versteigerung.getZwangsversteigerung());
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>verwaltungObjekt</code> node.
     *
     * @param verwaltungObjekt OpenImmo <code>verwaltungObjekt</code>
     * @param estate           <code>estate</code> to fill
     * @param estateId         the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieVerwaltungObjekt(
            final VerwaltungObjekt verwaltungObjekt,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // A missing <verwaltung_objekt> leaves availability, occupancy and flatmate data unset.
        if (verwaltungObjekt == null) return;

        // The group number is trimmed, so a blank value becomes null.
        estate.setGroupId(StringUtils.trimToNull(verwaltungObjekt.getGruppennummer()));
        // Written after readImmobilieObjektkategorie, which may already have set this attribute
        // for a FERIENWOHNUNG.
        HolidayProperty.put(estate, verwaltungObjekt.getAlsFerien());
        AvailabilityEndDate.put(estate, verwaltungObjekt.getBisdatum());
        CommercialIndustries.putValue(estate, this.getOpenEstateLanguage(), verwaltungObjekt.getBranchen());
        MonumentalProtection.put(estate, verwaltungObjekt.getDenkmalgeschuetzt());
        Skyscraper.put(estate, verwaltungObjekt.getHochhaus());
        EmphyteusisDuration.put(estate, verwaltungObjekt.getLaufzeit());
        PeopleMaximumCount.put(estate, verwaltungObjekt.getMaxPersonen());
        // The address is published only when the flag is explicitly true; a missing flag counts as
        // not published.
        estate.getAddress().setPublished(Boolean.TRUE.equals(verwaltungObjekt.getObjektadresseFreigeben()));
        Rented.put(estate, verwaltungObjekt.getVermietet());
        // Runs after readImmobilieVersteigerung, so this auction date is written second, after the
        // <zvtermin> from <versteigerung>.
        AuctionDate.put(estate, verwaltungObjekt.getVersteigerungstermin());
        WbsRequired.put(estate, verwaltungObjekt.getWbsSozialwohnung());
        AccessBeginDate.putValue(estate, this.getOpenEstateLanguage(), verwaltungObjekt.getZugang());

        // read availability begin date
        final Calendar abdatum = verwaltungObjekt.getAbdatum();
        // The structured date from <abdatum> has priority over parsing the raw text below.
        if (abdatum != null) {
            AvailabilityBeginDate.put(estate, abdatum);
        }
        final String rawBeginDate = StringUtils.trimToNull(verwaltungObjekt.getVerfuegbarAb());
        if (rawBeginDate != null) {
            // The raw availability text is kept in the reader language whether or not it parses as
            // a date.
            AvailabilityBegin.putValue(estate, this.getOpenEstateLanguage(), rawBeginDate);
        }

        // try to detect availability begin from OpenImmo attribute <verfuegbar_ab> if
        // no other value was detected
        if ((abdatum == null) && (rawBeginDate != null)) {
            try {
                // Parsed only when no <abdatum> exists. A failure is logged at debug level only,
                // without putError, and the text value stays stored.
                AvailabilityBeginDate.put(estate, OpenEstateUtils.parseDate(rawBeginDate));
            } catch (Exception e) {
                LOGGER.debug("Can't read <verfuegbar_ab>" + rawBeginDate + "</verfuegbar_ab> as date value!");
                LOGGER.debug("> " + e.getLocalizedMessage(), e);
            }
        }
        // Flatmate gender is set only for the three mapped values; a missing attribute sets
        // nothing.
        if (verwaltungObjekt.getGeschlecht() != null) {
            if (verwaltungObjekt.getGeschlecht().getGeschlAttr() != null) {
                final Geschlecht.GeschlAttr attr = verwaltungObjekt.getGeschlecht().getGeschlAttr();
                if (Geschlecht.GeschlAttr.EGAL.equals(attr)) {
                    GenderOfRequestedFlatmates.put(estate, GenderOfRequestedFlatmates.Option.INDIFFERENT);
                } else if (Geschlecht.GeschlAttr.NUR_FRAU.equals(attr)) {
                    GenderOfRequestedFlatmates.put(estate, GenderOfRequestedFlatmates.Option.FEMALE);
                } else if (Geschlecht.GeschlAttr.NUR_MANN.equals(attr)) {
                    GenderOfRequestedFlatmates.put(estate, GenderOfRequestedFlatmates.Option.MALE);
                }
            }
        }
        // A missing value sets nothing; only explicit true or false produce YES or NO.
        if (Boolean.TRUE.equals(verwaltungObjekt.getGewerblicheNutzung())) {
            CommercialUse.put(estate, CommercialUse.Option.YES);
        } else if (Boolean.FALSE.equals(verwaltungObjekt.getGewerblicheNutzung())) {
            CommercialUse.put(estate, CommercialUse.Option.NO);
        }
        // Pets follow the same three-way rule as commercial use.
        if (Boolean.TRUE.equals(verwaltungObjekt.getHaustiere())) {
            Pets.put(estate, Pets.Option.YES);
        } else if (Boolean.FALSE.equals(verwaltungObjekt.getHaustiere())) {
            Pets.put(estate, Pets.Option.NO);
        }

        // read maximum occupation period
        if ((verwaltungObjekt.getMaxMietdauer() != null)
                && !StringUtils.isBlank(verwaltungObjekt.getMaxMietdauer().getContent())) {
            // The content is trimmed; blank content was already excluded by the check above.
            final String content = verwaltungObjekt.getMaxMietdauer().getContent().trim();
            Integer amount = null;
            try {
                amount = Integer.valueOf(content);
            } catch (Exception e) {
                // could not parse an integer value
            }
            // Integer amounts are reformatted for the reader locale. Example: 1000 becomes "1.000"
            // in German and "1,000" in English. Non-integer content is kept verbatim.
            String period = (amount != null) ?
                    NumberFormat.getIntegerInstance(this.getOpenEstateLanguage()).format(amount) :
                    content;
            final MaxMietdauer.MaxDauer maxPeriod = verwaltungObjekt.getMaxMietdauer().getMaxDauer();
            if (maxPeriod != null) {
                period += " ";
                // German and English labels are built here; the singular is used only when the
                // amount is exactly 1.
                if ("de".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (maxPeriod) {
                        case JAHR:
                            // Example: "1" with JAHR in German gives "1 Jahr"; "3" with MONAT in
                            // English gives "3 months"; "ca. 2" with WOCHE in English gives "ca. 2
                            // weeks", because a non-integer amount is null and takes the plural.
                            period += (amount != null) && (amount == 1) ? "Jahr" : "Jahre";
                            break;
                        case MONAT:
                            period += (amount != null) && (amount == 1) ? "Monat" : "Monate";
                            break;
                        case TAG:
                            period += (amount != null) && (amount == 1) ? "Tag" : "Tage";
                            break;
                        case WOCHE:
                            period += (amount != null) && (amount == 1) ? "Woche" : "Wochen";
                            break;
                        default: break;
                    }
                } else if ("en".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (maxPeriod) {
                        case JAHR:
                            period += (amount != null) && (amount == 1) ? "year" : "years";
                            break;
                        case MONAT:
                            period += (amount != null) && (amount == 1) ? "month" : "months";
                            break;
                        case TAG:
                            period += (amount != null) && (amount == 1) ? "day" : "days";
                            break;
                        case WOCHE:
                            period += (amount != null) && (amount == 1) ? "week" : "weeks";
                            break;
                        default: break;
                    }
                } else {
                    // Other languages append the XML enum value untranslated.
                    period += maxPeriod.value();
                }
            }
            // The result is stored as text; without a unit it is just the formatted amount.
            OccupationPeriodMaximum.putValue(estate, this.getOpenEstateLanguage(), period);
        }

        // read minimum occupation period
        if ((verwaltungObjekt.getMinMietdauer() != null)
                && !StringUtils.isBlank(verwaltungObjekt.getMinMietdauer().getContent())) {
            // Same parsing and formatting as the maximum period above, applied to <min_mietdauer>.
            final String content = verwaltungObjekt.getMinMietdauer().getContent().trim();
            Integer amount = null;
            try {
                amount = Integer.valueOf(content);
            } catch (Exception e) {
                // could not parse an integer value
            }
            String period = (amount != null) ?
                    NumberFormat.getIntegerInstance(this.getOpenEstateLanguage()).format(amount) :
                    content;
            final MinMietdauer.MinDauer minPeriod = verwaltungObjekt.getMinMietdauer().getMinDauer();
            if (minPeriod != null) {
                period += " ";
                if ("de".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (minPeriod) {
                        case JAHR:
                            period += (amount != null) && (amount == 1) ? "Jahr" : "Jahre";
                            break;
                        case MONAT:
                            period += (amount != null) && (amount == 1) ? "Monat" : "Monate";
                            break;
                        case TAG:
                            period += (amount != null) && (amount == 1) ? "Tag" : "Tage";
                            break;
                        case WOCHE:
                            period += (amount != null) && (amount == 1) ? "Woche" : "Wochen";
                            break;
                        default: break;
                    }
                } else if ("en".equalsIgnoreCase(this.getOpenEstateLanguage().getLanguage())) {
                    switch (minPeriod) {
                        case JAHR:
                            period += (amount != null) && (amount == 1) ? "year" : "years";
                            break;
                        case MONAT:
                            period += (amount != null) && (amount == 1) ? "month" : "months";
                            break;
                        case TAG:
                            period += (amount != null) && (amount == 1) ? "day" : "days";
                            break;
                        case WOCHE:
                            period += (amount != null) && (amount == 1) ? "week" : "weeks";
                            break;
                        default: break;
                    }
                } else {
                    period += minPeriod.value();
                }
            }
            // Stored as text under the reader language, like the maximum period.
            OccupationPeriodMinimum.putValue(estate, this.getOpenEstateLanguage(), period);
        }
        // Non-smoker follows the same three-way rule: a missing value sets nothing.
        if (Boolean.TRUE.equals(verwaltungObjekt.getNichtraucher())) {
            NonSmoker.put(estate, NonSmoker.Option.YES);
        } else if (Boolean.FALSE.equals(verwaltungObjekt.getNichtraucher())) {
            NonSmoker.put(estate, NonSmoker.Option.NO);
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>verwaltungTechn</code> node.
     *
     * @param verwaltungTechn OpenImmo <code>verwaltungTechn</code>
     * @param estate          <code>estate</code> to fill
     * @param estateId        the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieVerwaltungTechn(
            final VerwaltungTechn verwaltungTechn,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        // A missing <verwaltung_techn> leaves the estate without an ID, publish dates or custom
        // values.
        if (verwaltungTechn == null) return;

        // Calendar values are turned into Date objects; a missing date sets null.
        estate.setPublishEnd((verwaltungTechn.getAktivBis() != null) ?
                verwaltungTechn.getAktivBis().getTime() : null);
        estate.setPublishBegin((verwaltungTechn.getAktivVon() != null) ?
                verwaltungTechn.getAktivVon().getTime() : null);
        // The ID comes from getEstateId, computed in convertImmobilie, and may be null; callers
        // read it back afterwards.
        estate.setId(estateId);
        // The public ID is <objektnr_extern> as delivered, untrimmed, even when that same field
        // also served as the estate ID.
        estate.setPublicId(verwaltungTechn.getObjektnrExtern());
        EffectiveDate.put(estate, verwaltungTechn.getStandVom());

        // store <aktion> as a custom value
        if ((verwaltungTechn.getAktion() != null)
        && (verwaltungTechn.getAktion().getAktionart() != null)) {
            // The <aktion> kind is kept as a string custom value; when it is absent the CHANGE
            // value is stored, so every estate read here carries this key.
            estate.getCustomValues().putCustomValue("openimmo.aktion",
                    verwaltungTechn.getAktion().getAktionart().value(),
                    CustomValueImpl.STRING);
        } else {
            // mark estate as modified if no action was defined
            estate.getCustomValues().putCustomValue("openimmo.aktion",
                    Aktion.AktionArt.CHANGE.value(),
                    CustomValueImpl.STRING);
        }

        // store <kennung_ursprung> as a custom value
        if (verwaltungTechn.getKennungUrsprung() != null) {
            // The origin identifier is kept as a custom value only when present.
            estate.getCustomValues().putCustomValue("openimmo.kennung_ursprung",
                    verwaltungTechn.getKennungUrsprung(),
                    CustomValueImpl.STRING);
        }

        // store <openimmo_obid> as a custom value
        if (verwaltungTechn.getOpenimmoObid() != null) {
            // The OpenImmo object ID is kept as a custom value even when it was also used as the
            // estate ID.
            estate.getCustomValues().putCustomValue("openimmo.openimmo_obid",
                    verwaltungTechn.getOpenimmoObid(),
                    CustomValueImpl.STRING);
        }
    }

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>weitereAdressen</code> node collection.
     *
     * @param weitereAdressen OpenImmo <code>weitereAdressen</code>
     * @param estate          <code>estate</code> to fill
     * @param estateId        the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieWeitereAdressen(
            final List<WeitereAdresse> weitereAdressen,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {}

    /**
     * Fills the given <code>estate</code> with data from the given
     * OpenImmo <code>zustandAngaben</code> node.
     *
     * @param zustandAngaben OpenImmo <code>zustandAngaben</code>
     * @param estate         <code>estate</code> to fill
     * @param estateId       the ID of this estate
     * @param estateTypes detected <code>{@link OpenEstateType types}</code> of the estate
     */
    protected void readImmobilieZustandAngaben(
            final ZustandAngaben zustandAngaben,
            final EstateImpl estate,
            final List<OpenEstateType> estateTypes,
            final String estateId) {
        if (zustandAngaben == null) return;

        // Contamination notes are stored as text in the reader language.
        ContaminatedSites.putValue(estate, this.getOpenEstateLanguage(), zustandAngaben.getAltlasten());
        if (zustandAngaben.getAlter() != null) {
            if (zustandAngaben.getAlter().getAlterAttr() != null) {
                final Alter.AlterAttr attr = zustandAngaben.getAlter().getAlterAttr();
                // Only ALTBAU and NEUBAU map to an age option; any other value sets nothing.
                if (Alter.AlterAttr.ALTBAU.equals(attr)) {
                    Age.put(estate, Age.Option.OLD_BUILDING);
                } else if (Alter.AlterAttr.NEUBAU.equals(attr)) {
                    Age.put(estate, Age.Option.NEW_BUILDING);
                }
            }
        }
        // The build year is stored first here; the energy certificate below can fill it only when
        // it is missing or below 1.
        BuildYear.put(estate, zustandAngaben.getBaujahr());
        RefurbishmentYear.put(estate, zustandAngaben.getLetztemodernisierung());
        // Buildability is set only for the six mapped values.
        if (zustandAngaben.getBebaubarNach() != null) {
            if (zustandAngaben.getBebaubarNach().getBebaubarAttr() != null) {
                final BebaubarNach.BebaubarAttr attr = zustandAngaben.getBebaubarNach().getBebaubarAttr();
                if (BebaubarNach.BebaubarAttr.NACHBARSCHAFT.equals(attr)) {
                    BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT);
                } else if (BebaubarNach.BebaubarAttr.AUSSENGEBIET.equals(attr)) {
                    BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT);
                } else if (BebaubarNach.BebaubarAttr.BAUERWARTUNGSLAND.equals(attr)) {
                    BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.GREENFIELD_DEVELOPMENT);
                } else if (BebaubarNach.BebaubarAttr.BAULAND_OHNE_B_PLAN.equals(attr)) {
                    BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.NO_SITE_PLAN);
                } else if (BebaubarNach.BebaubarAttr.B_PLAN.equals(attr)) {
                    BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.BINDING_SITE_PLAN);
                } else if (BebaubarNach.BebaubarAttr.KEIN_BAULAND.equals(attr)) {
                    BuildableAccordingTo.put(estate, BuildableAccordingTo.Option.NO_DEVELOPMENT_AREA);
                }
            }
        }
        // Only the first <energiepass> is read; further certificates are ignored.
        if (!zustandAngaben.getEnergiepass().isEmpty()) {
            final Energiepass pass = zustandAngaben.getEnergiepass().get(0);
            final Energiepass.Epart energiepassPart = pass.getEpart();
            Number energiepassValue = null;
            boolean parseEnergiepass = false;
            // The certificate kind selects which field holds the value: final energy demand for
            // BEDARF, the consumption value for VERBRAUCH.
            if (Energiepass.Epart.BEDARF.equals(energiepassPart)) {
                energiepassValue = OpenEstateUtils.parseNumber(pass.getEndenergiebedarf());
                if (energiepassValue != null) {
                    parseEnergiepass = true;
                    Type.put(estate, Type.Option.DEMAND);
                    DemandTotal.put(estate, energiepassValue, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                }
            } else if (Energiepass.Epart.VERBRAUCH.equals(energiepassPart)) {
                // The hot-water flag is stored only for consumption certificates, and only when
                // their value parsed.
                energiepassValue = OpenEstateUtils.parseNumber(pass.getEnergieverbrauchkennwert());
                if (energiepassValue != null) {
                    parseEnergiepass = true;
                    Type.put(estate, Type.Option.CONSUMPTION);
                    ConsumptionTotal.put(estate, energiepassValue, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    ConsumptionIncludingHotWater.put(estate, pass.getMitwarmwasser());
                }
            }
            // The certificate counts as available only when its kind was known and its value
            // parsed; otherwise false is stored, even though a node exists.
            Available.put(estate, parseEnergiepass);
            if (parseEnergiepass) {
                // Creation and expiry dates are stored only for an available certificate.
                CreationDate.put(estate, pass.getAusstelldatum());
                final String expirationDateField = StringUtils.trimToNull(pass.getGueltigBis());
                if (expirationDateField != null) {
                    // An unparsable <gueltig_bis> is logged and recorded with putError, while the
                    // certificate stays available.
                    try {
                        ExpirationDate.put(estate, OpenEstateUtils.parseDate(expirationDateField));
                    } catch (ParseException e) {
                        LOGGER.warn("Can't read <gueltigBis>" + expirationDateField + "</gueltigBis> as date value!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);
                        this.putError(estateId, "Can't read <gueltigBis>" + expirationDateField + "</gueltigBis> as date value! "
                                + e.getLocalizedMessage());
                    }
                }
            }

            // search efficency category from OpenImmo attribute <wertklasse>
            EfficiencyCategory.Option category = null;
            // The category text is compared with each option's constant name and its English
            // label, ignoring case; the first match wins.
            final String categoryStr = StringUtils.trimToNull(pass.getWertklasse());
            if (categoryStr != null) {
                for (final EfficiencyCategory.Option option : EfficiencyCategory.Option.values()) {
                    if (option.name().equalsIgnoreCase(categoryStr)
                    || option.getTranslation(Locale.ENGLISH).equalsIgnoreCase(categoryStr)) {
                        category = option;
                        break;
                    }
                }
            }

            // create efficiency category from energiepassValue
            if ((category == null) && (estate.getAddress() != null)) {
                // Without an explicit category one is computed from the certificate value and the
                // address country, which is why readImmobilieGeo has to run first.
                EfficiencyCategory.put(estate,
                        OpenEstateUtils.getEnergyEfficiencyCategory(energiepassValue, estate.getAddress().getCountry()));
            }

            // store efficiency category
            if (category != null) {
                // An explicit category from <wertklasse> is stored only when it matched an option.
                EfficiencyCategory.put(estate, category);
            }

            final String electricalEnergyConsumptionStr = StringUtils.trimToNull(pass.getStromwert());
            // The electricity value is parsed with Double.valueOf, so "45.3" works while "45,3"
            // fails and is recorded as an error.
            if (electricalEnergyConsumptionStr != null) {
                Double electricalEnergyConsumptionDouble = null;
                try {
                    electricalEnergyConsumptionDouble = Double.valueOf(electricalEnergyConsumptionStr);
                } catch (NumberFormatException e) {
                    LOGGER.warn("Can't read <epass_stromwert>" + electricalEnergyConsumptionStr + "</epass_stromwert> as numeric value!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    this.putError(estateId, "Can't read <epass_stromwert>" + electricalEnergyConsumptionStr + "</epass_stromwert> as numeric value! " + e.getLocalizedMessage());
                }
                // Only positive values are stored, as demand or consumption by certificate kind;
                // with no known kind nothing is stored.
                if ((electricalEnergyConsumptionDouble != null) && (electricalEnergyConsumptionDouble > 0)) {
                    if (Energiepass.Epart.BEDARF.equals(energiepassPart)) {
                        DemandElectricity.put(estate, electricalEnergyConsumptionDouble, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    } else if (Energiepass.Epart.VERBRAUCH.equals(energiepassPart)) {
                        ConsumptionElectricity.put(estate, electricalEnergyConsumptionDouble, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    }
                }
            }
            final String heatingEnergyConsumptionStr = StringUtils.trimToNull(pass.getWaermewert());
            // The heating value is parsed the same way and is also stored only when positive.
            if (heatingEnergyConsumptionStr != null) {
                Double heatingEnergyConsumptionDouble = null;
                try {
                    heatingEnergyConsumptionDouble = Double.valueOf(heatingEnergyConsumptionStr);
                } catch (NumberFormatException e) {
                    LOGGER.warn("Can't read <epass_waermewert>" + heatingEnergyConsumptionStr + "</epass_waermewert> as numeric value!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    this.putError(estateId, "Can't read <epass_waermewert>" + heatingEnergyConsumptionStr + "</epass_waermewert> as numeric value! " + e.getLocalizedMessage());
                }
                // Demand and consumption go to separate attributes, so the certificate kind
                // decides which one is filled.
                if ((heatingEnergyConsumptionDouble != null) && (heatingEnergyConsumptionDouble > 0)) {
                    if (Energiepass.Epart.BEDARF.equals(energiepassPart)) {
                        DemandHeating.put(estate, heatingEnergyConsumptionDouble, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    } else if (Energiepass.Epart.VERBRAUCH.equals(energiepassPart)) {
                        ConsumptionHeating.put(estate, heatingEnergyConsumptionDouble, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    }
                }
            }
            // The certificate's build year is used only when none is stored or the stored one is
            // below 1, and it is passed as trimmed text.
            final Integer buildYear = BuildYear.getAsInteger(estate);
            if ((buildYear == null) || (buildYear < 1)) {
                BuildYear.put(estate, StringUtils.trimToNull(pass.getBaujahr()));
            }

            // specials for Austria energy certificate
            AustriaThermalHeatDemand.put(estate, pass.getHwbwert(), EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
            // The Austrian heat demand and efficiency factor are stored whenever a certificate
            // exists, regardless of its kind or whether its main value parsed.
            AustriaTotalEnergyEfficiencyFactor.put(estate, pass.getFgeewert());
        }
        if (zustandAngaben.getErschliessung() != null) {
            if (zustandAngaben.getErschliessung().getErschlAttr() != null) {
                final Erschliessung.ErschlAttr attr = zustandAngaben.getErschliessung().getErschlAttr();
                // Development state is set only for the four mapped values.
                if (Erschliessung.ErschlAttr.ORTSUEBLICHERSCHLOSSEN.equals(attr)) {
                    Development.put(estate, Development.Option.ACCORDING_LOCAL_PRACTICE);
                } else if (Erschliessung.ErschlAttr.TEILERSCHLOSSEN.equals(attr)) {
                    Development.put(estate, Development.Option.PARTIALLY);
                } else if (Erschliessung.ErschlAttr.UNERSCHLOSSEN.equals(attr)) {
                    Development.put(estate, Development.Option.UNDEVELOPED);
                } else if (Erschliessung.ErschlAttr.VOLLERSCHLOSSEN.equals(attr)) {
                    Development.put(estate, Development.Option.COMPLETELY);
                }
            }
        }
        if (zustandAngaben.getZustand() != null) {
            if (zustandAngaben.getZustand().getZustandArt() != null) {
                final Zustand.ZustandArt state = zustandAngaben.getZustand().getZustandArt();
                // Condition values map one to one, except that TEIL_VOLLSANIERT and VOLL_SANIERT
                // both give FULLY_REFURBISHED.
                if (Zustand.ZustandArt.ABRISSOBJEKT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.CONDEMNED);
                } else if (Zustand.ZustandArt.BAUFAELLIG.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.DILAPIDATED);
                } else if (Zustand.ZustandArt.ENTKERNT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.GUTTED);
                } else if (Zustand.ZustandArt.ERSTBEZUG.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.FIRST_OCCUPANCY);
                } else if (Zustand.ZustandArt.GEPFLEGT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.WELL_TENDED);
                } else if (Zustand.ZustandArt.MODERNISIERT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.MODERNIZED);
                } else if (Zustand.ZustandArt.NACH_VEREINBARUNG.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.AS_APPOINTED);
                } else if (Zustand.ZustandArt.NEUWERTIG.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.AS_GOOD_AS_NEW);
                } else if (Zustand.ZustandArt.PROJEKTIERT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.PROJECTED);
                } else if (Zustand.ZustandArt.ROHBAU.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.SHELL_CONSTRUCTION);
                } else if (Zustand.ZustandArt.SANIERUNGSBEDUERFTIG.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.COMPLETE_REFURBISHMENT_REQUIRED);
                } else if (Zustand.ZustandArt.TEIL_SANIERT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.PARTIALLY_REFURBISHED);
                } else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.FULLY_RENOVATED);
                } else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.PARTIAL_RENOVATION_REQUIRED);
                } else if (Zustand.ZustandArt.TEIL_VOLLSANIERT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.FULLY_REFURBISHED);
                } else if (Zustand.ZustandArt.VOLL_SANIERT.equals(state)) {
                    ConditionType.put(estate, ConditionType.Option.FULLY_REFURBISHED);
                }
            }
        }
    }
}
