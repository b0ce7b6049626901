/*
 * Lists the real-estate listing attributes the implementation supports, pairing each constant with
 * its attribute group, the AbstractAttribImpl subclass that handles it, and an English label
 * passed through marktr so translation tools can extract it. Constant names are built as group
 * name, one separator character and attribute name, and getAttribName and getTagName both rely on
 * that pattern by cutting the group prefix off name() and rebuilding a tag from the two halves.
 * createImpl builds a new handler through the class's no-argument constructor, and logs and
 * returns null when that fails. getTranslation hands the stored label to
 * OpenEstateUtils.getI18nString with an optional locale. All fields are final, and the constants
 * are kept in contiguous blocks per group, which fixes the order of values() and each ordinal.
 */
package com.jallalio.openestate.impl;

import static com.jallalio.openestate.impl.OpenEstateUtils.getI18nString;
import static com.jallalio.openestate.impl.OpenEstateUtils.makeCamelCase;
import static org.xnap.commons.i18n.I18n.marktr;

import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.administration.AccessBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.ApartmentNr;
import com.jallalio.openestate.impl.attribs.administration.AuctionCancellationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionCompulsory;
import com.jallalio.openestate.impl.attribs.administration.AuctionDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionModificationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRecordationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRepeated;
import com.jallalio.openestate.impl.attribs.administration.AuctionSplitted;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEnd;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.BuildableInShortTerm;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.BuildingPermissionAvailable;
import com.jallalio.openestate.impl.attribs.administration.ChargeBeginDate;
import com.jallalio.openestate.impl.attribs.administration.ChargeEndDate;
import com.jallalio.openestate.impl.attribs.administration.ChargeTimeUnit;
import com.jallalio.openestate.impl.attribs.administration.CommercialIndustries;
import com.jallalio.openestate.impl.attribs.administration.CommercialUse;
import com.jallalio.openestate.impl.attribs.administration.CommunalCode;
import com.jallalio.openestate.impl.attribs.administration.CommunalDistrict;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesFemale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesMale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesTotal;
import com.jallalio.openestate.impl.attribs.administration.CountRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtFileReference;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtName;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtNr;
import com.jallalio.openestate.impl.attribs.administration.DemolitionRequired;
import com.jallalio.openestate.impl.attribs.administration.EffectiveDate;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.administration.GenderOfRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.LandRegisterNr;
import com.jallalio.openestate.impl.attribs.administration.LocationInBuilding;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.Owner;
import com.jallalio.openestate.impl.attribs.administration.Parcel;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.administration.RegionalNotes;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.administration.RentedPercentage;
import com.jallalio.openestate.impl.attribs.administration.RoomsModifiable;
import com.jallalio.openestate.impl.attribs.administration.Skyscraper;
import com.jallalio.openestate.impl.attribs.administration.SubPlot;
import com.jallalio.openestate.impl.attribs.administration.Usage;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.condition.Age;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.condition.ConstructionPhase;
import com.jallalio.openestate.impl.attribs.condition.ContaminatedSites;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentPercentage;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.condition.RenovationPercentage;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.Keywords;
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
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BalconyTerraceDirection;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import com.jallalio.openestate.impl.attribs.features.Bowling;
import com.jallalio.openestate.impl.attribs.features.BreweryObligation;
import com.jallalio.openestate.impl.attribs.features.BroadbandInternet;
import com.jallalio.openestate.impl.attribs.features.BroadbandInternetSpeed;
import com.jallalio.openestate.impl.attribs.features.BuildingStyle;
import com.jallalio.openestate.impl.attribs.features.CanteenCafeteria;
import com.jallalio.openestate.impl.attribs.features.CeilingLoad;
import com.jallalio.openestate.impl.attribs.features.ChimneyPort;
import com.jallalio.openestate.impl.attribs.features.ClimateBuildingStandard;
import com.jallalio.openestate.impl.attribs.features.CommercialRooms;
import com.jallalio.openestate.impl.attribs.features.CommercialServices;
import com.jallalio.openestate.impl.attribs.features.Conservatory;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.DoorsInside;
import com.jallalio.openestate.impl.attribs.features.DoorsOutside;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.Equipment;
import com.jallalio.openestate.impl.attribs.features.Fireplace;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.FloorLoading;
import com.jallalio.openestate.impl.attribs.features.FlooringMaterial;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Glazing;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatformCapacity;
import com.jallalio.openestate.impl.attribs.features.LitUp;
import com.jallalio.openestate.impl.attribs.features.NinepinsAlley;
import com.jallalio.openestate.impl.attribs.features.OilSeparator;
import com.jallalio.openestate.impl.attribs.features.PermissionToCutDownTrees;
import com.jallalio.openestate.impl.attribs.features.Pit;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.ResidentialServices;
import com.jallalio.openestate.impl.attribs.features.RoofShape;
import com.jallalio.openestate.impl.attribs.features.Sauna;
import com.jallalio.openestate.impl.attribs.features.SecurityTechnology;
import com.jallalio.openestate.impl.attribs.features.ShuttersExteriorType;
import com.jallalio.openestate.impl.attribs.features.ShuttersInterior;
import com.jallalio.openestate.impl.attribs.features.ShuttersInteriorType;
import com.jallalio.openestate.impl.attribs.features.Solarium;
import com.jallalio.openestate.impl.attribs.features.SportsFacilities;
import com.jallalio.openestate.impl.attribs.features.StockOfTrees;
import com.jallalio.openestate.impl.attribs.features.SwimmingPool;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TelephoneAvailable;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.features.UndergroundLevel;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.features.Well;
import com.jallalio.openestate.impl.attribs.features.WellnessArea;
import com.jallalio.openestate.impl.attribs.features.Window;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.AtticArea;
import com.jallalio.openestate.impl.attribs.measures.BalconyArea;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.BasementArea;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CorridorArea;
import com.jallalio.openestate.impl.attribs.measures.CountBalconies;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountCommercialUnits;
import com.jallalio.openestate.impl.attribs.measures.CountConferenceRooms;
import com.jallalio.openestate.impl.attribs.measures.CountGuestTerraces;
import com.jallalio.openestate.impl.attribs.measures.CountGuestroomSeats;
import com.jallalio.openestate.impl.attribs.measures.CountGuestrooms;
import com.jallalio.openestate.impl.attribs.measures.CountLivingAndBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountLivingrooms;
import com.jallalio.openestate.impl.attribs.measures.CountLoggia;
import com.jallalio.openestate.impl.attribs.measures.CountOfficeUnits;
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
import com.jallalio.openestate.impl.attribs.measures.GrossArea;
import com.jallalio.openestate.impl.attribs.measures.GrossFloorArea;
import com.jallalio.openestate.impl.attribs.measures.GuestTerrace;
import com.jallalio.openestate.impl.attribs.measures.HeatableArea;
import com.jallalio.openestate.impl.attribs.measures.Height;
import com.jallalio.openestate.impl.attribs.measures.KitchenArea;
import com.jallalio.openestate.impl.attribs.measures.Length;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.measures.OfficeAreaPart;
import com.jallalio.openestate.impl.attribs.measures.OpenSpace;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.PlotForesideLength;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.measures.RentedArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.RetailArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
import com.jallalio.openestate.impl.attribs.measures.TerraceArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.measures.UtilizationNumber;
import com.jallalio.openestate.impl.attribs.measures.Width;
import com.jallalio.openestate.impl.attribs.prices.AdditionalRentalCharges;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeIncludingVat;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeRequired;
import com.jallalio.openestate.impl.attribs.prices.BasicRent;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceIncluded;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceObligation;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Conventioned;
import com.jallalio.openestate.impl.attribs.prices.DemolitionCosts;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.DevelopmentCosts;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.LeaseDuration;
import com.jallalio.openestate.impl.attribs.prices.LeasePerArea;
import com.jallalio.openestate.impl.attribs.prices.LowestBid;
import com.jallalio.openestate.impl.attribs.prices.MarketValue;
import com.jallalio.openestate.impl.attribs.prices.MonthlyMaintenanceFund;
import com.jallalio.openestate.impl.attribs.prices.Negotiable;
import com.jallalio.openestate.impl.attribs.prices.NetReturn;
import com.jallalio.openestate.impl.attribs.prices.PlusRegistrationFee;
import com.jallalio.openestate.impl.attribs.prices.PlusVat;
import com.jallalio.openestate.impl.attribs.prices.PriceProportionGround;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePriceOnAnnualRentalIncome;
import com.jallalio.openestate.impl.attribs.prices.PurchasePricePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceChargesPerArea;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceChargesPerArea;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeActualPerAnnum;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeDebitPerAnnum;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomePerMonth;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.SharedCapital;
import com.jallalio.openestate.impl.attribs.prices.SpecialOffer;
import com.jallalio.openestate.impl.attribs.prices.TakeoverCosts;
import com.jallalio.openestate.impl.attribs.prices.TotalMaintenanceFund;
import com.jallalio.openestate.impl.attribs.prices.UnconventionedPrice;
import com.jallalio.openestate.impl.attribs.prices.VatRate;
import com.jallalio.openestate.impl.attribs.prices.VatValue;
import com.jallalio.openestate.impl.attribs.prices.Vinculated;
import com.jallalio.openestate.impl.attribs.surroundings.Altitude;
import com.jallalio.openestate.impl.attribs.surroundings.CommercialZone;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToAirport;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBeach;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToCityCentre;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToCollege;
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
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToUniversity;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToWanderingArea;
import com.jallalio.openestate.impl.attribs.surroundings.Location;
import com.jallalio.openestate.impl.attribs.surroundings.NextTown;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyPossible;
import com.jallalio.openestate.impl.attribs.surroundings.View;
import com.jallalio.openestate.impl.attribs.surroundings.Zone;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This enumeration lists all implemented attributes.
 * <p>
 * Each attribute is associated with a group, an implementation class and a resource key.
 */
