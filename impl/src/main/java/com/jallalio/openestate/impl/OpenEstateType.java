/*
 * Defines the fixed tree of estate types. Each constant records its parent type, the
 * implementation class that createImpl instantiates by reflection, and the message key used for
 * its display name. A null parent marks one of five roots: GENERAL_AGRICULTURE,
 * GENERAL_COMMERCIAL, GENERAL_PARKING, GENERAL_PIECE_OF_LAND and GENERAL_RESIDENCE. The tree is
 * not stored as child lists. getChildTypes, hasChildTypes and getRootTypes rebuild it on each call
 * by scanning values() and comparing parent fields, while getParentPath walks upward through the
 * parent links. Because a constant's argument can only name a constant declared before it, every
 * parent must appear above its children.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.types.AgriculturalForestryGround;
import com.jallalio.openestate.impl.types.AlpineHut;
import com.jallalio.openestate.impl.types.AnimalHusbandry;
import com.jallalio.openestate.impl.types.Apartment;
import com.jallalio.openestate.impl.types.ApartmentShare;
import com.jallalio.openestate.impl.types.ApartmentShareSeniors;
import com.jallalio.openestate.impl.types.ApartmentShareStudents;
import com.jallalio.openestate.impl.types.AssemblerRoom;
import com.jallalio.openestate.impl.types.AssistedLiving;
import com.jallalio.openestate.impl.types.Atelier;
import com.jallalio.openestate.impl.types.AtticApartment;
import com.jallalio.openestate.impl.types.AtticUnderConstruction;
import com.jallalio.openestate.impl.types.Barn;
import com.jallalio.openestate.impl.types.BeachHouse;
import com.jallalio.openestate.impl.types.Berth;
import com.jallalio.openestate.impl.types.BistroCafe;
import com.jallalio.openestate.impl.types.Bungalow;
import com.jallalio.openestate.impl.types.CarPark;
import com.jallalio.openestate.impl.types.CarParkUnit;
import com.jallalio.openestate.impl.types.CareHome;
import com.jallalio.openestate.impl.types.Carport;
import com.jallalio.openestate.impl.types.Castle;
import com.jallalio.openestate.impl.types.Chalet;
import com.jallalio.openestate.impl.types.ColdStorageWarehouse;
import com.jallalio.openestate.impl.types.CommercialBuilding;
import com.jallalio.openestate.impl.types.CommercialCenter;
import com.jallalio.openestate.impl.types.CommercialGround;
import com.jallalio.openestate.impl.types.ConsumerStore;
import com.jallalio.openestate.impl.types.CoolingHouse;
import com.jallalio.openestate.impl.types.Cottage;
import com.jallalio.openestate.impl.types.CountryHouse;
import com.jallalio.openestate.impl.types.Cultivation;
import com.jallalio.openestate.impl.types.DepartmentStore;
import com.jallalio.openestate.impl.types.Discotheque;
import com.jallalio.openestate.impl.types.DoctorsOfficeHouse;
import com.jallalio.openestate.impl.types.DoubleGarage;
import com.jallalio.openestate.impl.types.DuplexGarage;
import com.jallalio.openestate.impl.types.DuplexHouse;
import com.jallalio.openestate.impl.types.ExhibitionArea;
import com.jallalio.openestate.impl.types.Farm;
import com.jallalio.openestate.impl.types.Farmhouse;
import com.jallalio.openestate.impl.types.Finca;
import com.jallalio.openestate.impl.types.FishFarming;
import com.jallalio.openestate.impl.types.FitnessStudio;
import com.jallalio.openestate.impl.types.ForestryHunting;
import com.jallalio.openestate.impl.types.ForwardingWarehouse;
import com.jallalio.openestate.impl.types.FreeCarParkingSpace;
import com.jallalio.openestate.impl.types.Garage;
import com.jallalio.openestate.impl.types.GardenGround;
import com.jallalio.openestate.impl.types.Gardening;
import com.jallalio.openestate.impl.types.Gastronomy;
import com.jallalio.openestate.impl.types.GastronomyWithHousing;
import com.jallalio.openestate.impl.types.GeneralAgriculture;
import com.jallalio.openestate.impl.types.GeneralCommercial;
import com.jallalio.openestate.impl.types.GeneralParking;
import com.jallalio.openestate.impl.types.GeneralPieceOfLand;
import com.jallalio.openestate.impl.types.GeneralResidence;
import com.jallalio.openestate.impl.types.GroundFloorApartment;
import com.jallalio.openestate.impl.types.GuestRoom;
import com.jallalio.openestate.impl.types.Guesthouse;
import com.jallalio.openestate.impl.types.HallWarehouse;
import com.jallalio.openestate.impl.types.HighRackWarehouse;
import com.jallalio.openestate.impl.types.HigherFloorApartment;
import com.jallalio.openestate.impl.types.HospitalClinic;
import com.jallalio.openestate.impl.types.HospitalityIndustry;
import com.jallalio.openestate.impl.types.Hostel;
import com.jallalio.openestate.impl.types.Hotel;
import com.jallalio.openestate.impl.types.House;
import com.jallalio.openestate.impl.types.HousingComplex;
import com.jallalio.openestate.impl.types.HuntingGround;
import com.jallalio.openestate.impl.types.IndustrialFacility;
import com.jallalio.openestate.impl.types.IndustrialGround;
import com.jallalio.openestate.impl.types.IndustrialWarehouse;
import com.jallalio.openestate.impl.types.IndustrialWarehouseWithOpenSpace;
import com.jallalio.openestate.impl.types.Kiosk;
import com.jallalio.openestate.impl.types.LakefrontGround;
import com.jallalio.openestate.impl.types.LeisureFacility;
import com.jallalio.openestate.impl.types.LeisureGround;
import com.jallalio.openestate.impl.types.LeisureHome;
import com.jallalio.openestate.impl.types.LeisureSportsFacility;
import com.jallalio.openestate.impl.types.Loft;
import com.jallalio.openestate.impl.types.Maisonette;
import com.jallalio.openestate.impl.types.Mansion;
import com.jallalio.openestate.impl.types.ManufactoringArea;
import com.jallalio.openestate.impl.types.Mezzanine;
import com.jallalio.openestate.impl.types.MixedUseGround;
import com.jallalio.openestate.impl.types.MultiFamilyHouse;
import com.jallalio.openestate.impl.types.MultiFamilyHouseWithCommercial;
import com.jallalio.openestate.impl.types.Office;
import com.jallalio.openestate.impl.types.OfficeArea;
import com.jallalio.openestate.impl.types.OfficeBuilding;
import com.jallalio.openestate.impl.types.OfficeCenter;
import com.jallalio.openestate.impl.types.OfficeCommercialBuilding;
import com.jallalio.openestate.impl.types.OfficeCommercialPremise;
import com.jallalio.openestate.impl.types.OfficeFloor;
import com.jallalio.openestate.impl.types.OfficeSurgery;
import com.jallalio.openestate.impl.types.OneRoomApartment;
import com.jallalio.openestate.impl.types.OneRoomPremise;
import com.jallalio.openestate.impl.types.OpenSpace;
import com.jallalio.openestate.impl.types.OutdoorCarParkingSpace;
import com.jallalio.openestate.impl.types.OutlyingFarm;
import com.jallalio.openestate.impl.types.Palace;
import com.jallalio.openestate.impl.types.ParkingSpace;
import com.jallalio.openestate.impl.types.PenthouseApartment;
import com.jallalio.openestate.impl.types.PetrolStation;
import com.jallalio.openestate.impl.types.Pizzeria;
import com.jallalio.openestate.impl.types.Premise;
import com.jallalio.openestate.impl.types.Production;
import com.jallalio.openestate.impl.types.Residence;
import com.jallalio.openestate.impl.types.ResidentialCommercialBuilding;
import com.jallalio.openestate.impl.types.ResidentialGround;
import com.jallalio.openestate.impl.types.RestOfAFarm;
import com.jallalio.openestate.impl.types.Restaurant;
import com.jallalio.openestate.impl.types.RestaurantBar;
import com.jallalio.openestate.impl.types.Retail;
import com.jallalio.openestate.impl.types.RidingEstate;
import com.jallalio.openestate.impl.types.Room;
import com.jallalio.openestate.impl.types.Rustico;
import com.jallalio.openestate.impl.types.SalesArea;
import com.jallalio.openestate.impl.types.Sanatorium;
import com.jallalio.openestate.impl.types.SelfServiceMarket;
import com.jallalio.openestate.impl.types.SemidetachedHouse;
import com.jallalio.openestate.impl.types.SeniorHousingComplex;
import com.jallalio.openestate.impl.types.ServiceArea;
import com.jallalio.openestate.impl.types.ServiceCenter;
import com.jallalio.openestate.impl.types.Shop;
import com.jallalio.openestate.impl.types.ShoppingCenter;
import com.jallalio.openestate.impl.types.Showroom;
import com.jallalio.openestate.impl.types.SingleFamilyHouse;
import com.jallalio.openestate.impl.types.SmokersPremise;
import com.jallalio.openestate.impl.types.SouterrainApartment;
import com.jallalio.openestate.impl.types.SpecialHouse;
import com.jallalio.openestate.impl.types.SpecialUseGround;
import com.jallalio.openestate.impl.types.SportsFacility;
import com.jallalio.openestate.impl.types.StorageArea;
import com.jallalio.openestate.impl.types.Store;
import com.jallalio.openestate.impl.types.Studio;
import com.jallalio.openestate.impl.types.SummerHouse;
import com.jallalio.openestate.impl.types.Surgery;
import com.jallalio.openestate.impl.types.SurgeryArea;
import com.jallalio.openestate.impl.types.SurgeryFloor;
import com.jallalio.openestate.impl.types.TanningSalon;
import com.jallalio.openestate.impl.types.TerraceApartment;
import com.jallalio.openestate.impl.types.TerracedHouse;
import com.jallalio.openestate.impl.types.TerracedHouseCornerside;
import com.jallalio.openestate.impl.types.TerracedHouseMiddle;
import com.jallalio.openestate.impl.types.TerracedHouseTail;
import com.jallalio.openestate.impl.types.ThemePark;
import com.jallalio.openestate.impl.types.TownHouse;
import com.jallalio.openestate.impl.types.TwoFamilyHouse;
import com.jallalio.openestate.impl.types.UndergroundCarPark;
import com.jallalio.openestate.impl.types.UndergroundCarParkUnit;
import com.jallalio.openestate.impl.types.Villa;
import com.jallalio.openestate.impl.types.Viniculture;
import com.jallalio.openestate.impl.types.Warehouse;
import com.jallalio.openestate.impl.types.WarehouseStore;
import com.jallalio.openestate.impl.types.WarehouseWithOpenSpace;
import com.jallalio.openestate.impl.types.Workshop;
import com.jallalio.openestate.impl.types.YouthHostel;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import static org.xnap.commons.i18n.I18n.marktr;

/**
 * The enumeration of all estate types supported by OpenEstate.
 *
 */