public enum OpenEstateAttrib implements Translatable {

	/**
	 * First constant, so ordinal 0 and the first element of values(). getAttribName drops the
	 * first 7 characters ("PRICES" is 6 long, plus the underscore) of PRICES_PURCHASE_PRICE and
	 * yields PURCHASE_PRICE. Any new constant in this block must keep the PRICES_ prefix or that
	 * cut lands in the wrong place.
	 */
	PRICES_PURCHASE_PRICE(
			OpenEstateAttribGroup.PRICES,
			PurchasePrice.class,
			marktr("purchase price")),
	/**
	 * The label is the English source text; marktr returns it unchanged, so the same string is
	 * both the displayed fallback and the key getI18nString looks up.
	 */
	PRICES_PURCHASE_PRICE_PER_AREA(
			OpenEstateAttribGroup.PRICES,
			PurchasePricePerArea.class,
			marktr("purchase price per sqm")),
	/**
	 * Attribute name after the 7-character cut is PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, which
	 * getTagName camel-cases and appends to the camel-cased group name after an underscore.
	 */
	PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME(
			OpenEstateAttribGroup.PRICES,
			PurchasePriceOnAnnualRentalIncome.class,
			marktr("buying price based on annual rental income")),
	/**
	 * Paired with the per-area variant below; each constant names its own handler class, so the
	 * two values are created and stored independently by createImpl.
	 */
	PRICES_RENT_EXCLUDING_SERVICE_CHARGES(
			OpenEstateAttribGroup.PRICES,
			RentExcludingServiceCharges.class,
			marktr("rent (excluding service charges)")),
	PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA(
			OpenEstateAttribGroup.PRICES,
			RentExcludingServiceChargesPerArea.class,
			marktr("rent per sqm (excluding service charges)")),
	/**
	 * getAttribName yields BASIC_RENT, i.e. "PRICES_BASIC_RENT" with characters 0 to 6 removed.
	 */
	PRICES_BASIC_RENT(
			OpenEstateAttribGroup.PRICES,
			BasicRent.class,
			marktr("basic rent")),
	PRICES_RENT_INCLUDING_SERVICE_CHARGES(
			OpenEstateAttribGroup.PRICES,
			RentIncludingServiceCharges.class,
			marktr("rent including service charges")),
	PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA(
			OpenEstateAttribGroup.PRICES,
			RentIncludingServiceChargesPerArea.class,
			marktr("rent including service charges per sqm")),
	/**
	 * The flat rate and the period it refers to (next constant) are separate attributes with
	 * separate handler classes; nothing here links them.
	 */
	PRICES_RENT_FLAT_RATE(
			OpenEstateAttribGroup.PRICES,
			RentFlatRate.class,
			marktr("rent flat rate")),
	PRICES_RENT_FLAT_RATE_PER(
			OpenEstateAttribGroup.PRICES,
			RentFlatRatePer.class,
			marktr("rent flat rate per")),
	PRICES_ADDITIONAL_RENTAL_CHARGES(
			OpenEstateAttribGroup.PRICES,
			AdditionalRentalCharges.class,
			marktr("additional rental charges")),
	/**
	 * Three lease attributes follow in a row; their attribute names after the prefix cut are
	 * LEASE, LEASE_PER_AREA and LEASE_DURATION.
	 */
	PRICES_LEASE(
			OpenEstateAttribGroup.PRICES,
			Lease.class,
			marktr("lease")),
	PRICES_LEASE_PER_AREA(
			OpenEstateAttribGroup.PRICES,
			LeasePerArea.class,
			marktr("lease per sqm")),
	PRICES_LEASE_DURATION(
			OpenEstateAttribGroup.PRICES,
			LeaseDuration.class,
			marktr("lease duration")),
	/**
	 * A new AbstractAttribImpl instance is made on every createImpl call for this constant, since
	 * the enum keeps only the class and no cached instance.
	 */
	PRICES_PLUS_VAT(
			OpenEstateAttribGroup.PRICES,
			PlusVat.class,
			marktr("plus VAT")),
	PRICES_VAT_RATE(
			OpenEstateAttribGroup.PRICES,
			VatRate.class,
			marktr("VAT rate")),
	PRICES_VAT_VALUE(
			OpenEstateAttribGroup.PRICES,
			VatValue.class,
			marktr("value added tax")),
	PRICES_PLUS_REGISTRATION_FEE(
			OpenEstateAttribGroup.PRICES,
			PlusRegistrationFee.class,
			marktr("plus registration fee")),
	PRICES_CAR_PARKING_SPACE_INCLUDED(
			OpenEstateAttribGroup.PRICES,
			CarParkingSpaceIncluded.class,
			marktr("car parking space included")),
	/**
	 * getAttribName returns UNCONVENTIONED_PRICE; the group part comes from
	 * OpenEstateAttribGroup.PRICES.name(), so renaming that group constant would change both this
	 * attribute name and its tag name.
	 */
	PRICES_UNCONVENTIONED_PRICE(
			OpenEstateAttribGroup.PRICES,
			UnconventionedPrice.class,
			marktr("unconventioned price")),
	PRICES_CONVENTIONED(
			OpenEstateAttribGroup.PRICES,
			Conventioned.class,
			marktr("conventioned")),
	PRICES_VINCULATED(
			OpenEstateAttribGroup.PRICES,
			Vinculated.class,
			marktr("vinculated")),
	PRICES_MARKET_VALUE(
			OpenEstateAttribGroup.PRICES,
			MarketValue.class,
			marktr("market value")),
	/**
	 * isGroup(OpenEstateAttribGroup.PRICES) is true for this constant and for each of the 49
	 * constants in this block, since each passes that same group.
	 */
	PRICES_LOWEST_BID(
			OpenEstateAttribGroup.PRICES,
			LowestBid.class,
			marktr("lowest bid")),
	PRICES_SERVICE_CHARGES(
			OpenEstateAttribGroup.PRICES,
			ServiceCharges.class,
			marktr("service charges")),
	PRICES_HEATING_COSTS(
			OpenEstateAttribGroup.PRICES,
			HeatingCosts.class,
			marktr("heating costs")),
	PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS(
			OpenEstateAttribGroup.PRICES,
			ServiceChargesIncludingHeatingCosts.class,
			marktr("service charges including heating costs")),
	/**
	 * The label phrase differs from the constant name; getTagName is built only from name() and
	 * the group, so the label text never affects the tag.
	 */
	PRICES_NEGOTIABLE(
			OpenEstateAttribGroup.PRICES,
			Negotiable.class,
			marktr("price is negotiable")),
	PRICES_SPECIAL_OFFER(
			OpenEstateAttribGroup.PRICES,
			SpecialOffer.class,
			marktr("special offer")),
	PRICES_COMMON_CHARGE(
			OpenEstateAttribGroup.PRICES,
			CommonCharge.class,
			marktr("common charge / condo fee")),
	PRICES_TAKEOVER_COSTS(
			OpenEstateAttribGroup.PRICES,
			TakeoverCosts.class,
			marktr("takeover costs")),
	/**
	 * getAttribName yields MONTHLY_MAINTENANCE_FUND, 24 characters cut from a 31-character name
	 * after removing the 7-character prefix.
	 */
	PRICES_MONTHLY_MAINTENANCE_FUND(
			OpenEstateAttribGroup.PRICES,
			MonthlyMaintenanceFund.class,
			marktr("share of maintenance (sinking) fund per month")),
	PRICES_TOTAL_MAINTENANCE_FUND(
			OpenEstateAttribGroup.PRICES,
			TotalMaintenanceFund.class,
			marktr("amount of maintenance (sinking) fund")),
	PRICES_NET_RETURN(
			OpenEstateAttribGroup.PRICES,
			NetReturn.class,
			marktr("net return (in %)")),
	/**
	 * The actual and target rental income constants use distinct labels and handler classes, so
	 * each translates and serializes on its own.
	 */
	PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM(
			OpenEstateAttribGroup.PRICES,
			RentalIncomeActualPerAnnum.class,
			marktr("actual rental income per annum")),
	PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM(
			OpenEstateAttribGroup.PRICES,
			RentalIncomeDebitPerAnnum.class,
			marktr("target rental income per annum")),
	PRICES_RENTAL_INCOME_PER_MONTH(
			OpenEstateAttribGroup.PRICES,
			RentalIncomePerMonth.class,
			marktr("monthly rental income")),
	PRICES_SHARED_CAPITAL(
			OpenEstateAttribGroup.PRICES,
			SharedCapital.class,
			marktr("shared capital")),
	/**
	 * Parking-space price attributes sit in the PRICES group, while the parking area and type sit
	 * under MEASURES, so isGroup separates them even though they concern the same subject.
	 */
	PRICES_CAR_PARKING_SPACE_RENT(
			OpenEstateAttribGroup.PRICES,
			CarParkingSpaceRent.class,
			marktr("car space rent")),
	PRICES_CAR_PARKING_SPACE_PRICE(
			OpenEstateAttribGroup.PRICES,
			CarParkingSpacePrice.class,
			marktr("purchase price for car parking space")),
	PRICES_CAR_PARKING_SPACE_OBLIGATION(
			OpenEstateAttribGroup.PRICES,
			CarParkingSpaceObligation.class,
			marktr("obligation to takeover car parking space")),
	PRICES_PRICE_PROPORTION_GROUND(
			OpenEstateAttribGroup.PRICES,
			PriceProportionGround.class,
			marktr("price proportion of the plot")),
	PRICES_DEVELOPMENT_COSTS(
			OpenEstateAttribGroup.PRICES,
			DevelopmentCosts.class,
			marktr("development costs")),
	PRICES_DEMOLITION_COSTS(
			OpenEstateAttribGroup.PRICES,
			DemolitionCosts.class,
			marktr("demolition costs")),
	/**
	 * Two deposit constants follow each other with their own handler classes; attribute names
	 * after the cut are DEPOSIT and DEPOSIT_AMOUNT.
	 */
	PRICES_DEPOSIT(
			OpenEstateAttribGroup.PRICES,
			Deposit.class,
			marktr("deposit")),
	PRICES_DEPOSIT_AMOUNT(
			OpenEstateAttribGroup.PRICES,
			DepositAmount.class,
			marktr("deposit (amount)")),
	PRICES_AGENT_FEE(
			OpenEstateAttribGroup.PRICES,
			AgentFee.class,
			marktr("agent fee / commission")),
	PRICES_AGENT_FEE_INCLUDING_VAT(
			OpenEstateAttribGroup.PRICES,
			AgentFeeIncludingVat.class,
			marktr("agent fee including VAT")),
	/**
	 * Last constant of the PRICES block at ordinal 48; the block holds 49 constants.
	 */
	PRICES_AGENT_FEE_REQUIRED(
			OpenEstateAttribGroup.PRICES,
			AgentFeeRequired.class,
			marktr("agent fee required")),

	/**
	 * First MEASURES constant, at ordinal 49. getAttribName removes 9 characters ("MEASURES" is 8,
	 * plus the underscore) and yields TOTAL_AREA.
	 */
	MEASURES_TOTAL_AREA(
			OpenEstateAttribGroup.MEASURES,
			TotalArea.class,
			marktr("total area")),
	MEASURES_GROSS_AREA(
			OpenEstateAttribGroup.MEASURES,
			GrossArea.class,
			marktr("gross area")),
	/**
	 * Attribute name RESIDENTIAL_AREA; getTagName joins makeCamelCase("MEASURES") and
	 * makeCamelCase("RESIDENTIAL_AREA") with an underscore.
	 */
	MEASURES_RESIDENTIAL_AREA(
			OpenEstateAttribGroup.MEASURES,
			ResidentialArea.class,
			marktr("residential area")),
	MEASURES_KITCHEN_AREA(
			OpenEstateAttribGroup.MEASURES,
			KitchenArea.class,
			marktr("kitchen area")),
	MEASURES_CORRIDOR_AREA(
			OpenEstateAttribGroup.MEASURES,
			CorridorArea.class,
			marktr("corridor area")),
	MEASURES_COUNT_RESIDENTIAL_UNITS(
			OpenEstateAttribGroup.MEASURES,
			CountResidentialUnits.class,
			marktr("number of residential units")),
	/**
	 * A 9-character cut of MEASURES_COUNT_ROOMS leaves COUNT_ROOMS, so the COUNT_ part stays in
	 * the attribute name and tag name.
	 */
	MEASURES_COUNT_ROOMS(
			OpenEstateAttribGroup.MEASURES,
			CountRooms.class,
			marktr("number of rooms")),
	MEASURES_COUNT_BATHROOMS(
			OpenEstateAttribGroup.MEASURES,
			CountBathrooms.class,
			marktr("number of bathrooms")),
	MEASURES_COUNT_LIVINGROOMS(
			OpenEstateAttribGroup.MEASURES,
			CountLivingrooms.class,
			marktr("number of living rooms")),
	MEASURES_COUNT_BEDROOMS(
			OpenEstateAttribGroup.MEASURES,
			CountBedrooms.class,
			marktr("number of bedrooms")),
	/**
	 * getAttribName yields COUNT_LIVING_AND_BEDROOMS; the constant name is unrelated to how the
	 * label phrases it, as only name() feeds the tag.
	 */
	MEASURES_COUNT_LIVING_AND_BEDROOMS(
			OpenEstateAttribGroup.MEASURES,
			CountLivingAndBedrooms.class,
			marktr("number of living / bed rooms")),
	MEASURES_COUNT_SEPARATE_TOILETS(
			OpenEstateAttribGroup.MEASURES,
			CountSeparateToilets.class,
			marktr("number of separate toilets")),
	MEASURES_COUNT_BALCONIES(
			OpenEstateAttribGroup.MEASURES,
			CountBalconies.class,
			marktr("number of balconies")),
	MEASURES_BALCONY_AREA(
			OpenEstateAttribGroup.MEASURES,
			BalconyArea.class,
			marktr("balcony area")),
	MEASURES_COUNT_TERRACES(
			OpenEstateAttribGroup.MEASURES,
			CountTerraces.class,
			marktr("number of terraces")),
	MEASURES_TERRACE_AREA(
			OpenEstateAttribGroup.MEASURES,
			TerraceArea.class,
			marktr("terrace area")),
	/**
	 * The label is looked up verbatim by getI18nString, so changing its wording here also changes
	 * the lookup key the translation catalogue must contain.
	 */
	MEASURES_COUNT_LOGGIA(
			OpenEstateAttribGroup.MEASURES,
			CountLoggia.class,
			marktr("number of loggia")),
	MEASURES_COMMERCIAL_AREA(
			OpenEstateAttribGroup.MEASURES,
			CommercialArea.class,
			marktr("commercial area")),
	MEASURES_COUNT_COMMERCIAL_UNITS(
			OpenEstateAttribGroup.MEASURES,
			CountCommercialUnits.class,
			marktr("number of commercial units")),
	MEASURES_RETAIL_AREA(
			OpenEstateAttribGroup.MEASURES,
			RetailArea.class,
			marktr("retail area")),
	MEASURES_STORAGE_AREA(
			OpenEstateAttribGroup.MEASURES,
			StorageArea.class,
			marktr("storage area")),
	MEASURES_SALES_AREA(
			OpenEstateAttribGroup.MEASURES,
			SalesArea.class,
			marktr("sales area")),
	MEASURES_ADMINISTRATION_AREA(
			OpenEstateAttribGroup.MEASURES,
			AdministrationArea.class,
			marktr("administration area")),
	/**
	 * Front window area and length are two attributes with separate handler classes; attribute
	 * names after the cut are FRONT_WINDOW_AREA and FRONT_WINDOW_LENGTH.
	 */
	MEASURES_FRONT_WINDOW_AREA(
			OpenEstateAttribGroup.MEASURES,
			FrontWindowArea.class,
			marktr("front window (area)")),
	MEASURES_FRONT_WINDOW_LENGTH(
			OpenEstateAttribGroup.MEASURES,
			FrontWindowLength.class,
			marktr("front window (length)")),
	MEASURES_OFFICE_AREA(
			OpenEstateAttribGroup.MEASURES,
			OfficeArea.class,
			marktr("office area")),
	/**
	 * getAttribName yields OFFICE_AREA_PART, distinct from OFFICE_AREA on the previous constant,
	 * so their tag names differ too.
	 */
	MEASURES_OFFICE_AREA_PART(
			OpenEstateAttribGroup.MEASURES,
			OfficeAreaPart.class,
			marktr("part of office area")),
	MEASURES_COUNT_OFFICE_UNITS(
			OpenEstateAttribGroup.MEASURES,
			CountOfficeUnits.class,
			marktr("number of office units")),
	MEASURES_PLOT_AREA(
			OpenEstateAttribGroup.MEASURES,
			PlotArea.class,
			marktr("plot area")),
	MEASURES_PLOT_FORESIDE_LENGTH(
			OpenEstateAttribGroup.MEASURES,
			PlotForesideLength.class,
			marktr("plot foreside length")),
	MEASURES_GARDEN_AREA(
			OpenEstateAttribGroup.MEASURES,
			GardenArea.class,
			marktr("garden area")),
	/**
	 * The label omits any unit or noun; translations for this attribute come only from that short
	 * key.
	 */
	MEASURES_DIVISIBLE_FROM_AREA(
			OpenEstateAttribGroup.MEASURES,
			DivisibleFromArea.class,
			marktr("divisible from")),
	MEASURES_SEATING_AREA(
			OpenEstateAttribGroup.MEASURES,
			SeatingArea.class,
			marktr("seating area")),
	/**
	 * Despite sitting in MEASURES, the attribute name is GUEST_TERRACE with no COUNT_ part; the
	 * count of guest terraces is the next constant.
	 */
	MEASURES_GUEST_TERRACE(
			OpenEstateAttribGroup.MEASURES,
			GuestTerrace.class,
			marktr("guest terrace")),
	MEASURES_COUNT_GUEST_TERRACES(
			OpenEstateAttribGroup.MEASURES,
			CountGuestTerraces.class,
			marktr("number of guest terraces")),
	MEASURES_COUNT_GUESTROOM_SEATS(
			OpenEstateAttribGroup.MEASURES,
			CountGuestroomSeats.class,
			marktr("number of guestroom seats")),
	MEASURES_COUNT_GUESTROOMS(
			OpenEstateAttribGroup.MEASURES,
			CountGuestrooms.class,
			marktr("number of guestrooms")),
	MEASURES_COUNT_BEDS(
			OpenEstateAttribGroup.MEASURES,
			CountBeds.class,
			marktr("number of beds")),
	MEASURES_COUNT_CONFERENCE_ROOMS(
			OpenEstateAttribGroup.MEASURES,
			CountConferenceRooms.class,
			marktr("number of conference rooms")),
	MEASURES_COUNT_PARKING_SPACES(
			OpenEstateAttribGroup.MEASURES,
			CountParkingSpaces.class,
			marktr("number of parking spaces")),
	/**
	 * Parking area and parking type both belong to MEASURES; getGroupName returns "MEASURES" for
	 * both.
	 */
	MEASURES_CAR_PARKING_AREA(
			OpenEstateAttribGroup.MEASURES,
			CarParkingArea.class,
			marktr("car parking area")),
	MEASURES_CAR_PARKING_TYPE(
			OpenEstateAttribGroup.MEASURES,
			CarParkingType.class,
			marktr("type of car parking space")),
	MEASURES_USABLE_AREA(
			OpenEstateAttribGroup.MEASURES,
			UsableArea.class,
			marktr("usable area")),
	MEASURES_OPEN_SPACE(
			OpenEstateAttribGroup.MEASURES,
			OpenSpace.class,
			marktr("open space")),
	MEASURES_BASEMENT_AREA(
			OpenEstateAttribGroup.MEASURES,
			BasementArea.class,
			marktr("basement area")),
	MEASURES_RENTABLE_AREA(
			OpenEstateAttribGroup.MEASURES,
			RentableArea.class,
			marktr("rentable area")),
	MEASURES_ATTIC_AREA(
			OpenEstateAttribGroup.MEASURES,
			AtticArea.class,
			marktr("attic area")),
	MEASURES_RENTED_AREA(
			OpenEstateAttribGroup.MEASURES,
			RentedArea.class,
			marktr("rented area")),
	MEASURES_HEATABLE_AREA(
			OpenEstateAttribGroup.MEASURES,
			HeatableArea.class,
			marktr("heatable area")),
	MEASURES_REMAINING_AREAS(
			OpenEstateAttribGroup.MEASURES,
			RemainingAreas.class,
			marktr("remaining areas")),
	/**
	 * getAttribName yields CUBATURE_VOLUME, while the label text is only "cubature"; labels and
	 * names vary independently.
	 */
	MEASURES_CUBATURE_VOLUME(
			OpenEstateAttribGroup.MEASURES,
			CubatureVolume.class,
			marktr("cubature")),
	MEASURES_CUBIC_INDEX(
			OpenEstateAttribGroup.MEASURES,
			CubicIndex.class,
			marktr("cubic index")),
	MEASURES_BASE_AREA_INDEX(
			OpenEstateAttribGroup.MEASURES,
			BaseAreaIndex.class,
			marktr("base area index")),
	MEASURES_FLOOR_AREA_INDEX(
			OpenEstateAttribGroup.MEASURES,
			FloorAreaIndex.class,
			marktr("floor area index")),
	MEASURES_GROSS_FLOOR_AREA(
			OpenEstateAttribGroup.MEASURES,
			GrossFloorArea.class,
			marktr("gross floor area")),
	/**
	 * isGroup(OpenEstateAttribGroup.MEASURES) is true here, and false for the same comparison
	 * against any other group constant.
	 */
	MEASURES_UTILIZATION_NUMBER(
			OpenEstateAttribGroup.MEASURES,
			UtilizationNumber.class,
			marktr("utilization number")),
	MEASURES_WIDTH(
			OpenEstateAttribGroup.MEASURES,
			Width.class,
			marktr("width")),
	MEASURES_LENGTH(
			OpenEstateAttribGroup.MEASURES,
			Length.class,
			marktr("length")),
	/**
	 * Last MEASURES constant at ordinal 107; the block holds 59 constants.
	 */
	MEASURES_HEIGHT(
			OpenEstateAttribGroup.MEASURES,
			Height.class,
			marktr("height")),