public enum OpenEstateType implements Translatable {

	/**
	 * A null parent makes this a root, so getRootTypes returns it and getParentPath on it yields
	 * just this one element; the four other roots follow the same pattern.
	 */
	GENERAL_AGRICULTURE( null, GeneralAgriculture.class, marktr("agriculture") ),
	ANIMAL_HUSBANDRY( GENERAL_AGRICULTURE, AnimalHusbandry.class, marktr("animal husbandry") ),
	BARN( GENERAL_AGRICULTURE, Barn.class, marktr("barn") ),
	CULTIVATION( GENERAL_AGRICULTURE, Cultivation.class, marktr("cultivation") ),
	FARM( GENERAL_AGRICULTURE, Farm.class, marktr("farm") ),
	/**
	 * The parent is FARM, not the agricultural root, so GENERAL_AGRICULTURE.getChildTypes(false)
	 * leaves this out and only the recursive call reaches it, right after FARM.
	 */
	REST_OF_A_FARM( FARM, RestOfAFarm.class, marktr("rest of a farm") ),
	FISH_FARMING( GENERAL_AGRICULTURE, FishFarming.class, marktr("fish farming") ),
	FORESTRY_HUNTING( GENERAL_AGRICULTURE, ForestryHunting.class, marktr("forestry / hunting") ),
	GARDENING( GENERAL_AGRICULTURE, Gardening.class, marktr("gardening") ),
	HUNTING_GROUND( GENERAL_AGRICULTURE, HuntingGround.class, marktr("hunting ground") ),
	OUTLYING_FARM( GENERAL_AGRICULTURE, OutlyingFarm.class, marktr("outlying farm") ),
	VINICULTURE( GENERAL_AGRICULTURE, Viniculture.class, marktr("viniculture") ),