	/**
	 * First FEATURES constant, ordinal 108. getAttribName cuts 9 characters ("FEATURES" plus
	 * underscore) and yields EQUIPMENT.
	 */
	FEATURES_EQUIPMENT(
			OpenEstateAttribGroup.FEATURES,
			Equipment.class,
			marktr("type of equipment")),
	/**
	 * Attribute name FLOOR; the related COUNT_FLOORS follows, and both use their own handler
	 * classes.
	 */
	FEATURES_FLOOR(
			OpenEstateAttribGroup.FEATURES,
			Floor.class,
			marktr("floor")),
	FEATURES_COUNT_FLOORS(
			OpenEstateAttribGroup.FEATURES,
			CountFloors.class,
			marktr("total number of floors")),
	FEATURES_TYPE_OF_HEATING(
			OpenEstateAttribGroup.FEATURES,
			TypeOfHeating.class,
			marktr("type of heating")),
	FEATURES_TYPE_OF_BEACONING(
			OpenEstateAttribGroup.FEATURES,
			TypeOfBeaconing.class,
			marktr("type of beaconing")),
	FEATURES_FLOORING_MATERIAL(
			OpenEstateAttribGroup.FEATURES,
			FlooringMaterial.class,
			marktr("flooring material")),
	/**
	 * getAttribName yields CLIMATE_BUILDING_STANDARD, and the tag is the camel-cased group, an
	 * underscore, and that camel-cased name.
	 */
	FEATURES_CLIMATE_BUILDING_STANDARD(
			OpenEstateAttribGroup.FEATURES,
			ClimateBuildingStandard.class,
			marktr("climate-house standard")),
	FEATURES_BUILDING_STYLE(
			OpenEstateAttribGroup.FEATURES,
			BuildingStyle.class,
			marktr("building style")),
	FEATURES_KITCHEN(
			OpenEstateAttribGroup.FEATURES,
			Kitchen.class,
			marktr("kitchen")),
	FEATURES_BATHROOM(
			OpenEstateAttribGroup.FEATURES,
			Bathroom.class,
			marktr("bathroom")),
	/**
	 * Shares the label "further rooms" with the commercial constant below, so getTranslation
	 * returns the same text for both; only the constant, handler class and tag name tell them
	 * apart.
	 */
	FEATURES_RESIDENTIAL_ROOMS(
			OpenEstateAttribGroup.FEATURES,
			ResidentialRooms.class,
			marktr("further rooms")),
	/**
	 * Same label as the residential constant above; attribute name COMMERCIAL_ROOMS keeps the tag
	 * name distinct.
	 */
	FEATURES_COMMERCIAL_ROOMS(
			OpenEstateAttribGroup.FEATURES,
			CommercialRooms.class,
			marktr("further rooms")),
	FEATURES_CANTEEN_CAFETERIA(
			OpenEstateAttribGroup.FEATURES,
			CanteenCafeteria.class,
			marktr("canteen / cafeteria")),
	/**
	 * Shares the label "services" with FEATURES_COMMERCIAL_SERVICES; both translations come from
	 * one key.
	 */
	FEATURES_RESIDENTIAL_SERVICES(
			OpenEstateAttribGroup.FEATURES,
			ResidentialServices.class,
			marktr("services")),
	/**
	 * Same label as the residential services constant; attribute names are RESIDENTIAL_SERVICES
	 * and COMMERCIAL_SERVICES.
	 */
	FEATURES_COMMERCIAL_SERVICES(
			OpenEstateAttribGroup.FEATURES,
			CommercialServices.class,
			marktr("services")),
	FEATURES_SECURITY_TECHNOLOGY(
			OpenEstateAttribGroup.FEATURES,
			SecurityTechnology.class,
			marktr("security technology")),
	FEATURES_APPLICABILITY(
			OpenEstateAttribGroup.FEATURES,
			Applicability.class,
			marktr("applicability")),
	FEATURES_BARRIER_FREE(
			OpenEstateAttribGroup.FEATURES,
			BarrierFree.class,
			marktr("barrier-free")),
	FEATURES_LIFT(
			OpenEstateAttribGroup.FEATURES,
			Lift.class,
			marktr("lift")),
	FEATURES_BASEMENT(
			OpenEstateAttribGroup.FEATURES,
			Basement.class,
			marktr("basement")),
	/**
	 * getAttribName yields UNDERGROUND_LEVEL; the label phrase is built differently and plays no
	 * part in the tag.
	 */
	FEATURES_UNDERGROUND_LEVEL(
			OpenEstateAttribGroup.FEATURES,
			UndergroundLevel.class,
			marktr("with an underground level")),
	FEATURES_GARDEN_USE(
			OpenEstateAttribGroup.FEATURES,
			GardenUse.class,
			marktr("garden / -use")),
	FEATURES_CONSERVATORY(
			OpenEstateAttribGroup.FEATURES,
			Conservatory.class,
			marktr("conservatory")),
	FEATURES_BALCONY_TERRACE(
			OpenEstateAttribGroup.FEATURES,
			BalconyTerrace.class,
			marktr("balcony / terrace")),
	/**
	 * Direction is a separate attribute from BALCONY_TERRACE, with its own handler class, so a
	 * caller can hold one without the other.
	 */
	FEATURES_BALCONY_TERRACE_DIRECTION(
			OpenEstateAttribGroup.FEATURES,
			BalconyTerraceDirection.class,
			marktr("direction balcony / terrace")),
	FEATURES_TECHNICS(
			OpenEstateAttribGroup.FEATURES,
			Technics.class,
			marktr("technics")),
	FEATURES_BROADBAND_INTERNET(
			OpenEstateAttribGroup.FEATURES,
			BroadbandInternet.class,
			marktr("broadband internet")),
	FEATURES_BROADBAND_INTERNET_SPEED(
			OpenEstateAttribGroup.FEATURES,
			BroadbandInternetSpeed.class,
			marktr("broadband speed")),
	/**
	 * The unit appears only inside the label; the attribute name after the cut is
	 * ELECTRICAL_CONNECTION_VALUE with no unit.
	 */
	FEATURES_ELECTRICAL_CONNECTION_VALUE(
			OpenEstateAttribGroup.FEATURES,
			ElectricalConnectionValue.class,
			marktr("electrical connection value (in kW)")),
	FEATURES_GLAZING(
			OpenEstateAttribGroup.FEATURES,
			Glazing.class,
			marktr("glazing")),
	FEATURES_LIT_UP(
			OpenEstateAttribGroup.FEATURES,
			LitUp.class,
			marktr("lit-up")),
	FEATURES_FURNISHED(
			OpenEstateAttribGroup.FEATURES,
			Furnished.class,
			marktr("furnished")),
	FEATURES_AIR_CONDITIONED(
			OpenEstateAttribGroup.FEATURES,
			AirConditioned.class,
			marktr("air-conditioned")),
	FEATURES_CHIMNEY_PORT(
			OpenEstateAttribGroup.FEATURES,
			ChimneyPort.class,
			marktr("chimney port")),
	FEATURES_FIREPLACE(
			OpenEstateAttribGroup.FEATURES,
			Fireplace.class,
			marktr("fireplace (type)")),
	FEATURES_WINDOW(
			OpenEstateAttribGroup.FEATURES,
			Window.class,
			marktr("window")),
	/**
	 * Interior shutters appear twice, as SHUTTERS_INTERIOR here and SHUTTERS_INTERIOR_TYPE below,
	 * each with its own label and handler class.
	 */
	FEATURES_SHUTTERS_INTERIOR(
			OpenEstateAttribGroup.FEATURES,
			ShuttersInterior.class,
			marktr("interior shutters")),
	FEATURES_SHUTTERS_EXTERIOR_TYPE(
			OpenEstateAttribGroup.FEATURES,
			ShuttersExteriorType.class,
			marktr("exterior shutters")),
	FEATURES_SHUTTERS_INTERIOR_TYPE(
			OpenEstateAttribGroup.FEATURES,
			ShuttersInteriorType.class,
			marktr("interior shutters (type)")),
	FEATURES_DOORS_OUTSIDE(
			OpenEstateAttribGroup.FEATURES,
			DoorsOutside.class,
			marktr("doors (outside)")),
	FEATURES_DOORS_INSIDE(
			OpenEstateAttribGroup.FEATURES,
			DoorsInside.class,
			marktr("doors (inside)")),
	FEATURES_ROOF_SHAPE(
			OpenEstateAttribGroup.FEATURES,
			RoofShape.class,
			marktr("roof shape")),
	FEATURES_WAREHOUSE_HEIGHT(
			OpenEstateAttribGroup.FEATURES,
			WarehouseHeight.class,
			marktr("warehouse height")),
	/**
	 * The unit is part of the lookup key, so translation catalogues must contain the label with
	 * the unit text exactly as written.
	 */
	FEATURES_FLOOR_LOADING(
			OpenEstateAttribGroup.FEATURES,
			FloorLoading.class,
			marktr("floor loading (kg/sqm)")),
	FEATURES_CEILING_LOAD(
			OpenEstateAttribGroup.FEATURES,
			CeilingLoad.class,
			marktr("ceiling load (in kg/sqm)")),
	FEATURES_CRANE(
			OpenEstateAttribGroup.FEATURES,
			Crane.class,
			marktr("crane")),
	/**
	 * Crane and its lifting capacity are two attributes; the capacity label is looked up exactly
	 * as written, spacing included.
	 */
	FEATURES_CRANE_LIFTING_CAPACITY(
			OpenEstateAttribGroup.FEATURES,
			CraneLiftingCapacity.class,
			marktr("crane lifting capacity(in kg)")),
	FEATURES_LIFTING_PLATFORM(
			OpenEstateAttribGroup.FEATURES,
			LiftingPlatform.class,
			marktr("lifting platform")),
	FEATURES_LIFTING_PLATFORM_CAPACITY(
			OpenEstateAttribGroup.FEATURES,
			LiftingPlatformCapacity.class,
			marktr("lifting platform capacity (in kg)")),
	FEATURES_FREIGHT_ELEVATOR(
			OpenEstateAttribGroup.FEATURES,
			FreightElevator.class,
			marktr("freight elevator")),
	/**
	 * Attribute name FREIGHT_ELEVATOR_CAPACITY after the 9-character cut.
	 */
	FEATURES_FREIGHT_ELEVATOR_CAPACITY(
			OpenEstateAttribGroup.FEATURES,
			FreightElevatorCapacity.class,
			marktr("freight elevator capacity (in kg)")),
	FEATURES_RAMP(
			OpenEstateAttribGroup.FEATURES,
			Ramp.class,
			marktr("ramp")),
	FEATURES_PIT(
			OpenEstateAttribGroup.FEATURES,
			Pit.class,
			marktr("pit")),
	FEATURES_OIL_SEPARATOR(
			OpenEstateAttribGroup.FEATURES,
			OilSeparator.class,
			marktr("oil separator")),
	FEATURES_TELEPHONE_AVAILABLE(
			OpenEstateAttribGroup.FEATURES,
			TelephoneAvailable.class,
			marktr("telephone available")),
	FEATURES_ATTACHED_GASTRONOMY(
			OpenEstateAttribGroup.FEATURES,
			AttachedGastronomy.class,
			marktr("attached gastronomy")),
	FEATURES_WELLNESS_AREA(
			OpenEstateAttribGroup.FEATURES,
			WellnessArea.class,
			marktr("wellness area")),
	FEATURES_BREWERY_OBLIGATION(
			OpenEstateAttribGroup.FEATURES,
			BreweryObligation.class,
			marktr("brewery obligation")),
	FEATURES_SPORTS_FACILITIES(
			OpenEstateAttribGroup.FEATURES,
			SportsFacilities.class,
			marktr("sports facilities")),
	/**
	 * Ninepins alley and bowling are separate constants with separate handler classes and labels.
	 */
	FEATURES_NINEPINS_ALLEY(
			OpenEstateAttribGroup.FEATURES,
			NinepinsAlley.class,
			marktr("ninepins alley")),
	FEATURES_BOWLING(
			OpenEstateAttribGroup.FEATURES,
			Bowling.class,
			marktr("bowling")),
	FEATURES_SAUNA(
			OpenEstateAttribGroup.FEATURES,
			Sauna.class,
			marktr("sauna")),
	FEATURES_SWIMMING_POOL(
			OpenEstateAttribGroup.FEATURES,
			SwimmingPool.class,
			marktr("swimming pool")),
	FEATURES_SOLARIUM(
			OpenEstateAttribGroup.FEATURES,
			Solarium.class,
			marktr("solarium")),
	FEATURES_WELL(
			OpenEstateAttribGroup.FEATURES,
			Well.class,
			marktr("well")),
	FEATURES_STOCK_OF_TREES(
			OpenEstateAttribGroup.FEATURES,
			StockOfTrees.class,
			marktr("stock of trees")),
	/**
	 * Last FEATURES constant at ordinal 174; the block holds 67 constants.
	 */
	FEATURES_PERMISSION_TO_CUT_DOWN_TREES(
			OpenEstateAttribGroup.FEATURES,
			PermissionToCutDownTrees.class,
			marktr("permission to cut down trees")),