	/**
	 * Root of the commercial subtree, the largest branch; its direct children are the group types
	 * such as GASTRONOMY, HALL_WAREHOUSE, RETAIL and SERVICE_AREA that the following constants
	 * hang under.
	 */
	GENERAL_COMMERCIAL( null, GeneralCommercial.class, marktr("commercial property") ),
	GASTRONOMY( GENERAL_COMMERCIAL, Gastronomy.class, marktr("catering business") ),
	/**
	 * From here the parent is GASTRONOMY, so these catering types sit two levels below the root:
	 * getParentPath on BISTRO_CAFE gives GENERAL_COMMERCIAL, GASTRONOMY, BISTRO_CAFE.
	 */
	BISTRO_CAFE( GASTRONOMY, BistroCafe.class, marktr("bistro / café") ),
	DISCOTHEQUE( GASTRONOMY, Discotheque.class, marktr("discotheque") ),
	GASTRONOMY_WITH_HOUSING( GASTRONOMY, GastronomyWithHousing.class, marktr("gastronomy with apartment") ),
	ONE_ROOM_PREMISE( GASTRONOMY, OneRoomPremise.class, marktr("one-roomed premise") ),
	PIZZERIA( GASTRONOMY, Pizzeria.class, marktr("pizzeria") ),
	RESTAURANT( GASTRONOMY, Restaurant.class, marktr("restaurant") ),
	RESTAURANT_BAR( GASTRONOMY, RestaurantBar.class, marktr("restaurant / bar") ),
	SMOKERS_PREMISE( GASTRONOMY, SmokersPremise.class, marktr("smoker's premise") ),
	HALL_WAREHOUSE( GENERAL_COMMERCIAL, HallWarehouse.class, marktr("hall / warehouse") ),
	COLD_STORAGE_WAREHOUSE( HALL_WAREHOUSE, ColdStorageWarehouse.class, marktr("cold storage warehouse") ),
	COOLING_HOUSE( HALL_WAREHOUSE, CoolingHouse.class, marktr("cooling house") ),
	FORWARDING_WAREHOUSE( HALL_WAREHOUSE, ForwardingWarehouse.class, marktr("forwarding warehouse") ),
	HIGH_RACK_WAREHOUSE( HALL_WAREHOUSE, HighRackWarehouse.class, marktr("high rack warehouse") ),
	INDUSTRIAL_WAREHOUSE( HALL_WAREHOUSE, IndustrialWarehouse.class, marktr("industrial warehouse") ),
	/**
	 * Three levels under the root. getParentPath gives GENERAL_COMMERCIAL, HALL_WAREHOUSE,
	 * INDUSTRIAL_WAREHOUSE, INDUSTRIAL_WAREHOUSE_WITH_OPEN_SPACE, and INDUSTRIAL_WAREHOUSE must
	 * stay declared above this line for the argument to compile.
	 */
	INDUSTRIAL_WAREHOUSE_WITH_OPEN_SPACE( INDUSTRIAL_WAREHOUSE, IndustrialWarehouseWithOpenSpace.class, marktr("industrial warehouse with open space") ),
	OPEN_SPACE( HALL_WAREHOUSE, OpenSpace.class, marktr("open space") ),
	STORAGE_AREA( HALL_WAREHOUSE, StorageArea.class, marktr("storage area") ),
	WAREHOUSE( HALL_WAREHOUSE, Warehouse.class, marktr("warehouse") ),
	WAREHOUSE_WITH_OPEN_SPACE( WAREHOUSE, WarehouseWithOpenSpace.class, marktr("warehouse with open space") ),
	HOSPITALITY_INDUSTRY( GENERAL_COMMERCIAL, HospitalityIndustry.class, marktr("hospitality industry") ),
	GUESTHOUSE( HOSPITALITY_INDUSTRY, Guesthouse.class, marktr("guesthouse") ),
	GUEST_ROOM( HOSPITALITY_INDUSTRY, GuestRoom.class, marktr("guest room") ),
	HOSTEL( HOSPITALITY_INDUSTRY, Hostel.class, marktr("hostel") ),
	HOTEL( HOSPITALITY_INDUSTRY, Hotel.class, marktr("hotel") ),
	YOUTH_HOSTEL( HOSPITALITY_INDUSTRY, YouthHostel.class, marktr("youth hostel") ),
	HOSPITAL_CLINIC( GENERAL_COMMERCIAL, HospitalClinic.class, marktr("hospital / clinic") ),
	SANATORIUM( HOSPITAL_CLINIC, Sanatorium.class, marktr("sanatorium") ),
	HOUSING_COMPLEX( GENERAL_COMMERCIAL, HousingComplex.class, marktr("housing complex") ),
	CARE_HOME( HOUSING_COMPLEX, CareHome.class, marktr("care home") ),
	SENIOR_HOUSING_COMPLEX( HOUSING_COMPLEX, SeniorHousingComplex.class, marktr("senior housing complex") ),
	LEISURE_SPORTS_FACILITY( GENERAL_COMMERCIAL, LeisureSportsFacility.class, marktr("leisure / sports facility") ),
	FITNESS_STUDIO( LEISURE_SPORTS_FACILITY, FitnessStudio.class, marktr("fitness studio") ),
	LEISURE_FACILITY( LEISURE_SPORTS_FACILITY, LeisureFacility.class, marktr("leisure facility") ),
	RIDING_ESTATE( LEISURE_SPORTS_FACILITY, RidingEstate.class, marktr("riding estate") ),
	SPORTS_FACILITY( LEISURE_SPORTS_FACILITY, SportsFacility.class, marktr("sports facility") ),
	TANNING_SALON( LEISURE_SPORTS_FACILITY, TanningSalon.class, marktr("tanning salon") ),
	THEME_PARK( LEISURE_SPORTS_FACILITY, ThemePark.class, marktr("theme park") ),
	OFFICE_COMMERCIAL_BUILDING( GENERAL_COMMERCIAL, OfficeCommercialBuilding.class, marktr("office / commercial building") ),
	COMMERCIAL_BUILDING( OFFICE_COMMERCIAL_BUILDING, CommercialBuilding.class, marktr("commercial building") ),
	COMMERCIAL_CENTER( OFFICE_COMMERCIAL_BUILDING, CommercialCenter.class, marktr("commercial center") ),
	DOCTORS_OFFICE_HOUSE( OFFICE_COMMERCIAL_BUILDING, DoctorsOfficeHouse.class, marktr("doctor's office house") ),
	OFFICE_BUILDING( OFFICE_COMMERCIAL_BUILDING, OfficeBuilding.class, marktr("office building") ),
	OFFICE_CENTER( OFFICE_COMMERCIAL_BUILDING, OfficeCenter.class, marktr("office center") ),
	OFFICE_COMMERCIAL_PREMISE( GENERAL_COMMERCIAL, OfficeCommercialPremise.class, marktr("office / business premise") ),
	OFFICE_SURGERY( GENERAL_COMMERCIAL, OfficeSurgery.class, marktr("office / surgery") ),
	OFFICE( OFFICE_SURGERY, Office.class, marktr("office") ),
	OFFICE_AREA( OFFICE_SURGERY, OfficeArea.class, marktr("office area") ),
	OFFICE_FLOOR( OFFICE_SURGERY, OfficeFloor.class, marktr("office floor") ),
	SURGERY( OFFICE_SURGERY, Surgery.class, marktr("surgery") ),
	SURGERY_AREA( OFFICE_SURGERY, SurgeryArea.class, marktr("surgery area") ),
	SURGERY_FLOOR( OFFICE_SURGERY, SurgeryFloor.class, marktr("surgery floor") ),
	PRODUCTION( GENERAL_COMMERCIAL, Production.class, marktr("production") ),
	INDUSTRIAL_FACILITY( PRODUCTION, IndustrialFacility.class, marktr("industrial facility") ),
	/**
	 * The constant name feeds getTagName, so its spelling is part of the tag name and must stay as
	 * it is even though the translation key is spelled differently.
	 */
	MANUFACTORING_AREA( PRODUCTION, ManufactoringArea.class, marktr("manufacturing area") ),
	/**
	 * No constant names this one as parent, so hasChildTypes returns false and getChildTypes
	 * returns an empty array for it.
	 */
	RESIDENTIAL_COMMERCIAL_BUILDING( GENERAL_COMMERCIAL, ResidentialCommercialBuilding.class, marktr("residential / commercial house") ),
	RETAIL( GENERAL_COMMERCIAL, Retail.class, marktr("retail") ),
	CONSUMER_STORE( RETAIL, ConsumerStore.class, marktr("consumer store") ),
	DEPARTMENT_STORE( RETAIL, DepartmentStore.class, marktr("department store") ),
	EXHIBITION_AREA( RETAIL, ExhibitionArea.class, marktr("exhibition area") ),
	KIOSK( RETAIL, Kiosk.class, marktr("kiosk") ),
	PREMISE( RETAIL, Premise.class, marktr("premise") ),
	SALES_AREA( RETAIL, SalesArea.class, marktr("sales area") ),
	SELF_SERVICE_MARKET( RETAIL, SelfServiceMarket.class, marktr("self-service market") ),
	SHOP( RETAIL, Shop.class, marktr("shop") ),
	SHOPPING_CENTER( RETAIL, ShoppingCenter.class, marktr("shopping center") ),
	SHOWROOM( RETAIL, Showroom.class, marktr("showroom") ),
	STORE( RETAIL, Store.class, marktr("store") ),
	WAREHOUSE_STORE( RETAIL, WarehouseStore.class, marktr("warehouse store") ),
	SERVICE_AREA( GENERAL_COMMERCIAL, ServiceArea.class, marktr("service area") ),
	PETROL_STATION( SERVICE_AREA, PetrolStation.class, marktr("petrol station") ),
	SERVICE_CENTER( SERVICE_AREA, ServiceCenter.class, marktr("service center") ),
	WORKSHOP( SERVICE_AREA, Workshop.class, marktr("workshop") ),

	/**
	 * Parking root; CAR_PARK, PARKING_SPACE and UNDERGROUND_CAR_PARK are its direct children, and
	 * the individual space kinds below hang under PARKING_SPACE.
	 */
	GENERAL_PARKING( null, GeneralParking.class, marktr("parking") ),
	CAR_PARK( GENERAL_PARKING, CarPark.class, marktr("car park") ),
	PARKING_SPACE( GENERAL_PARKING, ParkingSpace.class, marktr("car parking space") ),
	BERTH( PARKING_SPACE, Berth.class, marktr("berth") ),
	CARPORT( PARKING_SPACE, Carport.class, marktr("carport") ),
	CAR_PARK_UNIT( PARKING_SPACE, CarParkUnit.class, marktr("unit within parking structure") ),
	DOUBLE_GARAGE( PARKING_SPACE, DoubleGarage.class, marktr("double garage") ),
	DUPLEX_GARAGE( PARKING_SPACE, DuplexGarage.class, marktr("duplex garage") ),
	FREE_CAR_PARKING_SPACE( PARKING_SPACE, FreeCarParkingSpace.class, marktr("free parking space") ),
	GARAGE( PARKING_SPACE, Garage.class, marktr("garage") ),
	OUTDOOR_CAR_PARKING_SPACE( PARKING_SPACE, OutdoorCarParkingSpace.class, marktr("outdoor car parking space") ),
	UNDERGROUND_CAR_PARK_UNIT( PARKING_SPACE, UndergroundCarParkUnit.class, marktr("unit within underground parking") ),
	/**
	 * Its parent is the parking root, not PARKING_SPACE, so it is a sibling of CAR_PARK, whereas
	 * UNDERGROUND_CAR_PARK_UNIT above is a child of PARKING_SPACE.
	 */
	UNDERGROUND_CAR_PARK( GENERAL_PARKING, UndergroundCarPark.class, marktr("underground car park") ),