	/**
	 * First CONDITION constant, ordinal 175. getAttribName cuts 10 characters ("CONDITION" is 9,
	 * plus the underscore) and yields BUILD_YEAR.
	 */
	CONDITION_BUILD_YEAR(
			OpenEstateAttribGroup.CONDITION,
			BuildYear.class,
			marktr("year of construction")),
	CONDITION_AGE(
			OpenEstateAttribGroup.CONDITION,
			Age.class,
			marktr("age")),
	/**
	 * The group word appears twice; the cut removes only the first "CONDITION_", so getAttribName
	 * yields CONDITION_TYPE.
	 */
	CONDITION_CONDITION_TYPE(
			OpenEstateAttribGroup.CONDITION,
			ConditionType.class,
			marktr("type of condition")),
	CONDITION_CONSTRUCTION_PHASE(
			OpenEstateAttribGroup.CONDITION,
			ConstructionPhase.class,
			marktr("construction phase")),
	CONDITION_REFURBISHMENT_YEAR(
			OpenEstateAttribGroup.CONDITION,
			RefurbishmentYear.class,
			marktr("year of refurbishment")),
	/**
	 * The percent sign sits only in the label; the attribute name REFURBISHMENT_PERCENTAGE carries
	 * no symbol into the tag.
	 */
	CONDITION_REFURBISHMENT_PERCENTAGE(
			OpenEstateAttribGroup.CONDITION,
			RefurbishmentPercentage.class,
			marktr("refurbishment (in %)")),
	CONDITION_RENOVATION_PERCENTAGE(
			OpenEstateAttribGroup.CONDITION,
			RenovationPercentage.class,
			marktr("renovation (in %)")),
	CONDITION_DEVELOPMENT(
			OpenEstateAttribGroup.CONDITION,
			Development.class,
			marktr("development")),
	/**
	 * Last CONDITION constant; this block holds 9 constants, ordinals 175 to 183.
	 */
	CONDITION_CONTAMINATED_SITES(
			OpenEstateAttribGroup.CONDITION,
			ContaminatedSites.class,
			marktr("contaminated sites")),