	/**
	 * Every land type below is a direct child of this root, so for it the recursive and
	 * non-recursive getChildTypes return the same nine types.
	 */
	GENERAL_PIECE_OF_LAND( null, GeneralPieceOfLand.class, marktr("plot of land") ),
	AGRICULTURAL_FORESTRY_GROUND( GENERAL_PIECE_OF_LAND, AgriculturalForestryGround.class, marktr("agricultural / forestry ground") ),
	COMMERCIAL_GROUND( GENERAL_PIECE_OF_LAND, CommercialGround.class, marktr("commercial ground") ),
	GARDEN_GROUND( GENERAL_PIECE_OF_LAND, GardenGround.class, marktr("garden ground") ),
	INDUSTRIAL_GROUND( GENERAL_PIECE_OF_LAND, IndustrialGround.class, marktr("industrial ground") ),
	LAKEFRONT_GROUND( GENERAL_PIECE_OF_LAND, LakefrontGround.class, marktr("lakefront ground") ),
	LEISURE_GROUND( GENERAL_PIECE_OF_LAND, LeisureGround.class, marktr("leisure ground") ),
	MIXED_USE_GROUND( GENERAL_PIECE_OF_LAND, MixedUseGround.class, marktr("mixed-use ground") ),
	RESIDENTIAL_GROUND( GENERAL_PIECE_OF_LAND, ResidentialGround.class, marktr("residential ground") ),
	SPECIAL_USE_GROUND( GENERAL_PIECE_OF_LAND, SpecialUseGround.class, marktr("ground for special use") ),

	GENERAL_RESIDENCE( null, GeneralResidence.class, marktr("residential property") ),
	APARTMENT_SHARE( GENERAL_RESIDENCE, ApartmentShare.class, marktr("apartment- sharing community") ),
	APARTMENT_SHARE_SENIORS( APARTMENT_SHARE, ApartmentShareSeniors.class, marktr("seniors apartment share") ),
	APARTMENT_SHARE_STUDENTS( APARTMENT_SHARE, ApartmentShareStudents.class, marktr("students apartment share") ),
	ASSISTED_LIVING( APARTMENT_SHARE, AssistedLiving.class, marktr("assisted living") ),
	HOUSE( GENERAL_RESIDENCE, House.class, marktr("house") ),
	COUNTRY_HOUSE( HOUSE, CountryHouse.class, marktr("country house") ),
	/**
	 * Four levels deep; getParentPath gives GENERAL_RESIDENCE, HOUSE, COUNTRY_HOUSE, FARMHOUSE.
	 */
	FARMHOUSE( COUNTRY_HOUSE, Farmhouse.class, marktr("farmhouse") ),
	FINCA( COUNTRY_HOUSE, Finca.class, marktr("finca") ),
	RUSTICO( COUNTRY_HOUSE, Rustico.class, marktr("rustico") ),
	DUPLEX_HOUSE( HOUSE, DuplexHouse.class, marktr("duplex house") ),
	LEISURE_HOME( HOUSE, LeisureHome.class, marktr("leisure home") ),
	ALPINE_HUT( LEISURE_HOME, AlpineHut.class, marktr("alpine hut") ),
	BEACH_HOUSE( LEISURE_HOME, BeachHouse.class, marktr("beach house") ),
	COTTAGE( LEISURE_HOME, Cottage.class, marktr("cottage") ),
	SUMMER_HOUSE( LEISURE_HOME, SummerHouse.class, marktr("summer house") ),
	MULTI_FAMILY_HOUSE( HOUSE, MultiFamilyHouse.class, marktr("multi-family house") ),
	MULTI_FAMILY_HOUSE_WITH_COMMERCIAL( MULTI_FAMILY_HOUSE, MultiFamilyHouseWithCommercial.class, marktr("multi-family house with commercial") ),
	TOWN_HOUSE( MULTI_FAMILY_HOUSE, TownHouse.class, marktr("town house") ),
	TWO_FAMILY_HOUSE( MULTI_FAMILY_HOUSE, TwoFamilyHouse.class, marktr("two-family house") ),
	SINGLE_FAMILY_HOUSE( HOUSE, SingleFamilyHouse.class, marktr("single-family house") ),
	BUNGALOW( SINGLE_FAMILY_HOUSE, Bungalow.class, marktr("bungalow") ),
	CHALET( SINGLE_FAMILY_HOUSE, Chalet.class, marktr("chalet") ),
	SEMIDETACHED_HOUSE( SINGLE_FAMILY_HOUSE, SemidetachedHouse.class, marktr("semidetached house") ),
	TERRACED_HOUSE( SINGLE_FAMILY_HOUSE, TerracedHouse.class, marktr("terraced house") ),
	/**
	 * One of the deepest chains. getParentPath gives GENERAL_RESIDENCE, HOUSE,
	 * SINGLE_FAMILY_HOUSE, TERRACED_HOUSE, TERRACED_HOUSE_CORNERSIDE.
	 */
	TERRACED_HOUSE_CORNERSIDE( TERRACED_HOUSE, TerracedHouseCornerside.class, marktr("terraced house (at corner)") ),
	TERRACED_HOUSE_MIDDLE( TERRACED_HOUSE, TerracedHouseMiddle.class, marktr("terraced house (at middle)") ),
	TERRACED_HOUSE_TAIL( TERRACED_HOUSE, TerracedHouseTail.class, marktr("terraced house (at tail)") ),
	SPECIAL_HOUSE( HOUSE, SpecialHouse.class, marktr("special house") ),
	CASTLE( SPECIAL_HOUSE, Castle.class, marktr("castle") ),
	MANSION( SPECIAL_HOUSE, Mansion.class, marktr("mansion") ),
	PALACE( SPECIAL_HOUSE, Palace.class, marktr("palace") ),
	VILLA( SPECIAL_HOUSE, Villa.class, marktr("villa") ),
	/**
	 * RESIDENCE and its child APARTMENT use the same key "apartment", so getTranslation returns
	 * identical text for both; only the constant name and tag name tell them apart.
	 */
	RESIDENCE( GENERAL_RESIDENCE, Residence.class, marktr("apartment") ),
	APARTMENT( RESIDENCE, Apartment.class, marktr("apartment") ),
	ATELIER( RESIDENCE, Atelier.class, marktr("atelier") ),
	ATTIC_APARTMENT( RESIDENCE, AtticApartment.class, marktr("attic apartment") ),
	ATTIC_UNDER_CONSTRUCTION( RESIDENCE, AtticUnderConstruction.class, marktr("attic under construction") ),
	GROUND_FLOOR_APARTMENT( RESIDENCE, GroundFloorApartment.class, marktr("ground floor apartment") ),
	HIGHER_FLOOR_APARTMENT( RESIDENCE, HigherFloorApartment.class, marktr("apartment on higher floor") ),
	LOFT( RESIDENCE, Loft.class, marktr("loft") ),
	MAISONETTE( RESIDENCE, Maisonette.class, marktr("maisonette") ),
	MEZZANINE( RESIDENCE, Mezzanine.class, marktr("mezzanine") ),
	ONE_ROOM_APARTMENT( RESIDENCE, OneRoomApartment.class, marktr("one-room apartment") ),
	PENTHOUSE_APARTMENT( RESIDENCE, PenthouseApartment.class, marktr("penthouse apartment") ),
	SOUTERRAIN_APARTMENT( RESIDENCE, SouterrainApartment.class, marktr("souterrain apartment") ),
	STUDIO( RESIDENCE, Studio.class, marktr("studio") ),
	TERRACE_APARTMENT( RESIDENCE, TerraceApartment.class, marktr("terrace apartment") ),
	ROOM( GENERAL_RESIDENCE, Room.class, marktr("room") ),
	/**
	 * The semicolon ends the constant list; new constants must go before it, and after their
	 * parent, to keep forward references out.
	 */
	ASSEMBLER_ROOM( ROOM, AssemblerRoom.class, marktr("assembler room") );