	/**
	 * First SURROUNDINGS constant, ordinal 184. getAttribName cuts 13 characters ("SURROUNDINGS"
	 * is 12, plus the underscore) and yields NEXT_TOWN.
	 */
	SURROUNDINGS_NEXT_TOWN(
			OpenEstateAttribGroup.SURROUNDINGS,
			NextTown.class,
			marktr("next town")),
	SURROUNDINGS_ZONE(
			OpenEstateAttribGroup.SURROUNDINGS,
			Zone.class,
			marktr("zone")),
	SURROUNDINGS_COMMERCIAL_ZONE(
			OpenEstateAttribGroup.SURROUNDINGS,
			CommercialZone.class,
			marktr("commercial zone")),
	SURROUNDINGS_SUPPLY_POSSIBLE(
			OpenEstateAttribGroup.SURROUNDINGS,
			SupplyPossible.class,
			marktr("supply possible")),
	/**
	 * getAttribName yields SUPPLY_ACCESS while the label is just "supply"; the previous constant's
	 * label contains the same word but is a different key.
	 */
	SURROUNDINGS_SUPPLY_ACCESS(
			OpenEstateAttribGroup.SURROUNDINGS,
			SupplyAccess.class,
			marktr("supply")),
	SURROUNDINGS_LOCATION(
			OpenEstateAttribGroup.SURROUNDINGS,
			Location.class,
			marktr("location")),
	SURROUNDINGS_VIEW(
			OpenEstateAttribGroup.SURROUNDINGS,
			View.class,
			marktr("view")),
	/**
	 * Attribute name ALTITUDE; the label adds the unit, which only changes the translation key.
	 */
	SURROUNDINGS_ALTITUDE(
			OpenEstateAttribGroup.SURROUNDINGS,
			Altitude.class,
			marktr("meters in altitude")),
	/**
	 * The distance constants that follow all keep DISTANCE_TO_ in their attribute names, for
	 * example DISTANCE_TO_BUS_STATION here.
	 */
	SURROUNDINGS_DISTANCE_TO_BUS_STATION(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToBusStation.class,
			marktr("distance to bus station")),
	SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToMainLineStation.class,
			marktr("distance to main-line station")),
	/**
	 * The label is longer than the others in this block; getI18nString receives it verbatim as the
	 * key.
	 */
	SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToNextTrainStation.class,
			marktr("distance to local train station (underground/innercity train)")),
	SURROUNDINGS_DISTANCE_TO_AIRPORT(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToAirport.class,
			marktr("distance to airport")),
	SURROUNDINGS_DISTANCE_TO_MOTORWAY(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToMotorway.class,
			marktr("distance to motorway")),
	SURROUNDINGS_DISTANCE_TO_CITY_CENTRE(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToCityCentre.class,
			marktr("distance to city centre")),
	SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToNextShopping.class,
			marktr("distance to next shopping facility")),
	SURROUNDINGS_DISTANCE_TO_NEXT_GASTRONOMY(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToNextGastronomy.class,
			marktr("distance to next gastronomy")),
	SURROUNDINGS_DISTANCE_TO_DAY_NURSERY(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToDayNursery.class,
			marktr("distance to day nursery")),
	/**
	 * The school distances are seven separate constants, each mapped to its own handler class and
	 * label.
	 */
	SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToElementarySchool.class,
			marktr("distance to elementary school")),
	SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToComprehensiveSchool.class,
			marktr("distance to comprehensive school")),
	SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToJuniorHighSchool.class,
			marktr("distance to junior high school")),
	SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToSecondarySchool.class,
			marktr("distance to secondary school")),
	SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToHighSchool.class,
			marktr("distance to high school")),
	SURROUNDINGS_DISTANCE_TO_COLLEGE(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToCollege.class,
			marktr("distance to college")),
	SURROUNDINGS_DISTANCE_TO_UNIVERSITY(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToUniversity.class,
			marktr("distance to university")),
	/**
	 * Sea, beach and lake distances each get their own constant; attribute names are
	 * DISTANCE_TO_SEA, DISTANCE_TO_BEACH and DISTANCE_TO_LAKE.
	 */
	SURROUNDINGS_DISTANCE_TO_SEA(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToSea.class,
			marktr("distance to sea")),
	SURROUNDINGS_DISTANCE_TO_BEACH(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToBeach.class,
			marktr("distance to beach")),
	SURROUNDINGS_DISTANCE_TO_LAKE(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToLake.class,
			marktr("distance to lake")),
	SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToRecreationalArea.class,
			marktr("distance to recreational area")),
	SURROUNDINGS_DISTANCE_TO_WANDERING_AREA(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToWanderingArea.class,
			marktr("distance to wandering area")),
	SURROUNDINGS_DISTANCE_TO_SKIING_AREA(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToSkiingArea.class,
			marktr("distance to skiing area")),
	/**
	 * Last SURROUNDINGS constant; the block holds 31 constants, ordinals 184 to 214.
	 */
	SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES(
			OpenEstateAttribGroup.SURROUNDINGS,
			DistanceToSportsFacilities.class,
			marktr("distance to sports facilities")),

	/**
	 * First ADMINISTRATION constant, ordinal 215. getAttribName cuts 15 characters
	 * ("ADMINISTRATION" is 14, plus the underscore) and yields USAGE.
	 */
	ADMINISTRATION_USAGE(
			OpenEstateAttribGroup.ADMINISTRATION,
			Usage.class,
			marktr("type of use")),
	/**
	 * Charge begin, charge end and charge time unit are three separate attributes with separate
	 * handler classes.
	 */
	ADMINISTRATION_CHARGE_BEGIN_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			ChargeBeginDate.class,
			marktr("begin of charged period")),
	ADMINISTRATION_CHARGE_END_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			ChargeEndDate.class,
			marktr("value for period ending")),
	ADMINISTRATION_CHARGE_TIME_UNIT(
			OpenEstateAttribGroup.ADMINISTRATION,
			ChargeTimeUnit.class,
			marktr("charge time unit")),
	ADMINISTRATION_WBS_REQUIRED(
			OpenEstateAttribGroup.ADMINISTRATION,
			WbsRequired.class,
			marktr("authorities certificate required")),
	ADMINISTRATION_EMPHYTEUSIS_DURATION(
			OpenEstateAttribGroup.ADMINISTRATION,
			EmphyteusisDuration.class,
			marktr("emphyteusis duration (in years)")),
	/**
	 * Auction constants in this block keep the AUCTION_ part in their attribute names, for example
	 * AUCTION_COMPULSORY here.
	 */
	ADMINISTRATION_AUCTION_COMPULSORY(
			OpenEstateAttribGroup.ADMINISTRATION,
			AuctionCompulsory.class,
			marktr("compulsory auction")),
	ADMINISTRATION_AUCTION_REPEATED(
			OpenEstateAttribGroup.ADMINISTRATION,
			AuctionRepeated.class,
			marktr("repeated auction")),
	ADMINISTRATION_AUCTION_SPLITTED(
			OpenEstateAttribGroup.ADMINISTRATION,
			AuctionSplitted.class,
			marktr("splitted auction")),
	ADMINISTRATION_AUCTION_RECORDATION_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			AuctionRecordationDate.class,
			marktr("recordation date")),
	/**
	 * getAttribName yields AUCTION_MODIFICATION_DATE; the label text is unrelated to that name.
	 */
	ADMINISTRATION_AUCTION_MODIFICATION_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			AuctionModificationDate.class,
			marktr("last modification")),
	ADMINISTRATION_AUCTION_CANCELLATION_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			AuctionCancellationDate.class,
			marktr("cancellation date")),
	/**
	 * Attribute name COUNTRY_COURT_NAME after the 15-character cut.
	 */
	ADMINISTRATION_COUNTRY_COURT_NAME(
			OpenEstateAttribGroup.ADMINISTRATION,
			CountryCourtName.class,
			marktr("country court")),
	ADMINISTRATION_COUNTRY_COURT_NR(
			OpenEstateAttribGroup.ADMINISTRATION,
			CountryCourtNr.class,
			marktr("country court nr")),
	ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE(
			OpenEstateAttribGroup.ADMINISTRATION,
			CountryCourtFileReference.class,
			marktr("file reference")),
	ADMINISTRATION_LAND_REGISTER_NR(
			OpenEstateAttribGroup.ADMINISTRATION,
			LandRegisterNr.class,
			marktr("number of land register entry")),
	ADMINISTRATION_OWNER(
			OpenEstateAttribGroup.ADMINISTRATION,
			Owner.class,
			marktr("owner")),
	ADMINISTRATION_RENTED(
			OpenEstateAttribGroup.ADMINISTRATION,
			Rented.class,
			marktr("rented")),
	/**
	 * The percent sign is only in the label; the attribute name is RENTED_PERCENTAGE.
	 */
	ADMINISTRATION_RENTED_PERCENTAGE(
			OpenEstateAttribGroup.ADMINISTRATION,
			RentedPercentage.class,
			marktr("rented (in %)")),
	/**
	 * Shares the label "available from" with the date constant below, so both translate to the
	 * same text; attribute names AVAILABILITY_BEGIN and AVAILABILITY_BEGIN_DATE keep their tag
	 * names apart.
	 */
	ADMINISTRATION_AVAILABILITY_BEGIN(
			OpenEstateAttribGroup.ADMINISTRATION,
			AvailabilityBegin.class,
			marktr("available from")),
	/**
	 * Same label as the constant above; its handler class AvailabilityBeginDate differs from
	 * AvailabilityBegin.
	 */
	ADMINISTRATION_AVAILABILITY_BEGIN_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			AvailabilityBeginDate.class,
			marktr("available from")),
	/**
	 * Shares the label "available until" with the date constant below; attribute names
	 * AVAILABILITY_END and AVAILABILITY_END_DATE differ.
	 */
	ADMINISTRATION_AVAILABILITY_END(
			OpenEstateAttribGroup.ADMINISTRATION,
			AvailabilityEnd.class,
			marktr("available until")),
	/**
	 * Same label as the previous constant; the two are told apart only by constant, handler class
	 * and tag name.
	 */
	ADMINISTRATION_AVAILABILITY_END_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			AvailabilityEndDate.class,
			marktr("available until")),
	ADMINISTRATION_ACCESS_BEGIN_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			AccessBeginDate.class,
			marktr("access to property from")),
	ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM(
			OpenEstateAttribGroup.ADMINISTRATION,
			OccupationPeriodMinimum.class,
			marktr("minimal period of occupation")),
	ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM(
			OpenEstateAttribGroup.ADMINISTRATION,
			OccupationPeriodMaximum.class,
			marktr("maximal period of occupation")),
	ADMINISTRATION_PEOPLE_MAXIMUM_COUNT(
			OpenEstateAttribGroup.ADMINISTRATION,
			PeopleMaximumCount.class,
			marktr("maximal number of people")),
	ADMINISTRATION_COMMERCIAL_USE(
			OpenEstateAttribGroup.ADMINISTRATION,
			CommercialUse.class,
			marktr("commercial use is possible")),
	/**
	 * Total, male and female flatmate counts are three independent attributes; nothing here
	 * relates their values.
	 */
	ADMINISTRATION_COUNT_FLATMATES_TOTAL(
			OpenEstateAttribGroup.ADMINISTRATION,
			CountFlatmatesTotal.class,
			marktr("number of flatmates")),
	ADMINISTRATION_COUNT_FLATMATES_MALE(
			OpenEstateAttribGroup.ADMINISTRATION,
			CountFlatmatesMale.class,
			marktr("number of male flatmates")),
	ADMINISTRATION_COUNT_FLATMATES_FEMALE(
			OpenEstateAttribGroup.ADMINISTRATION,
			CountFlatmatesFemale.class,
			marktr("number of female flatmates")),
	ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL(
			OpenEstateAttribGroup.ADMINISTRATION,
			AgeOfFlatmatesMinimal.class,
			marktr("minimal age of flatmates")),
	ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL(
			OpenEstateAttribGroup.ADMINISTRATION,
			AgeOfFlatmatesMaximal.class,
			marktr("maximal age of flatmates")),
	ADMINISTRATION_COUNT_REQUESTED_FLATMATES(
			OpenEstateAttribGroup.ADMINISTRATION,
			CountRequestedFlatmates.class,
			marktr("number of requested flatmates")),
	/**
	 * getAttribName yields AGE_OF_REQUESTED_FLATMATES_MINIMAL, a 34-character name taken from a
	 * 49-character constant name.
	 */
	ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL(
			OpenEstateAttribGroup.ADMINISTRATION,
			AgeOfRequestedFlatmatesMinimal.class,
			marktr("minimal age of requested flatmates")),
	ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL(
			OpenEstateAttribGroup.ADMINISTRATION,
			AgeOfRequestedFlatmatesMaximal.class,
			marktr("maximal age of requested flatmates")),
	ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES(
			OpenEstateAttribGroup.ADMINISTRATION,
			GenderOfRequestedFlatmates.class,
			marktr("gender of requested flatmates")),
	ADMINISTRATION_NON_SMOKER(
			OpenEstateAttribGroup.ADMINISTRATION,
			NonSmoker.class,
			marktr("non-smoker")),
	ADMINISTRATION_PETS(
			OpenEstateAttribGroup.ADMINISTRATION,
			Pets.class,
			marktr("pets")),
	ADMINISTRATION_ROOMS_MODIFIABLE(
			OpenEstateAttribGroup.ADMINISTRATION,
			RoomsModifiable.class,
			marktr("rooms modifiable")),
	ADMINISTRATION_LOCATION_IN_BUILDING(
			OpenEstateAttribGroup.ADMINISTRATION,
			LocationInBuilding.class,
			marktr("location in building")),
	ADMINISTRATION_GRANNY_FLAT(
			OpenEstateAttribGroup.ADMINISTRATION,
			GrannyFlat.class,
			marktr("granny flat")),
	ADMINISTRATION_SKYSCRAPER(
			OpenEstateAttribGroup.ADMINISTRATION,
			Skyscraper.class,
			marktr("skyscraper")),
	ADMINISTRATION_COMMERCIAL_INDUSTRIES(
			OpenEstateAttribGroup.ADMINISTRATION,
			CommercialIndustries.class,
			marktr("industries")),
	ADMINISTRATION_HOLIDAY_PROPERTY(
			OpenEstateAttribGroup.ADMINISTRATION,
			HolidayProperty.class,
			marktr("suitable as holiday property")),
	/**
	 * The label wording differs from the constant name; only name() and the group feed getTagName.
	 */
	ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE(
			OpenEstateAttribGroup.ADMINISTRATION,
			BuildingPermissionAvailable.class,
			marktr("building permission to hand")),
	ADMINISTRATION_BUILDABLE_WITH(
			OpenEstateAttribGroup.ADMINISTRATION,
			BuildableWith.class,
			marktr("buildable with")),
	ADMINISTRATION_BUILDABLE_ACCORDING_TO(
			OpenEstateAttribGroup.ADMINISTRATION,
			BuildableAccordingTo.class,
			marktr("buildable according to")),
	ADMINISTRATION_BUILDABLE_IN_SHORT_TERM(
			OpenEstateAttribGroup.ADMINISTRATION,
			BuildableInShortTerm.class,
			marktr("short-termed start of development")),
	ADMINISTRATION_DEMOLITION_REQUIRED(
			OpenEstateAttribGroup.ADMINISTRATION,
			DemolitionRequired.class,
			marktr("requires demolition")),
	ADMINISTRATION_MONUMENTAL_PROTECTION(
			OpenEstateAttribGroup.ADMINISTRATION,
			MonumentalProtection.class,
			marktr("under monumental protection")),
	/**
	 * Communal district, parcel, sub-plot and communal code follow as separate constants with
	 * separate handler classes.
	 */
	ADMINISTRATION_COMMUNAL_DISTRICT(
			OpenEstateAttribGroup.ADMINISTRATION,
			CommunalDistrict.class,
			marktr("communal district")),
	ADMINISTRATION_PARCEL(
			OpenEstateAttribGroup.ADMINISTRATION,
			Parcel.class,
			marktr("parcel")),
	ADMINISTRATION_SUB_PLOT(
			OpenEstateAttribGroup.ADMINISTRATION,
			SubPlot.class,
			marktr("sub-plot")),
	ADMINISTRATION_COMMUNAL_CODE(
			OpenEstateAttribGroup.ADMINISTRATION,
			CommunalCode.class,
			marktr("communal code")),
	ADMINISTRATION_REGIONAL_NOTES(
			OpenEstateAttribGroup.ADMINISTRATION,
			RegionalNotes.class,
			marktr("additional regional notes")),
	ADMINISTRATION_APARTMENT_NR(
			OpenEstateAttribGroup.ADMINISTRATION,
			ApartmentNr.class,
			marktr("flat number")),
	ADMINISTRATION_AUCTION_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			AuctionDate.class,
			marktr("auction date")),
	/**
	 * Last ADMINISTRATION constant; the block holds 59 constants, ordinals 215 to 273.
	 */
	ADMINISTRATION_EFFECTIVE_DATE(
			OpenEstateAttribGroup.ADMINISTRATION,
			EffectiveDate.class,
			marktr("effective")),

	/**
	 * First ENERGY_CERTIFICATE constant, ordinal 274. The group name contains an underscore, so
	 * getAttribName cuts 19 characters (18 plus the separator) and yields AVAILABLE.
	 */
	ENERGY_CERTIFICATE_AVAILABLE(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			Available.class,
			marktr("energy certificate available")),
	ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			EfficiencyCategory.class,
			marktr("energy efficiency category")),
	ENERGY_CERTIFICATE_CREATION_DATE(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			CreationDate.class,
			marktr("created at")),
	ENERGY_CERTIFICATE_EXPIRATION_DATE(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			ExpirationDate.class,
			marktr("expires on")),
	/**
	 * getAttribName yields TYPE; the handler class is the one imported from the energy_certificate
	 * package.
	 */
	ENERGY_CERTIFICATE_TYPE(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			Type.class,
			marktr("type of certificate")),
	/**
	 * Consumption values come as four constants; attribute names after the 19-character cut start
	 * with CONSUMPTION_.
	 */
	ENERGY_CERTIFICATE_CONSUMPTION_TOTAL(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			ConsumptionTotal.class,
			marktr("total consumption value")),
	ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			ConsumptionElectricity.class,
			marktr("electricity consumption value")),
	ENERGY_CERTIFICATE_CONSUMPTION_HEATING(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			ConsumptionHeating.class,
			marktr("heating consumption value")),
	ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			ConsumptionIncludingHotWater.class,
			marktr("consumption including hot water")),
	/**
	 * Demand values come as three constants; attribute names after the cut start with DEMAND_.
	 */
	ENERGY_CERTIFICATE_DEMAND_TOTAL(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			DemandTotal.class,
			marktr("total demand value")),
	ENERGY_CERTIFICATE_DEMAND_ELECTRICITY(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			DemandElectricity.class,
			marktr("electricity demand value")),
	ENERGY_CERTIFICATE_DEMAND_HEATING(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			DemandHeating.class,
			marktr("heating demand value")),

	/**
	 * Still in the ENERGY_CERTIFICATE group; only the group prefix is removed, so getAttribName
	 * yields AUSTRIA_THERMAL_HEAT_DEMAND with AUSTRIA kept.
	 */
	ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			AustriaThermalHeatDemand.class,
			marktr("thermal heat demand")),
	/**
	 * Attribute name AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR; it is the last of the 14
	 * ENERGY_CERTIFICATE constants, ordinal 287.
	 */
	ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR(
			OpenEstateAttribGroup.ENERGY_CERTIFICATE,
			AustriaTotalEnergyEfficiencyFactor.class,
			marktr("total energy efficiency factor")),

	/**
	 * First DESCRIPTIONS constant, ordinal 288. getAttribName cuts 13 characters ("DESCRIPTIONS"
	 * is 12, plus the underscore) and yields DETAILLED_DESCRIPTION.
	 */
	DESCRIPTIONS_DETAILLED_DESCRIPTION(
			OpenEstateAttribGroup.DESCRIPTIONS,
			DetailledDescription.class,
			marktr("detailed description")),
	DESCRIPTIONS_LOCATION_DESCRIPTION(
			OpenEstateAttribGroup.DESCRIPTIONS,
			LocationDescription.class,
			marktr("location description")),
	DESCRIPTIONS_FEATURE_DESCRIPTION(
			OpenEstateAttribGroup.DESCRIPTIONS,
			FeatureDescription.class,
			marktr("feature description")),
	/**
	 * getAttribName yields PRICE_DESCRIPTION; it belongs to DESCRIPTIONS, so
	 * isGroup(OpenEstateAttribGroup.PRICES) is false for it.
	 */
	DESCRIPTIONS_PRICE_DESCRIPTION(
			OpenEstateAttribGroup.DESCRIPTIONS,
			PriceDescription.class,
			marktr("pricing description")),
	DESCRIPTIONS_AGENT_FEE_INFORMATION(
			OpenEstateAttribGroup.DESCRIPTIONS,
			AgentFeeInformation.class,
			marktr("details about agency fee")),
	DESCRIPTIONS_ADDITIONAL_INFORMATION(
			OpenEstateAttribGroup.DESCRIPTIONS,
			AdditionalInformation.class,
			marktr("further information")),
	/**
	 * Attribute name SHORT_DESCRIPTION; its handler class is created separately from the detailed
	 * one.
	 */
	DESCRIPTIONS_SHORT_DESCRIPTION(
			OpenEstateAttribGroup.DESCRIPTIONS,
			ShortDescription.class,
			marktr("short description")),
	/**
	 * Last constant, ordinal 295, so values() holds 296 constants; the semicolon ends the list,
	 * and a constant appended after it must move the semicolon along.
	 */
	DESCRIPTIONS_KEYWORDS(
			OpenEstateAttribGroup.DESCRIPTIONS,
			Keywords.class,
			marktr("keywords"));

	/**
	 * Used only by createImpl to report handler classes that could not be instantiated.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(OpenEstateAttrib.class);

	/**
	 * Each constant passes a non-null group, and this group's name() is what getAttribName and
	 * getTagName assume prefixes the constant name.
	 */
	private final OpenEstateAttribGroup group;
	/**
	 * Raw Class, so the cast to AbstractAttribImpl is checked only when createImpl runs; a class
	 * outside that hierarchy compiles here and fails at that point.
	 */
	private final Class implClass;
	/**
	 * Holds the English label as returned by marktr; getTranslation hands it to getI18nString as
	 * the lookup key, and several constants share the same key.
	 */
	private final String i18nKey;

	/**
	 * Enum constructors are implicitly private and run once per constant while the enum class
	 * initializes, so these fields are set exactly once.
	 */
	OpenEstateAttrib(OpenEstateAttribGroup group, Class implClass, String i18nKey) {
		this.group = group;
		this.implClass = implClass;
		this.i18nKey = i18nKey;
	}

	/**
	 * Creates an implementation for this attribute.
	 */
	public AbstractAttribImpl createImpl() {
		// Class.newInstance needs an accessible no-argument constructor; missing or inaccessible
		// constructors, exceptions thrown by that constructor and a ClassCastException from the
		// cast all land in the catch, while Errors such as a failed static initializer are not
		// Exceptions and pass through.
		try {
			// A fresh instance is built on each call; nothing is cached, so two calls give two
			// independent handler objects.
			return (AbstractAttribImpl) implClass.newInstance();
		} catch (Exception e) {
			// Logging name() identifies which constant failed, since the handler class itself is
			// not named in this message.
			LOGGER.warn("Can't create implementation of attribute  \"" + this.name() + "\"!");
			// The second warning carries the exception for its stack trace; when
			// getLocalizedMessage is null the concatenation prints "> null".
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			// Callers receive null instead of an exception, so each caller must check the result
			// before using it.
			return null;
		}
	}

	/**
	 * Returns the part of name() after the group prefix and its separator; for
	 * SURROUNDINGS_DISTANCE_TO_SEA that is DISTANCE_TO_SEA.
	 */
	public String getAttribName() {
		// The group name is taken from the group field, not parsed from this constant's own name.
		String groupName = getGroupName();
		// Cutting by length rather than at the first underscore keeps groups whose names contain
		// underscores working: for ENERGY_CERTIFICATE_AVAILABLE, substring(19) gives AVAILABLE,
		// while splitting at the first underscore would give CERTIFICATE_AVAILABLE.
		return this.name().substring(groupName.length() + 1);
	}

	public OpenEstateAttribGroup getGroup() {
		return group;
	}

	/**
	 * Enum name() returns the group constant's identifier, for example "MEASURES", which
	 * getAttribName uses for its length and getTagName camel-cases.
	 */
	public String getGroupName() {
		return group.name();
	}

	/**
	 * Returns the tag name of this attribute.
	 */
	public String getTagName() {
		// Both halves pass through makeCamelCase separately and are joined by an underscore, so
		// for CONDITION_CONDITION_TYPE the tag is makeCamelCase("CONDITION") + "_" +
		// makeCamelCase("CONDITION_TYPE"); the separator between group and attribute survives the
		// camel-casing.
		return makeCamelCase(this.getGroupName()) + "_" + makeCamelCase(this.getAttribName());
	}

	/**
	 * Returns the translated name of this attribute.
	 */
	public String getTranslation() {
		// Delegates with a null locale, leaving the choice of locale to getI18nString.
		return getTranslation(null);
	}

	/**
	 * Returns the translated name of this attribute.
	 */
	public String getTranslation(Locale locale) {
		// The lookup key is the label stored at construction, so constants sharing a label always
		// return the same translation for a given locale.
		return getI18nString(i18nKey, locale);
	}

	/**
	 * Lets callers filter constants by group, for example while iterating values(), without
	 * comparing names.
	 */
	public boolean isGroup(OpenEstateAttribGroup group) {
		// Identity comparison is sufficient because each enum constant exists once; passing null
		// returns false, since each constant holds a non-null group.
		return this.group == group;
	}
}