	/**
	 * Used only by createImpl to report a failed instantiation.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger( OpenEstateType.class );

	/**
	 * Set once by the constructor and never changed; null for a root. Since it can only point to
	 * an earlier constant, following the chain always ends at a root without cycles.
	 */
	private final OpenEstateType parentType;
	/**
	 * Held as a raw Class. The cast to AbstractTypeImpl happens in createImpl, so a class that is
	 * not a subtype fails only at that call, inside its try block.
	 */
	private final Class implClass;
	/**
	 * marktr only marks the literal for message extraction and hands it back unchanged, so this
	 * key is the English text itself and is what getTranslation looks up.
	 */
	private final String i18nKey;

	/**
	 * Enum constructors run once per constant during class initialisation, in declaration order,
	 * which is why a parent must already exist when a child passes it in.
	 */
	private OpenEstateType( OpenEstateType parentType, Class implClass, String i18nKey )
	{
		this.parentType = parentType;
		this.implClass = implClass;
		this.i18nKey = i18nKey;
	}

	/**
	 * Instantiates an implementation of this estate type.
	 *
	 * @return implementation
	 */
	public AbstractTypeImpl createImpl()
	{
		// Builds a new object on each call through the no-argument constructor of implClass. Any
		// failure, such as a missing or inaccessible constructor, an exception thrown by that
		// constructor, or a class that is not an AbstractTypeImpl, is caught here and turns into a
		// null result, so callers must check for null.
		try
		{
			return (AbstractTypeImpl) implClass.newInstance();
		}
		catch ( Exception ex )
		{
			// The first warning names the constant so the log shows which type failed; the second
			// passes the exception itself so the stack trace is logged too.
			LOGGER.warn( "Can't create implementation of type \"" + name() + "\"!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
			return null;
		}
	}

	/**
	 * Retrieves all child types that have this type as parent.
	 * 
	 * @see #getChildTypes(boolean)
	 * 
	 * @return all child types.
	 */
	public OpenEstateType[] getChildTypes()
	{
		// Non-recursive form: only types whose parent is exactly this one, for example
		// HOUSING_COMPLEX gives CARE_HOME and SENIOR_HOUSING_COMPLEX.
		return this.getChildTypes( false );
	}

	/**
	 * Retrieves all child types that have this type as parent.
	 *
	 * @param recursive if set to <code>true</code> then the result includes
	 * also all sub child types.
	 * @return all child types.
	 */
	public OpenEstateType[] getChildTypes( boolean recursive )
	{
		// loadChildren fills the list in declaration order. With recursive set, each child is
		// followed at once by all of its own descendants (depth-first pre-order), so HOUSE yields
		// COUNTRY_HOUSE, FARMHOUSE, FINCA, RUSTICO, DUPLEX_HOUSE, LEISURE_HOME, ALPINE_HUT and so
		// on. A leaf gives an empty array, never null.
		List<OpenEstateType> list = new ArrayList<OpenEstateType>();
		loadChildren( list, recursive );
		return list.toArray( new OpenEstateType[list.size()] );
	}

	/**
	 * Retrieves all parent types from the root of the tree up to this type.
	 *
	 * @return an array with all parent types in the path from the root of the
	 * tree up to this type.
	 */
	public OpenEstateType[] getParentPath()
	{
		// Despite the name, the result also holds this type as its last entry, with the root
		// first. FARMHOUSE gives GENERAL_RESIDENCE, HOUSE, COUNTRY_HOUSE, FARMHOUSE, and a root
		// gives a one-element array containing itself.
		List<OpenEstateType> list = new ArrayList<OpenEstateType>();
		loadParents( list );
		return list.toArray( new OpenEstateType[list.size()] );
	}

	/**
	 * Retrieves the parent type of this type.
	 *
	 * @return parent type; <code>null</code> if no parent exits (means this is
	 * already a root).
	 */
	public OpenEstateType getParentType()
	{
		return parentType;
	}

	/**
	 * Returns all root types that don't have a parent type.
	 *
	 * @return all root types.
	 */
	public static OpenEstateType[] getRootTypes()
	{
		// Scans every constant and keeps those without a parent, in declaration order; with the
		// constants above that gives five entries.
		List<OpenEstateType> list = new ArrayList<OpenEstateType>();
		for ( OpenEstateType type : values() )
		{
			if ( type.parentType == null )
				list.add( type );
		}
		return list.toArray( new OpenEstateType[list.size()] );
	}

	/**
	 * Returns the tag name of this type.
	 *
	 * @return name in {@linkplain OpenEstateUtils#makeCamelCase(java.lang.String)
	 * camel case}.
	 */
	public String getTagName()
	{
		// The tag name is derived from the constant's name at call time, so renaming a constant
		// changes its tag name.
		return OpenEstateUtils.makeCamelCase( name() );
	}

	@Override
	public String getTranslation()
	{
		// Passes a null locale through, leaving the choice of locale to
		// OpenEstateUtils.getI18nString.
		return getTranslation( null );
	}

	@Override
	public String getTranslation( Locale locale )
	{
		// Looks up the marktr-marked key stored for this constant; constants that share a key,
		// such as RESIDENCE and APARTMENT, get the same string.
		return OpenEstateUtils.getI18nString( i18nKey, locale );
	}

	/**
	 * Checks if this type has child types.
	 *
	 * @return <code>true</code> if type has child types.
	 */
	public boolean hasChildTypes()
	{
		// Rescans all constants on every call and stops at the first one whose parent is this
		// type, so it agrees with getChildTypes() returning a non-empty array.
		for ( OpenEstateType type : values() )
		{
			if ( type.parentType != null && type.parentType == this )
				return true;
		}
		return false;
	}

	/**
	 * Checks if this type has a parent type.
	 *
	 * @return <code>true</code> if type has a parent type.
	 */
	public boolean hasParentType()
	{
		// Always the negation of isRootType, since both read the same final field.
		return parentType != null;
	}

	/**
	 * Checks if this type is a root type (means does not have a parent type).
	 *
	 * @return <code>true</code> if type is a root type.
	 */
	public boolean isRootType()
	{
		return parentType == null;
	}

	/**
	 * Appends to the caller's list instead of returning a new one, so the recursive calls all add
	 * to one shared list. Each level rescans all constants, so the cost grows with the number of
	 * descendants times the number of constants.
	 */
	private void loadChildren( List<OpenEstateType> list, boolean recursive )
	{
		for ( OpenEstateType type : values() )
		{
			// Enum constants are singletons, so comparing references is enough to find direct
			// children.
			if ( type.parentType != null && type.parentType == this )
			{
				list.add( type );
				// Recursing right after adding the child is what places its subtree directly
				// behind it in the result; adding all children first would give a different order.
				if ( recursive )
					type.loadChildren( list, recursive );
			}
		}
	}

	/**
	 * Recurses to the root before adding anything, so the list fills from the root down and this
	 * type is added last. The recursion ends because every chain of parents reaches a null parent.
	 */
	private void loadParents( List<OpenEstateType> list )
	{
		if ( parentType != null )
			parentType.loadParents( list );
		list.add( this );
	}

}
