/*
 * Converts the real estates of an agency or of a transfer into Is24CsvRecord rows and prints them
 * through an Is24CsvPrinter. Each write() method walks the estates, looks up the contact person
 * and calls createRecord. createRecord uses createEmptyRecord to choose a record class from the
 * marketing action and the type path. It then fills the columns common to all classes and passes
 * the record to the setupRecord overload for that class. Many small get… helpers translate
 * attribute options into the CSV enumerations used by those overloads. Validation messages and
 * caught exceptions are stored per estate id in the inherited error map, which each write() call
 * clears first; transfers also print deletion rows built by createRecordForRemoval.
 */
package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.BuildableInShortTerm;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.BuildingPermissionAvailable;
import com.jallalio.openestate.impl.attribs.administration.DemolitionRequired;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.administration.GenderOfRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.administration.Usage;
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
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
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
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.features.UndergroundLevel;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountGuestrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.FrontWindowArea;
import com.jallalio.openestate.impl.attribs.measures.GuestTerrace;
import com.jallalio.openestate.impl.attribs.measures.Height;
import com.jallalio.openestate.impl.attribs.measures.Length;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.RetailArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.measures.Width;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeRequired;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.Lease;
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
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextTrainStation;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import com.jallalio.openestate.impl.utils.AbstractCsvWriter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_csv.Is24CsvPrinter;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.records.Anlageobjekt;
import org.openestate.io.is24_csv.records.GewerbeBueroPraxis;
import org.openestate.io.is24_csv.records.GewerbeEinzelhandel;
import org.openestate.io.is24_csv.records.GewerbeGastronomieHotel;
import org.openestate.io.is24_csv.records.GewerbeHalleProduktion;
import org.openestate.io.is24_csv.records.GewerbeSonstiges;
import org.openestate.io.is24_csv.records.GrundstueckGewerbe;
import org.openestate.io.is24_csv.records.GrundstueckWohnen;
import org.openestate.io.is24_csv.records.HausKauf;
import org.openestate.io.is24_csv.records.HausMiete;
import org.openestate.io.is24_csv.records.StellplatzKauf;
import org.openestate.io.is24_csv.records.StellplatzMiete;
import org.openestate.io.is24_csv.records.WohnenAufZeit;
import org.openestate.io.is24_csv.records.WohnungKauf;
import org.openestate.io.is24_csv.records.WohnungMiete;
import org.openestate.io.is24_csv.types.Ausstattung;
import org.openestate.io.is24_csv.types.Auswahl;
import org.openestate.io.is24_csv.types.Bauphase;
import org.openestate.io.is24_csv.types.BebaubarNach;
import org.openestate.io.is24_csv.types.Befeuerungsart;
import org.openestate.io.is24_csv.types.Bodenbelag;
import org.openestate.io.is24_csv.types.Datei;
import org.openestate.io.is24_csv.types.DateiSuffix;
import org.openestate.io.is24_csv.types.DateiTyp;
import org.openestate.io.is24_csv.types.EnergieausweisTyp;
import org.openestate.io.is24_csv.types.Erschliessung;
import org.openestate.io.is24_csv.types.Geschlecht;
import org.openestate.io.is24_csv.types.Heizungsart;
import org.openestate.io.is24_csv.types.HeizungsartWohnenAufZeit;
import org.openestate.io.is24_csv.types.Importmodus;
import org.openestate.io.is24_csv.types.KaltmietePro;
import org.openestate.io.is24_csv.types.Lage;
import org.openestate.io.is24_csv.types.NutzungGrundstueckGewerbe;
import org.openestate.io.is24_csv.types.NutzungGrundstueckWohnen;
import org.openestate.io.is24_csv.types.ObjektkategorieAnlageobjekt;
import org.openestate.io.is24_csv.types.ObjektkategorieGewerbeBueroPraxen;
import org.openestate.io.is24_csv.types.ObjektkategorieGewerbeEinzelhandel;
import org.openestate.io.is24_csv.types.ObjektkategorieGewerbeGastronomieHotel;
import org.openestate.io.is24_csv.types.ObjektkategorieGewerbeHalleProduktion;
import org.openestate.io.is24_csv.types.ObjektkategorieGewerbeSonstiges;
import org.openestate.io.is24_csv.types.ObjektkategorieGrundstueck;
import org.openestate.io.is24_csv.types.ObjektkategorieHaus;
import org.openestate.io.is24_csv.types.ObjektkategorieStellplatz;
import org.openestate.io.is24_csv.types.ObjektkategorieWohnenAufZeit;
import org.openestate.io.is24_csv.types.ObjektkategorieWohnung;
import org.openestate.io.is24_csv.types.Objektzustand;
import org.openestate.io.is24_csv.types.PauschalmietePro;
import org.openestate.io.is24_csv.types.Rauchen;
import org.openestate.io.is24_csv.types.Stellplatz;
import org.openestate.io.is24_csv.types.Vermarktungsart;
import org.openestate.io.is24_csv.types.VermarktungsartGewerbe;
import org.openestate.io.is24_csv.types.Zulieferung;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Immobilienscout24 CSV writer.
 */
public class Is24CsvWriter extends AbstractCsvWriter<Is24CsvPrinter> {

    private static final Logger LOGGER = LoggerFactory.getLogger(Is24CsvWriter.class);
    /**
     * False by default. When switched on through the setter further down, createRecord appends the
     * energy certificate text to the misc description of every record it builds. It is plain
     * instance state, so it applies to all later calls on this writer until it is changed again.
     */
    private boolean energyCertificateAppendedToDescription = false;

    /**
     * Creates a new CSV writer.
     */
    public Is24CsvWriter() {
        // Delegates to the locale constructor, so both constructors end in the same language setup
        // with its null fallback.
        this(OpenEstateUtils.DEFAULT_LOCALE);
    }

    /**
     * Creates a new CSV writer.
     *
     * @param language desired language for text fields
     */
    public Is24CsvWriter(final Locale language) {
        super();
        // A null language falls back to OpenEstateUtils.DEFAULT_LOCALE, so the text lookups in
        // createRecord and in the setupRecord methods, which all read getOpenEstateLanguage(),
        // receive a non-null locale from this constructor.
        setOpenEstateLanguage(language != null ? language : OpenEstateUtils.DEFAULT_LOCALE);
    }

    /**
     * Create an empty CSV record.
     *
     * @param type       input type of a real estate.
     * @param action     desired marketing action of a real estate.
     * @param investment flag if the real estate is used for investment.
     *
     * @return empty CSV record.
     */
    protected Is24CsvRecord createEmptyRecord(OpenEstateType type,
            OpenEstateAction action, boolean investment) {
        // Without a type or an action no record class can be chosen. Returning null here makes
        // createRecord report the estate as unsupported through errorTarget, instead of failing
        // later on getParentPath().
        if (type == null || action == null) {
            return null;
        }
        // The branches below ask whether a given type occurs anywhere in getParentPath(), not
        // whether it equals the estate type, so one branch covers several related types. The list
        // view from Arrays.asList is only read here.
        List<OpenEstateType> typePathAsList = Arrays.asList(type.getParentPath());
        boolean actionEmphyteusis = OpenEstateAction.EMPHYTEUSIS.equals(action);
        boolean actionLease = OpenEstateAction.LEASE.equals(action);
        boolean actionPurchase = OpenEstateAction.PURCHASE.equals(action);
        boolean actionRent = OpenEstateAction.RENT.equals(action);
        boolean actionShortTermRent = OpenEstateAction.SHORT_TERM_RENT.equals(action);
        // Commercial classes accept purchase, rent and lease; land classes additionally accept
        // emphyteusis; house, flat and parking rental classes accept rent and lease. Short-term
        // rent only appears in the WohnenAufZeit branch, so with any other type path it yields no
        // record at all.
        boolean commercialMarketing = actionPurchase || actionRent || actionLease;
        boolean landMarketing = actionPurchase || actionRent || actionLease || actionEmphyteusis;
        boolean rentCategory = actionRent || actionLease;

        Is24CsvRecord record = null;
        // The branches are tested top to bottom and the first match wins, so their order settles
        // overlapping cases. Example: an investment purchase whose path contains GENERAL_RESIDENCE
        // becomes an Anlageobjekt here and never reaches the HausKauf or WohnungKauf branches
        // further down, even if its path also contains HOUSE or RESIDENCE.
        if (OpenEstateAction.PURCHASE.equals(action) && investment
                && (typePathAsList.contains(OpenEstateType.GENERAL_COMMERCIAL) || typePathAsList.contains(OpenEstateType.GENERAL_RESIDENCE))) {
            record = new Anlageobjekt();
        } else if (OpenEstateAction.PURCHASE.equals(action) && typePathAsList.contains(OpenEstateType.HOUSING_COMPLEX)) {
            // A purchase of anything whose path contains HOUSING_COMPLEX becomes an Anlageobjekt
            // even when the investment flag is false.
            record = new Anlageobjekt();
        } else if (commercialMarketing && (typePathAsList.contains(OpenEstateType.OFFICE_COMMERCIAL_BUILDING) || typePathAsList.contains(OpenEstateType.OFFICE_SURGERY))) {
            // The commercial branches need purchase, rent or lease. An emphyteusis of an office
            // type skips all of them and falls through to the land checks, which only match
            // piece-of-land types, so such an estate ends with no record.
            record = new GewerbeBueroPraxis();
        } else if (commercialMarketing && (typePathAsList.contains(OpenEstateType.RETAIL))) {
            record = new GewerbeEinzelhandel();
        } else if (commercialMarketing && (typePathAsList.contains(OpenEstateType.GASTRONOMY) || typePathAsList.contains(OpenEstateType.HOSPITALITY_INDUSTRY))) {
            record = new GewerbeGastronomieHotel();
        } else if (commercialMarketing && (typePathAsList.contains(OpenEstateType.HALL_WAREHOUSE) || typePathAsList.contains(OpenEstateType.PRODUCTION))) {
            record = new GewerbeHalleProduktion();
        } else if (commercialMarketing && (typePathAsList.contains(OpenEstateType.GENERAL_COMMERCIAL) || typePathAsList.contains(OpenEstateType.GENERAL_AGRICULTURE))) {
            // GENERAL_COMMERCIAL and GENERAL_AGRICULTURE are tested after the specific commercial
            // branches, so they only catch commercial types that none of the earlier branches
            // matched. An investment purchase under GENERAL_COMMERCIAL never gets here because the
            // first branch already took it.
            record = new GewerbeSonstiges();
        } else if (landMarketing && (typePathAsList.contains(OpenEstateType.RESIDENTIAL_GROUND))) {
            // RESIDENTIAL_GROUND is tested before GENERAL_PIECE_OF_LAND, so residential land goes
            // to GrundstueckWohnen even when its path also contains the general land type; all
            // other land goes to GrundstueckGewerbe.
            record = new GrundstueckWohnen();
        } else if (landMarketing && (typePathAsList.contains(OpenEstateType.GENERAL_PIECE_OF_LAND))) {
            record = new GrundstueckGewerbe();
        } else if (actionPurchase && (typePathAsList.contains(OpenEstateType.HOUSE))) {
            // Houses and flats are split by action: purchase gives the Kauf class, rent or lease
            // gives the Miete class. Houses are tested before flats, so a path containing both
            // HOUSE and RESIDENCE becomes a house record.
            record = new HausKauf();
        } else if (rentCategory && (typePathAsList.contains(OpenEstateType.HOUSE))) {
            record = new HausMiete();
        } else if (actionPurchase && (typePathAsList.contains(OpenEstateType.RESIDENCE))) {
            record = new WohnungKauf();
        } else if (rentCategory && (typePathAsList.contains(OpenEstateType.RESIDENCE))) {
            record = new WohnungMiete();
        } else if (actionShortTermRent && (typePathAsList.contains(OpenEstateType.GENERAL_RESIDENCE))) {
            // Short-term rent of any residential type ends here. The HOUSE and RESIDENCE branches
            // above never match it because they require purchase, rent or lease.
            record = new WohnenAufZeit();
        } else if (actionPurchase && (typePathAsList.contains(OpenEstateType.GENERAL_PARKING))) {
            record = new StellplatzKauf();
        } else if (rentCategory && (typePathAsList.contains(OpenEstateType.GENERAL_PARKING))) {
            record = new StellplatzMiete();
        } else {
            // No branch matched, for example emphyteusis of a house or short-term rent of a
            // parking space. createRecord turns this null into a German validation message for the
            // estate.
            record = null;
        }

        return record;
    }

    /**
     * Creates a printer, that writes to the specified byte stream.
     *
     * @param out  byte stream
     * @return printer, that writes to the specified byte stream.
     * @throws IOException
     */
    @Override
    protected Is24CsvPrinter createPrinter(OutputStream out) throws IOException {
        // Builds the printer for byte output through the Is24CsvPrinter factory; an IOException
        // from the factory propagates to the caller unchanged.
        return Is24CsvPrinter.create(out);
    }

    /**
     * Creates a printer, that writes to the specified character stream.
     *
     * @param out  character stream
     * @return printer, that writes to the specified character stream.
     * @throws IOException
     */
    @Override
    protected Is24CsvPrinter createPrinter(Writer out) throws IOException {
        // Character-stream variant of the factory method above, for callers whose Writer already
        // fixes the encoding.
        return Is24CsvPrinter.create(out);
    }

    /**
     * Create the CSV record for a real estate.
     *
     * @param estate      a real estate that should be written by this writer.
     * @param agent       account, that manages the real estate.
     * @param contact     contact person for the real estate, or <tt>null</tt> to
     *                    skip usage of a contact person.
     * @param errorTarget target list to collect any validation error.
     * @return CSV record for the real estate.
     * @throws OpenEstateException if the write operation can't continue.
     */
    protected Is24CsvRecord createRecord(EstateImpl estate, AgentImpl agent,
            AgentContactImpl contact, List<String> errorTarget) throws OpenEstateException {

        // create an empty record
        final Is24CsvRecord record = createEmptyRecord(estate.getType(), estate.getAction(), Usage.hasOption(estate, Usage.Option.INVESTMENT));
        // A missing record class is treated as a validation error, not as an exception: the log
        // gets a warning, errorTarget gets a German message, and write() then stores that message
        // for the estate and prints nothing for it.
        if (record == null) {
            LOGGER.warn("Can't find matching CSV record for " + estate.getType() + " / " + estate.getAction() + "!");
            errorTarget.add("Immobilienart " + estate.getType() + " mit Vermarktungsart " + estate.getAction() + " wird nicht unterstützt!");
            return null;
        }

        // general settings
        record.setImportmodus(Importmodus.AKTUALISIEREN);
        // The active flag compares the current time with the publishing window. Example: with
        // publishBegin set to tomorrow the record is inactive; with publishEnd set to yesterday it
        // is inactive; with both null it is active. Since before() and after() are strict, a time
        // exactly on either bound still counts as active.
        Date now = new Date();
        Date publishBegin = estate.getPublishBegin();
        Date publishEnd = estate.getPublishEnd();
        if (publishBegin != null && now.before(publishBegin)) {
            record.setAktiv(false);
        } else if (publishEnd != null && now.after(publishEnd)) {
            record.setAktiv(false);
        } else {
            record.setAktiv(true);
        }
        // The provider object id ties the row to the estate, and the agent id fills the customer
        // id. createRecordForRemoval fills the same two columns, so a deletion row addresses the
        // row written earlier for that estate.
        record.setAnbieterObjektId(estate.getId());
        record.setScoutKundenId(agent.getId());
        // The group id column is numeric. A trimmed text such as "42" is parsed and used as is; a
        // blank id leaves the column unset; any other text is hashed, so equal group texts still
        // land in the same group.
        String groupId = StringUtils.trimToNull(estate.getGroupId());
        if (groupId!=null) {
            try {
                record.setGruppierungId(Long.valueOf(groupId));
            } catch (NumberFormatException ex) {
                // String.hashCode can be negative, and Math.abs(Integer.MIN_VALUE) stays negative,
                // so that single value is first raised by one; its absolute value is then
                // Integer.MAX_VALUE. All other hashes only lose their sign, so a hash of -17 and a
                // hash of 17 both give 17.
                int groupIdNum = groupId.hashCode();
                if (groupIdNum==Integer.MIN_VALUE) groupIdNum+=1;
                record.setGruppierungId(Math.abs(groupIdNum));
            }
        }

        // setup contact person
        if (contact!=null) {
            // The salutation is only written for contacts flagged female or male; any other
            // contact leaves the column empty while the remaining contact columns are still
            // filled.
            if (contact.isFemale()) {
                record.setKontaktAnrede("Frau");
            } else if (contact.isMale()) {
                record.setKontaktAnrede("Herr");
            }
            // With a contact person, every contact column comes from that person: city, country,
            // postal code, street and number, plus the personal mail, fax, mobile and landline
            // numbers and first and last name.
            record.setKontaktOrt(contact.getCity());
            record.setKontaktLand(contact.getCountry());
            record.setKontaktEmail(contact.getPersonMail());
            record.setKontaktTelefax(contact.getPersonFax());
            record.setKontaktVorname(contact.getPersonFirstName());
            record.setKontaktNachname(contact.getPersonLastName());
            record.setKontaktMobiltelefon(contact.getPersonMobilePhone());
            record.setKontaktTelefon(contact.getPersonPhone());
            record.setKontaktPlz(contact.getPostalCode());
            record.setKontaktStrasse(contact.getStreet());
            record.setKontaktHausNr(contact.getStreetNr());
        } else {
            // Without a contact person only country, mail, fax, mobile and landline come from the
            // agent's company; salutation, names, street, postal code and city stay unset.
            record.setKontaktLand(agent.getCompany().getCountry());
            record.setKontaktEmail(agent.getCompany().getCompanyMail());
            record.setKontaktTelefax(agent.getCompany().getCompanyFax());
            record.setKontaktMobiltelefon(agent.getCompany().getCompanyMobilePhone());
            record.setKontaktTelefon(agent.getCompany().getCompanyPhone());
        }
        // The website prefers the contact's own website and falls back to the company website when
        // there is no contact or the contact has none. If both are null the column stays empty;
        // otherwise the URI is written in its string form.
        if (record.getKontaktWebseite()==null) {
            URI contactWebsite = (contact!=null) ? contact.getContactWebsite() : null;
            if (contactWebsite==null) contactWebsite = agent.getCompany().getCompanyWebsite();
            if (contactWebsite!=null) {
                record.setKontaktWebseite(contactWebsite.toString());
            }
        }

        // general information about the real estate
        String mainTitle = StringUtils.trimToNull(estate.getTitle(getOpenEstateLanguage()));
        // A blank or missing title in the writer language is replaced by the estate's fallback
        // title for that language, so blank text is not written as the heading.
        if (mainTitle==null) {
            mainTitle = estate.getFallbackTitle(getOpenEstateLanguage());
        }
        record.setUeberschrift(mainTitle);
        record.setWaehrung(estate.getCurrency());

        // setup address
        record.setAdressdruck(estate.getAddress().isPublished());
        // Address parts are copied unchanged from the estate; the flag set just above comes from
        // isPublished() on the same address.
        record.setObjektOrt(estate.getAddress().getCity());
        record.setObjektLand(estate.getAddress().getCountry());
        record.setObjektPlz(estate.getAddress().getPostalCode());
        record.setObjektStrasse(estate.getAddress().getStreet());
        record.setObjektHausNr(estate.getAddress().getStreetNr());

        // setup agent fee
        record.setProvision(AgentFee.get(estate, getOpenEstateLanguage()));
        // The agent fee value and its note are read in the writer language, while the fee-required
        // flag is language independent.
        record.setProvisionshinweis(AgentFeeInformation.get(estate, getOpenEstateLanguage()));
        record.setProvisionpflichtig(AgentFeeRequired.get(estate));

        // setup description
        record.setBeschreibungAusstattung(FeatureDescription.get(estate, getOpenEstateLanguage()));
        // The four description columns are filled from the matching text attributes in the writer
        // language; the misc text may still be extended by the energy certificate step below.
        record.setBeschreibungObjekt(DetailledDescription.get(estate, getOpenEstateLanguage()));
        record.setBeschreibungLage(LocationDescription.get(estate, getOpenEstateLanguage()));
        record.setBeschreibungSonstiges(AdditionalInformation.get(estate, getOpenEstateLanguage()));
        // Runs after the misc description was set, so the certificate text is appended to that
        // text rather than being replaced by it. The step depends only on the flag of this writer,
        // not on the record class.
        if (isEnergyCertificateAppendedToDescription()) {

            // write energy consumption certificate as a text and append it to the 'misc' description
            final String energyCertificateText = OpenEstateUtils.writeEnergyCertificate(estate, getOpenEstateLanguage(), "\r\n");
            // A null text means there is nothing to add and the misc description stays as read.
            // Otherwise the existing text, trimmed and with null turned into an empty string, is
            // passed with the certificate text and a CRLF separator to
            // OpenEstateUtils.appendTextToDescription, together with its remaining arguments.
            if (energyCertificateText!=null) {
                record.setBeschreibungSonstiges(OpenEstateUtils.appendTextToDescription(
                        StringUtils.trimToEmpty(record.getBeschreibungSonstiges()),
                        energyCertificateText, "\r\n", 2000, false));
            }
        }

        // setup linked and attached files
        final List<Datei> dateien = new ArrayList<>();
        // Attachments become Datei entries in the order the estate returns them, followed by the
        // estate's links, so the file list always shows attachments first. Attachments that are
        // neither URL nor name based are skipped without a message.
        for (EstateAttachmentImpl attachment : estate.getAttachments()) {
            // URL attachments become link entries with no file suffix and the attachment title in
            // the writer language; a null URL skips the attachment silently.
            if (attachment.isUrl()) {
                URI fileUrl = attachment.getFileAsUrl();
                if (fileUrl == null) {
                    continue;
                }
                dateien.add(new Datei(fileUrl.toString(), DateiTyp.LINK, null, attachment.getTitle(getOpenEstateLanguage())));
            } else if (attachment.isName()) {
                // Name based attachments keep the trimmed file name; a blank or null name skips
                // the attachment silently.
                String fileName = StringUtils.trimToNull(attachment.getFileAsName());
                if (fileName == null) {
                    continue;
                }

                // The MIME type is trimmed and lower-cased before matching, so a null type becomes
                // an empty string that matches no branch, and a value such as "Image/JPEG" still
                // counts as an image. When no branch matches, the file type stays null and the
                // entry is written without one.
                String mimeType = StringUtils.trimToEmpty(attachment.getMimeType()).toLowerCase();
                DateiTyp fileType = null;
                if (mimeType.equals("application/pdf")) {
                    if (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType())) {
                        fileType = DateiTyp.GRUNDRISS_PDF;
                    } else {
                        fileType = DateiTyp.VIDEO;
                    }
                } else if (mimeType.startsWith("image/")) {
                    if (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType())) {
                        fileType = DateiTyp.GRUNDRISS_BILD;
                    } else {
                        fileType = DateiTyp.BILD;
                    }
                } else if (mimeType.startsWith("video/")) {
                    // Video and audio types are mapped by MIME prefix alone, without looking at
                    // the attachment type.
                    fileType = DateiTyp.VIDEO;
                } else if (mimeType.startsWith("audio/")) {
                    fileType = DateiTyp.SOUNDFILE;
                }

                // The suffix is taken from the file name first and only falls back to the MIME
                // type when the name yields none. Either lookup may return null, which is then
                // stored in the entry as is.
                DateiSuffix fileSuffix = DateiSuffix.fromFileName(fileName);
                if (fileSuffix==null) fileSuffix=DateiSuffix.fromMimeType(mimeType);

                dateien.add(new Datei(fileName, fileType, fileSuffix, attachment.getTitle(getOpenEstateLanguage())));
            }
        }
        // Links are appended after all attachments and, like URL attachments, carry no suffix; a
        // link without URL is skipped silently.
        for (EstateLinkImpl link : estate.getLinks()) {
            URI linkUrl = link.getUrl();
            if (linkUrl == null) {
                continue;
            }

            dateien.add(new Datei(linkUrl.toString(), DateiTyp.LINK, null, link.getTitle(getOpenEstateLanguage())));
        }
        // The list is set even when it is empty, for example for an estate with neither
        // attachments nor links.
        record.setDateien(dateien);

        // setup category specific data
        if (record instanceof Anlageobjekt) {
            // setupRecord is overloaded per record class and Java picks the overload at compile
            // time, so each branch casts to the concrete class to reach its own method. The land,
            // commercial and investment overloads may throw OpenEstateException, which write()
            // catches and stores as an error for the estate.
            setupRecord((Anlageobjekt) record, estate);
        } else if (record instanceof GewerbeBueroPraxis) {
            setupRecord((GewerbeBueroPraxis) record, estate);
        } else if (record instanceof GewerbeEinzelhandel) {
            setupRecord((GewerbeEinzelhandel) record, estate);
        } else if (record instanceof GewerbeGastronomieHotel) {
            setupRecord((GewerbeGastronomieHotel) record, estate);
        } else if (record instanceof GewerbeHalleProduktion) {
            setupRecord((GewerbeHalleProduktion) record, estate);
        } else if (record instanceof GewerbeSonstiges) {
            setupRecord((GewerbeSonstiges) record, estate);
        } else if (record instanceof GrundstueckGewerbe) {
            setupRecord((GrundstueckGewerbe) record, estate);
        } else if (record instanceof GrundstueckWohnen) {
            setupRecord((GrundstueckWohnen) record, estate);
        } else if (record instanceof HausKauf) {
            setupRecord((HausKauf) record, estate);
        } else if (record instanceof HausMiete) {
            setupRecord((HausMiete) record, estate);
        } else if (record instanceof StellplatzKauf) {
            setupRecord((StellplatzKauf) record, estate);
        } else if (record instanceof StellplatzMiete) {
            setupRecord((StellplatzMiete) record, estate);
        } else if (record instanceof WohnenAufZeit) {
            setupRecord((WohnenAufZeit) record, estate);
        } else if (record instanceof WohnungKauf) {
            setupRecord((WohnungKauf) record, estate);
        } else if (record instanceof WohnungMiete) {
            setupRecord((WohnungMiete) record, estate);
        } else {
            // Reached only when createEmptyRecord returns a record class not listed above, for
            // example from an overriding subclass; the exception leaves this estate without a row.
            throw new OpenEstateException("Unsupported CSV record: " + record.getClass().getName());
        }

        return record;
    }

    /**
     * Create an empty CSV record for removal.
     *
     * @param estateId    unique identifier of a real estate.
     * @param agent       account, that manages the real estate.
     * @param errorTarget target list to collect any validation error.
     *
     * @return empty CSV record for removal.
     */
    protected Is24CsvRecord createRecordForRemoval(
            String estateId, AgentImpl agent,
            List<String> errorTarget) {

        // create an empty record
        StellplatzKauf record = new StellplatzKauf();

        // general settings
        record.setAktiv(true);
        // A deletion row carries only the estate id and the agent's account as data taken from the
        // caller; the LOESCHEN import mode marks it for deletion. The row is set active and built
        // as a StellplatzKauf whatever type the removed estate had.
        record.setAnbieterObjektId(estateId);
        record.setImportmodus(Importmodus.LOESCHEN);

        // removal settings
        record.setKaufpreis(9999);
        // The category, price, country, city, postal code and heading below are fixed values that
        // do not depend on the removed estate.
        record.setObjektkategorie(ObjektkategorieStellplatz.KEINE_ANGABE);
        record.setObjektLand(Locale.GERMANY.getISO3Country());
        record.setObjektOrt("Berlin");
        record.setObjektPlz("13125");
        record.setScoutKundenId(agent.getId());
        record.setUeberschrift("object to remove");

        return record;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param equipment type of equipment.
     * @return equipment.
     */
    protected Ausstattung getAusstattung(Equipment.Option equipment) {
        // Null and any unlisted option map to KEINE_ANGABE rather than null, so the equipment
        // column always receives a value from this method.
        if (Equipment.Option.BASIC.equals(equipment)) {
            return Ausstattung.EINFACH;
        } else if (Equipment.Option.EXCLUSIVE.equals(equipment)) {
            return Ausstattung.GEHOBEN;
        } else if (Equipment.Option.LUXURY.equals(equipment)) {
            return Ausstattung.LUXUS;
        } else if (Equipment.Option.STANDARD.equals(equipment)) {
            return Ausstattung.NORMAL;
        } else {
            return Ausstattung.KEINE_ANGABE;
        }
    }

    /**
     * Convert boolean value into a CSV boolean choice.
     *
     * @param value boolean value
     * @return boolean choice as one of <tt>{JA, NEIN}</tt>, or <tt>null</tt>.
     */
    protected Auswahl getAuswahl(Boolean value) {
        // Null stays null, so an unknown flag leaves the column empty instead of being written as
        // NEIN.
        if (Boolean.TRUE.equals(value)) {
            return Auswahl.JA;
        } else if (Boolean.FALSE.equals(value)) {
            return Auswahl.NEIN;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param constructionPhase current construction phase
     * @return construction phase.
     */
    protected Bauphase getBauphase(ConstructionPhase.Option constructionPhase) {
        // Null and any unlisted phase map to KEINE_ANGABE, so the house purchase record always
        // gets a phase value.
        if (ConstructionPhase.Option.PLANNED.equals(constructionPhase)) {
            return Bauphase.IN_PLANUNG;
        } else if (ConstructionPhase.Option.UNDER_CONSTRUCTION.equals(constructionPhase)) {
            return Bauphase.IM_BAU;
        } else if (ConstructionPhase.Option.COMPLETED.equals(constructionPhase)) {
            return Bauphase.FERTIG_GESTELLT;
        } else {
            return Bauphase.KEINE_ANGABE;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param buildableAccordingTo options for available construction area
     * @return construction area
     */
    protected BebaubarNach getBebaubarNach(BuildableAccordingTo.Option buildableAccordingTo) {
        // Anything not listed, null included, becomes UNBEKANNT rather than null.
        if (BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT.equals(buildableAccordingTo)) {
            return BebaubarNach.AUSSENGEBIET;
        } else if (BuildableAccordingTo.Option.BINDING_SITE_PLAN.equals(buildableAccordingTo)) {
            return BebaubarNach.BEBAUUNGSPLAN;
        } else if (BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT.equals(buildableAccordingTo)) {
            return BebaubarNach.NACHBARBEBAUUNG;
        } else {
            return BebaubarNach.UNBEKANNT;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param beaconingOptions options for heating
     * @return list of heating types, or <tt>null</tt> if none matched
     */
    protected Iterable<Befeuerungsart> getBefeuerungsart(List<TypeOfBeaconing.Option> beaconingOptions) {
        // Every matching option adds one entry, so several firing types can be written together.
        // The output order is fixed by the checks below, not by the input order: a list holding
        // OIL and then GAS yields GAS followed by OEL. Options without a check here are dropped.
        final List<Befeuerungsart> result = new ArrayList<>();

        if (beaconingOptions.contains(TypeOfBeaconing.Option.GEOTHERMICS)) {
            result.add(Befeuerungsart.ERDWAERME);
        }
        if (beaconingOptions.contains(TypeOfBeaconing.Option.DISTRICT_HEATING)) {
            result.add(Befeuerungsart.FERNWAERME);
        }
        if (beaconingOptions.contains(TypeOfBeaconing.Option.GAS)) {
            result.add(Befeuerungsart.GAS);
        }
        if (beaconingOptions.contains(TypeOfBeaconing.Option.COAL)) {
            result.add(Befeuerungsart.KOHLE);
        }
        if (beaconingOptions.contains(TypeOfBeaconing.Option.OIL)) {
            result.add(Befeuerungsart.OEL);
        }
        if (beaconingOptions.contains(TypeOfBeaconing.Option.PELLETS)) {
            result.add(Befeuerungsart.PELLETHEIZUNG);
        }
        if (beaconingOptions.contains(TypeOfBeaconing.Option.SOLAR)) {
            result.add(Befeuerungsart.SOLARHEIZUNG);
        }
        if (beaconingOptions.contains(TypeOfBeaconing.Option.ELECTRICS)) {
            result.add(Befeuerungsart.STROM);
        }

        // An empty result becomes null, so the column stays empty instead of holding an empty
        // list.
        return !result.isEmpty() ? result : null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param flooringOptions options for flooring
     * @return flooring type
     */
    protected Bodenbelag getBodenbelag(List<FlooringMaterial.Option> flooringOptions) {
        // Only one flooring is written: the first match in this fixed order wins, so a list with
        // PARQUET and CONCRETE yields BETON. Tiles, ceramic and terracotta share FLIESEN, and
        // stone, granite, marble and slate share STEIN. An empty list gives KEINE_ANGABE.
        if (flooringOptions.contains(FlooringMaterial.Option.CONCRETE)) {
            return Bodenbelag.BETON;
        } else if (flooringOptions.contains(FlooringMaterial.Option.EPOXY_RESIN)) {
            return Bodenbelag.EPOXIDHARZBODEN;
        } else if (flooringOptions.contains(FlooringMaterial.Option.TILES)
                || flooringOptions.contains(FlooringMaterial.Option.CERAMIC)
                || flooringOptions.contains(FlooringMaterial.Option.TERRACOTTA)) {
            return Bodenbelag.FLIESEN;
        } else if (flooringOptions.contains(FlooringMaterial.Option.LAMINATE)) {
            return Bodenbelag.LAMINAT;
        } else if (flooringOptions.contains(FlooringMaterial.Option.AS_REQUESTED)) {
            return Bodenbelag.NACH_MIETERWUNSCH;
        } else if (flooringOptions.contains(FlooringMaterial.Option.PARQUET)) {
            return Bodenbelag.PARKETT;
        } else if (flooringOptions.contains(FlooringMaterial.Option.PVC)) {
            return Bodenbelag.PVC;
        } else if (flooringOptions.contains(FlooringMaterial.Option.STONE)
                || flooringOptions.contains(FlooringMaterial.Option.GRANITE)
                || flooringOptions.contains(FlooringMaterial.Option.MARBLE)
                || flooringOptions.contains(FlooringMaterial.Option.SLATE)) {
            return Bodenbelag.STEIN;
        } else if (flooringOptions.contains(FlooringMaterial.Option.CARPET)) {
            return Bodenbelag.TEPPICHBODEN;
        } else if (flooringOptions.contains(FlooringMaterial.Option.CARPET_ANTISTATIC)) {
            return Bodenbelag.ANTISTATISCHER_TEPPICHBODEN;
        } else {
            return Bodenbelag.KEINE_ANGABE;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param certificateOption type of energie certificate
     * @return certificate type.
     */
    protected EnergieausweisTyp getEnergieausweisTyp(Type.Option certificateOption) {
        // Only the demand and consumption types have a counterpart. Each setupRecord reads a
        // certificate value only for these two results, so KEINE_ANGABE leaves the value columns
        // empty.
        if (Type.Option.CONSUMPTION.equals(certificateOption)) {
            return EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT;
        } else if (Type.Option.DEMAND.equals(certificateOption)) {
            return EnergieausweisTyp.ENDENERGIEBEDARF;
        } else {
            return EnergieausweisTyp.KEINE_ANGABE;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param civilEngineeringOption type of available civil engineering.
     * @return resource development.
     */
    protected Erschliessung getErschliessung(Development.Option civilEngineeringOption) {
        // Unknown development states give null rather than a default, leaving the column empty in
        // both land records.
        if (Development.Option.COMPLETELY.equals(civilEngineeringOption)) {
            return Erschliessung.ERSCHLOSSEN;
        } else if (Development.Option.PARTIALLY.equals(civilEngineeringOption)) {
            return Erschliessung.TEILERSCHLOSSEN;
        } else if (Development.Option.UNDEVELOPED.equals(civilEngineeringOption)) {
            return Erschliessung.UNERSCHLOSSEN;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param genderOption desired gender for flatmates
     * @return gender.
     */
    protected Geschlecht getGeschlecht(GenderOfRequestedFlatmates.Option genderOption) {
        // Only one-gender requests map; any other option or null leaves the flatmate gender column
        // empty.
        if (GenderOfRequestedFlatmates.Option.FEMALE.equals(genderOption)) {
            return Geschlecht.NUR_FRAUEN;
        } else if (GenderOfRequestedFlatmates.Option.MALE.equals(genderOption)) {
            return Geschlecht.NUR_MAENNER;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param petsOption option for pets
     * @return is having pets allowed.
     */
    protected Auswahl getHaustiere(Pets.Option petsOption) {
        // AS_APPOINTED maps to NACH_VEREINBARUNG, so pets get a three-way answer; null or any
        // other option gives null.
        if (Pets.Option.YES.equals(petsOption)) {
            return Auswahl.JA;
        } else if (Pets.Option.NO.equals(petsOption)) {
            return Auswahl.NEIN;
        } else if (Pets.Option.AS_APPOINTED.equals(petsOption)) {
            return Auswahl.NACH_VEREINBARUNG;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param heatingOption option for heating
     * @return heating type.
     */
    protected Heizungsart getHeizungsart(List<TypeOfHeating.Option> heatingOption) {
        // Only one heating type is written, chosen in this order: self-contained central, oven,
        // central. A list with CENTRAL and OVEN therefore yields OFENHEIZUNG; an empty list or no
        // match gives KEINE_ANGABE.
        if (heatingOption.contains(TypeOfHeating.Option.SELF_CONTAINED_CENTRAL)) {
            return Heizungsart.ETAGENHEIZUNG;
        } else if (heatingOption.contains(TypeOfHeating.Option.OVEN)) {
            return Heizungsart.OFENHEIZUNG;
        } else if (heatingOption.contains(TypeOfHeating.Option.CENTRAL)) {
            return Heizungsart.ZENTRALHEIZUNG;
        } else {
            return Heizungsart.KEINE_ANGABE;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param heatingOption option for heating
     * @return heating type.
     */
    protected HeizungsartWohnenAufZeit getHeizungsartWohnenAufZeit(List<TypeOfHeating.Option> heatingOption) {
        // Same order as getHeizungsart, but it returns null instead of a KEINE_ANGABE value when
        // nothing matches. Only the WohnenAufZeit setup uses this variant, because that record
        // takes its own heating enum.
        if (heatingOption.contains(TypeOfHeating.Option.SELF_CONTAINED_CENTRAL)) {
            return HeizungsartWohnenAufZeit.ETAGENHEIZUNG;
        } else if (heatingOption.contains(TypeOfHeating.Option.OVEN)) {
            return HeizungsartWohnenAufZeit.OFENHEIZUNG;
        } else if (heatingOption.contains(TypeOfHeating.Option.CENTRAL)) {
            return HeizungsartWohnenAufZeit.ZENTRALHEIZUNG;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param undergroundOption option for cellar
     * @return has an underground level.
     */
    @SuppressFBWarnings(
        value = "NP_BOOLEAN_RETURN_NULL",
        justification = "A null return value is explicitly required."
    )
    protected Boolean getKeller(UndergroundLevel.Option undergroundOption) {
        // A partial cellar counts as a cellar. The Boolean result has three states on purpose:
        // null means unknown and leaves the column empty, which is why the FindBugs warning about
        // a null Boolean is suppressed.
        if (UndergroundLevel.Option.YES.equals(undergroundOption)) {
            return true;
        } else if (UndergroundLevel.Option.PARTIALLY.equals(undergroundOption)) {
            return true;
        } else if (UndergroundLevel.Option.NO.equals(undergroundOption)) {
            return false;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param commercialZoneOption option for location
     * @return location.
     */
    protected Lage getLage(CommercialZone.Option commercialZoneOption) {
        // Switching on a null enum throws NullPointerException, so null is turned into
        // KEINE_ANGABE before the switch is reached.
        if (commercialZoneOption == null) {
            return Lage.KEINE_ANGABE;
        }
        switch (commercialZoneOption) {
            // The A, 1A and 2A locations all collapse into A_LAGE, and B, 1B and 2B into B_LAGE.
            case LOCATION_A:
            case LOCATION_1A:
            case LOCATION_2A:
                return Lage.A_LAGE;
            case LOCATION_B:
            case LOCATION_1B:
            case LOCATION_2B:
                return Lage.B_LAGE;
            case SHOPPING_CENTER:
                return Lage.EINKAUFSZENTRUM;
        }
        // Options without a case fall out of the switch and end up here, so every non-null input
        // also gets a value.
        return Lage.KEINE_ANGABE;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param furnishedOption option for furniture
     * @return is property furnished.
     */
    @SuppressFBWarnings(
        value = "NP_BOOLEAN_RETURN_NULL",
        justification = "A null return value is explicitly required."
    )
    protected Boolean getMobiliar(Furnished.Option furnishedOption) {
        // Partly furnished counts as furnished; null stays null so an unknown state leaves the
        // column empty, which is why the FindBugs warning is suppressed.
        if (Furnished.Option.YES.equals(furnishedOption)) {
            return true;
        } else if (Furnished.Option.PARTIAL.equals(furnishedOption)) {
            return true;
        } else if (Furnished.Option.NO.equals(furnishedOption)) {
            return false;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param buildableWithOptions options for available construction area
     * @return construction area
     */
    protected List<NutzungGrundstueckGewerbe> getNutzungGrundstueckGewerbe(List<BuildableWith.Option> buildableWithOptions) {
        // Collects every matching usage in the fixed order of the checks below; BUSINESS_BIG maps
        // to GEWERBE and BUSINESS_SMALL to KLEINGEWERBE. Options without a check, such as the
        // house types used for residential land, are dropped.
        final List<NutzungGrundstueckGewerbe> result = new ArrayList<>();

        if (buildableWithOptions.contains(BuildableWith.Option.FARMLAND)) {
            result.add(NutzungGrundstueckGewerbe.ACKERLAND);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
            result.add(NutzungGrundstueckGewerbe.BAUERWARTUNGSLAND);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.JETTY)) {
            result.add(NutzungGrundstueckGewerbe.BOOTSSTAENDE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.OFFICE)) {
            result.add(NutzungGrundstueckGewerbe.BUERO);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.CAMPING)) {
            result.add(NutzungGrundstueckGewerbe.CAMPING);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.RETAIL_LARGE)) {
            result.add(NutzungGrundstueckGewerbe.EINZELHANDEL_GROSS);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.RETAIL_SMALL)) {
            result.add(NutzungGrundstueckGewerbe.EINZELHANDEL_KLEIN);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.GARAGE)) {
            result.add(NutzungGrundstueckGewerbe.GARAGEN);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.GARDEN)) {
            result.add(NutzungGrundstueckGewerbe.GARTEN);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.GASTRONOMY)) {
            result.add(NutzungGrundstueckGewerbe.GASTRONOMIE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.BUSINESS_BIG)) {
            result.add(NutzungGrundstueckGewerbe.GEWERBE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.HOTEL)) {
            result.add(NutzungGrundstueckGewerbe.HOTEL);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.INDUSTRY)) {
            result.add(NutzungGrundstueckGewerbe.INDUSTRIE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
            result.add(NutzungGrundstueckGewerbe.KEINE_BEBAUUNG);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.BUSINESS_SMALL)) {
            result.add(NutzungGrundstueckGewerbe.KLEINGEWERBE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.WAREHOUSE)) {
            result.add(NutzungGrundstueckGewerbe.LAGER);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.FRUIT_PLANTING)) {
            result.add(NutzungGrundstueckGewerbe.OBSTPFLANZUNG);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.PARKING_STRUCTURE)) {
            result.add(NutzungGrundstueckGewerbe.PARKHAUS);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.PRODUCTION)) {
            result.add(NutzungGrundstueckGewerbe.PRODUKTION);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
            result.add(NutzungGrundstueckGewerbe.STELLPLAETZE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.FOREST)) {
            result.add(NutzungGrundstueckGewerbe.WALD);
        }

        // An empty result becomes null so the recommended-usage column stays empty instead of
        // holding an empty list.
        return !result.isEmpty() ? result : null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param buildableWithOptions options for available construction area
     * @return construction area
     */
    protected List<NutzungGrundstueckWohnen> getNutzungGrundstueckWohnen(List<BuildableWith.Option> buildableWithOptions) {
        // Residential counterpart of the commercial usage mapping: house types are kept here,
        // while commercial-only options such as OFFICE or HOTEL are dropped. An empty result again
        // becomes null.
        final List<NutzungGrundstueckWohnen> result = new ArrayList<>();

        if (buildableWithOptions.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
            result.add(NutzungGrundstueckWohnen.BAUERWARTUNGSLAND);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.DUPLEX_HOUSE)) {
            result.add(NutzungGrundstueckWohnen.DOPPELHAUSHAELFTE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.SINGLE_FAMILY_HOUSE)) {
            result.add(NutzungGrundstueckWohnen.EINFAMILIENHAUS);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.GARAGE)) {
            result.add(NutzungGrundstueckWohnen.GARAGEN);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.GARDEN)) {
            result.add(NutzungGrundstueckWohnen.GARTEN);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
            result.add(NutzungGrundstueckWohnen.KEINE_BEBAUUNG);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.MULTI_FAMILY_HOUSE)) {
            result.add(NutzungGrundstueckWohnen.MEHRFAMILIENHAUS);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.FRUIT_PLANTING)) {
            result.add(NutzungGrundstueckWohnen.OBSTPFLANZUNG);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.TERRACED_HOUSE)) {
            result.add(NutzungGrundstueckWohnen.REIHENHAUS);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
            result.add(NutzungGrundstueckWohnen.STELLPLAETZE);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.VILLA)) {
            result.add(NutzungGrundstueckWohnen.VILLA);
        }
        if (buildableWithOptions.contains(BuildableWith.Option.FOREST)) {
            result.add(NutzungGrundstueckWohnen.WALD);
        }

        return !result.isEmpty() ? result : null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieAnlageobjekt getObjektkategorieAnlageobjekt(OpenEstateType type) {
        // The setupRecord methods try each entry of a type path in turn; null from here means "no
        // match, try the next entry". The null guard is needed because a switch on a null enum
        // throws.
        if (type==null) return null;
        switch (type) {
            case OFFICE_BUILDING: return ObjektkategorieAnlageobjekt.BUEROGEBAEUDE;
            case RESIDENCE : return ObjektkategorieAnlageobjekt.EIGENTUMSWOHNUNG;
            case SINGLE_FAMILY_HOUSE : return ObjektkategorieAnlageobjekt.EINFAMILIENHAUS;
            case SHOPPING_CENTER : return ObjektkategorieAnlageobjekt.EINKAUFSZENTRUM;
            case LEISURE_SPORTS_FACILITY : return ObjektkategorieAnlageobjekt.FREIZEITANLAGE;
            case COMMERCIAL_BUILDING : return ObjektkategorieAnlageobjekt.GAESCHAEFTSHAUS;
            case GASTRONOMY : return ObjektkategorieAnlageobjekt.GASTSTAETTE;
            case GENERAL_COMMERCIAL : return ObjektkategorieAnlageobjekt.GEWERBEANWESEN;
            case HALL_WAREHOUSE : return ObjektkategorieAnlageobjekt.HALLE_LAGER;
            // Several input types share one category: HOTEL and HOSTEL both become HOTEL here.
            case HOTEL : case HOSTEL : return ObjektkategorieAnlageobjekt.HOTEL;
            case INDUSTRIAL_FACILITY : return ObjektkategorieAnlageobjekt.INDUSTRIEANWESEN;
            // All shop-like types, from SALES_AREA to OFFICE_COMMERCIAL_PREMISE, become
            // LADEN_VERKAUFSFLAECHE.
            case SALES_AREA : case SHOP : case STORE : case PREMISE : case OFFICE_COMMERCIAL_PREMISE : return ObjektkategorieAnlageobjekt.LADEN_VERKAUFSFLAECHE;
            case MULTI_FAMILY_HOUSE : case MULTI_FAMILY_HOUSE_WITH_COMMERCIAL : return ObjektkategorieAnlageobjekt.MEHRFAMILIENHAUS;
            case SERVICE_CENTER : return ObjektkategorieAnlageobjekt.SERVICECENTER;
            case CONSUMER_STORE : case DEPARTMENT_STORE : return ObjektkategorieAnlageobjekt.SUPERMARKT;
            case HOUSING_COMPLEX : case SENIOR_HOUSING_COMPLEX : return ObjektkategorieAnlageobjekt.WOHNANLAGE;
            case RESIDENTIAL_COMMERCIAL_BUILDING : return ObjektkategorieAnlageobjekt.WOHN_GESCHAEFTSHAUS;
        }
        // Types without a case, including broad ones such as GENERAL_RESIDENCE, return null, and
        // the caller moves on to the next path entry; if no entry matches, the investment setup
        // aborts.
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieGewerbeBueroPraxen getObjektkategorieGewerbeBueroPraxen(OpenEstateType type) {
        // Used only by the office setup. Unmatched types give null, so the caller either finds a
        // mapped entry elsewhere in the path or falls back to KEINE_ANGABE.
        if (type==null) return null;
        switch (type) {
            case OFFICE_BUILDING : return ObjektkategorieGewerbeBueroPraxen.BUEROHAUS;
            case RESIDENTIAL_COMMERCIAL_BUILDING : return ObjektkategorieGewerbeBueroPraxen.WOHN_GESCHAEFTSGEBAEUDE;
            case ATELIER : return ObjektkategorieGewerbeBueroPraxen.ATELIER;
            case OFFICE : return ObjektkategorieGewerbeBueroPraxen.BUERO;
            case OFFICE_FLOOR : return ObjektkategorieGewerbeBueroPraxen.BUEROETAGE;
            case OFFICE_CENTER : return ObjektkategorieGewerbeBueroPraxen.BUEROZENTRUM;
            case OFFICE_COMMERCIAL_BUILDING : return ObjektkategorieGewerbeBueroPraxen.BUERO_GESCHAEFTSGEBAEUDE;
            case COMMERCIAL_CENTER : return ObjektkategorieGewerbeBueroPraxen.GEWERBEZENTRUM;
            case LOFT : return ObjektkategorieGewerbeBueroPraxen.LOFT;
            case SURGERY : return ObjektkategorieGewerbeBueroPraxen.PRAXIS;
            case SURGERY_FLOOR : return ObjektkategorieGewerbeBueroPraxen.PRAXISETAGE;
            case DOCTORS_OFFICE_HOUSE : return ObjektkategorieGewerbeBueroPraxen.PRAXISHAUS;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieGewerbeEinzelhandel getObjektkategorieGewerbeEinzelhandel(OpenEstateType type) {
        // EXHIBITION_AREA also has a case in the hall mapping; which one applies depends on the
        // record class createEmptyRecord chose for the estate.
        if (type==null) return null;
        switch (type) {
            case SHOPPING_CENTER : return ObjektkategorieGewerbeEinzelhandel.EINKAUFSZENTRUM;
            case SALES_AREA : return ObjektkategorieGewerbeEinzelhandel.VERKAUFSFLAECHE;
            case SHOP : case STORE : case PREMISE : case OFFICE_COMMERCIAL_PREMISE : return ObjektkategorieGewerbeEinzelhandel.LADEN;
            case DEPARTMENT_STORE : return ObjektkategorieGewerbeEinzelhandel.KAUFHAUS;
            case EXHIBITION_AREA : return ObjektkategorieGewerbeEinzelhandel.AUSSTELLUNGSFLAECHE;
            case KIOSK : return ObjektkategorieGewerbeEinzelhandel.KIOSK;
            case SELF_SERVICE_MARKET : return ObjektkategorieGewerbeEinzelhandel.SB_MARKT;
            case SHOWROOM : return ObjektkategorieGewerbeEinzelhandel.VERKAUFSHALLE;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieGewerbeGastronomieHotel getObjektkategorieGewerbeGastronomieHotel(OpenEstateType type) {
        // Holiday cottages and bungalows become FERIENBUNGALOW, and HOSPITALITY_INDUSTRY itself
        // maps to GAESTEHAUS, which is also the default the gastronomy setup uses when nothing
        // maps.
        if (type==null) return null;
        switch (type) {
            case GASTRONOMY : case GASTRONOMY_WITH_HOUSING : return ObjektkategorieGewerbeGastronomieHotel.GASTSTAETTE;
            case HOTEL : case HOSTEL : return ObjektkategorieGewerbeGastronomieHotel.HOTEL;
            case RESTAURANT_BAR : return ObjektkategorieGewerbeGastronomieHotel.BAR_LOUNGE;
            case BISTRO_CAFE : return ObjektkategorieGewerbeGastronomieHotel.CAFE;
            case DISCOTHEQUE : return ObjektkategorieGewerbeGastronomieHotel.CLUB_DISCO;
            case COTTAGE : case BUNGALOW : return ObjektkategorieGewerbeGastronomieHotel.FERIENBUNGALOW;
            case HOSPITALITY_INDUSTRY : return ObjektkategorieGewerbeGastronomieHotel.GAESTEHAUS;
            case GUESTHOUSE : return ObjektkategorieGewerbeGastronomieHotel.PENSION;
            case RESTAURANT : return ObjektkategorieGewerbeGastronomieHotel.RESTAURANT;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieGewerbeHalleProduktion getObjektkategorieGewerbeHalleProduktion(OpenEstateType type) {
        // Covers hall, warehouse and workshop types; WORKSHOP also maps in the miscellaneous
        // commercial mapping, and the record class decides which mapping is used.
        if (type==null) return null;
        switch (type) {
            case HALL_WAREHOUSE : return ObjektkategorieGewerbeHalleProduktion.HALLE;
            case EXHIBITION_AREA : return ObjektkategorieGewerbeHalleProduktion.AUSSTELLUNGSFLAECHE;
            case HIGH_RACK_WAREHOUSE : return ObjektkategorieGewerbeHalleProduktion.HOCHREGALLAGER;
            case INDUSTRIAL_WAREHOUSE : return ObjektkategorieGewerbeHalleProduktion.INDUSTRIEHALLE;
            case INDUSTRIAL_WAREHOUSE_WITH_OPEN_SPACE : return ObjektkategorieGewerbeHalleProduktion.INDUSTRIEHALLE_MIT_FREIFLAECHE;
            case COOLING_HOUSE : return ObjektkategorieGewerbeHalleProduktion.KUEHLHAUS;
            case COLD_STORAGE_WAREHOUSE : return ObjektkategorieGewerbeHalleProduktion.KUEHLREGALLAGER;
            case STORAGE_AREA : return ObjektkategorieGewerbeHalleProduktion.LAGERFLAECHE;
            case WAREHOUSE : return ObjektkategorieGewerbeHalleProduktion.LAGERHALLE;
            case WAREHOUSE_WITH_OPEN_SPACE : return ObjektkategorieGewerbeHalleProduktion.LAGER_MIT_FREIFLAECHE;
            case SERVICE_AREA : return ObjektkategorieGewerbeHalleProduktion.SERVICEFLAECHE;
            case FORWARDING_WAREHOUSE : return ObjektkategorieGewerbeHalleProduktion.SPEDITIONSLAGER;
            case WORKSHOP : return ObjektkategorieGewerbeHalleProduktion.WERKSTATT;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieGewerbeSonstiges getObjektkategorieGewerbeSonstiges(OpenEstateType type) {
        // FARM and OUTLYING_FARM share BAUERNHOF; all other types give null, and the caller then
        // uses GEWERBEFLAECHE.
        if (type==null) return null;
        switch (type) {
            case LEISURE_SPORTS_FACILITY : return ObjektkategorieGewerbeSonstiges.FREIZEITANLAGE;
            case COMMERCIAL_CENTER : return ObjektkategorieGewerbeSonstiges.GEWERBEPARK;
            case WORKSHOP : return ObjektkategorieGewerbeSonstiges.WERKSTATT;
            case FARM : case OUTLYING_FARM : return ObjektkategorieGewerbeSonstiges.BAUERNHOF;
            case RIDING_ESTATE : return ObjektkategorieGewerbeSonstiges.REITERHOF;
            case VINICULTURE : return ObjektkategorieGewerbeSonstiges.WEINGUT;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieGrundstueck getObjektkategorieGrundstueck(OpenEstateType type) {
        // Only the commercial land setup calls this; it replaces a WOHNEN result with GEWERBE,
        // while the residential land setup sets its category directly.
        if (type==null) return null;
        switch (type) {
            case COMMERCIAL_GROUND : return ObjektkategorieGrundstueck.GEWERBE;
            case LEISURE_GROUND : return ObjektkategorieGrundstueck.GEWERBE_FREIZEIT;
            case AGRICULTURAL_FORESTRY_GROUND : return ObjektkategorieGrundstueck.GEWERBE_LAND_FORSTWIRTSCHAFT;
            case RESIDENTIAL_GROUND : return ObjektkategorieGrundstueck.WOHNEN;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieHaus getObjektkategorieHaus(OpenEstateType type) {
        // Shared by the house purchase and rental setups. GENERAL_RESIDENCE maps to
        // SONSTIGE_WOHNIMMOBILIE, so a house path containing it gets that category when no entry
        // at a higher index maps.
        if (type==null) return null;
        switch (type) {
            case SINGLE_FAMILY_HOUSE : return ObjektkategorieHaus.EINFAMILIENHAUS;
            case MULTI_FAMILY_HOUSE : return ObjektkategorieHaus.MEHRFAMILIENHAUS;
            case BUNGALOW : return ObjektkategorieHaus.BUNGALOW;
            case FARMHOUSE : return ObjektkategorieHaus.BAUERNHAUS;
            case SPECIAL_HOUSE : return ObjektkategorieHaus.BESONDERE_IMMOBILIE;
            case CASTLE : case PALACE : return ObjektkategorieHaus.BURG_SCHLOSS;
            case SEMIDETACHED_HOUSE : return ObjektkategorieHaus.DOPPELHAUSHAELFTE;
            case TERRACED_HOUSE_CORNERSIDE : return ObjektkategorieHaus.REIHENECKHAUS;
            case TERRACED_HOUSE_MIDDLE : return ObjektkategorieHaus.REIHENMITTELHAUS;
            // A plain TERRACED_HOUSE is written as REIHENMITTELHAUS, the same category as the
            // middle-of-terrace variant.
            case TERRACED_HOUSE : return ObjektkategorieHaus.REIHENMITTELHAUS;
            case GENERAL_RESIDENCE : return ObjektkategorieHaus.SONSTIGE_WOHNIMMOBILIE;
            case VILLA : return ObjektkategorieHaus.VILLA;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieStellplatz getObjektkategorieStellplatz(OpenEstateType type) {
        // Shared by both parking records; types outside these six give null, and the caller then
        // writes KEINE_ANGABE.
        if (type==null) return null;
        switch (type) {
            case OUTDOOR_CAR_PARKING_SPACE : return ObjektkategorieStellplatz.AUSSENSTELLPLATZ;
            case CARPORT : return ObjektkategorieStellplatz.CARPORT;
            case DUPLEX_GARAGE : return ObjektkategorieStellplatz.DUPLEX;
            case GARAGE : return ObjektkategorieStellplatz.GARAGE;
            case CAR_PARK_UNIT : return ObjektkategorieStellplatz.PARKHAUS;
            case UNDERGROUND_CAR_PARK_UNIT : return ObjektkategorieStellplatz.TIEFGARAGE;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieWohnenAufZeit getObjektkategorieWohnenAufZeit(OpenEstateType type) {
        // The generic RESIDENCE, APARTMENT, HOUSE and ROOM types map directly, so the caller's
        // search stops at the first of them found from the end of the path.
        if (type==null) return null;
        switch (type) {
            case RESIDENCE : return ObjektkategorieWohnenAufZeit.WOHNUNG;
            case APARTMENT : return ObjektkategorieWohnenAufZeit.APPARTMENT;
            case HOUSE : return ObjektkategorieWohnenAufZeit.HAUS;
            case ROOM : return ObjektkategorieWohnenAufZeit.ZIMMER;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param type input type
     * @return category.
     */
    protected ObjektkategorieWohnung getObjektkategorieWohnung(OpenEstateType type) {
        // Only flat subtypes map; RESIDENCE itself has no case, so a plain flat gets the
        // KEINE_ANGABE default in the flat setups.
        if (type==null) return null;
        switch (type) {
            case LOFT : return ObjektkategorieWohnung.LOFT;
            case ATTIC_APARTMENT : return ObjektkategorieWohnung.DACHGESCHOSS;
            case GROUND_FLOOR_APARTMENT : return ObjektkategorieWohnung.ERDGESCHOSS;
            case HIGHER_FLOOR_APARTMENT: return ObjektkategorieWohnung.ETAGE;
            case MEZZANINE : return ObjektkategorieWohnung.HOCHPARTERRE;
            case MAISONETTE : return ObjektkategorieWohnung.MAISONETTE;
            case PENTHOUSE_APARTMENT : return ObjektkategorieWohnung.PENTHOUSE;
            case SOUTERRAIN_APARTMENT : return ObjektkategorieWohnung.SOUTERRAIN;
            case TERRACE_APARTMENT : return ObjektkategorieWohnung.TERRASSE;
        }
        return null;
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param conditionOption option for condition
     * @return condition
     */
    protected Objektzustand getObjektzustand(ConditionType.Option conditionOption) {
        // Many conditions collapse into one value: EXCELLENT, WELL_TENDED and GOOD all become
        // GEPFLEGT, and the options from PARTIALLY_RENOVATED to PARTIAL_RENOVATION_REQUIRED all
        // become RENOVIERUNGSBEDARF. Null and unlisted options give KEINE_ANGABE.
        if (ConditionType.Option.CONDEMNED.equals(conditionOption)) {
            return Objektzustand.ABBRUCHREIF;
        } else if (ConditionType.Option.EXCELLENT.equals(conditionOption)) {
            return Objektzustand.GEPFLEGT;
        } else if (ConditionType.Option.FIRST_OCCUPANCY.equals(conditionOption)) {
            return Objektzustand.ERSTBEZUG;
        } else if (ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT.equals(conditionOption)) {
            return Objektzustand.ERSTBEZUG_NACH_SANIERUNG;
        } else if (ConditionType.Option.WELL_TENDED.equals(conditionOption)) {
            return Objektzustand.GEPFLEGT;
        } else if (ConditionType.Option.GOOD.equals(conditionOption)) {
            return Objektzustand.GEPFLEGT;
        } else if (ConditionType.Option.MODERNIZED.equals(conditionOption)) {
            return Objektzustand.MODERNISIERT;
        } else if (ConditionType.Option.AS_APPOINTED.equals(conditionOption)) {
            return Objektzustand.NACH_VEREINBARUNG;
        } else if (ConditionType.Option.AS_GOOD_AS_NEW.equals(conditionOption)) {
            return Objektzustand.NEUWERTIG;
        } else if (ConditionType.Option.FULLY_RENOVATED.equals(conditionOption)) {
            return Objektzustand.VOLLSTAENDIG_RENOVIERT;
        } else if (ConditionType.Option.PARTIALLY_RENOVATED.equals(conditionOption)) {
            return Objektzustand.RENOVIERUNGSBEDARF;
        } else if (ConditionType.Option.COMPLETE_RENOVATION_REQUIRED.equals(conditionOption)) {
            return Objektzustand.RENOVIERUNGSBEDARF;
        } else if (ConditionType.Option.PARTIAL_RENOVATION_REQUIRED.equals(conditionOption)) {
            return Objektzustand.RENOVIERUNGSBEDARF;
        } else if (ConditionType.Option.FULLY_REFURBISHED.equals(conditionOption)) {
            return Objektzustand.SANIERT;
        } else {
            return Objektzustand.KEINE_ANGABE;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param rentFlatRatePer option for rent payment interval
     * @return rent payment interval
     */
    protected PauschalmietePro getPauschalmietePro(RentFlatRatePer.Option rentFlatRatePer) {
        // Unknown intervals give null, which leaves the interval column empty even when a flat
        // rate amount is written.
        if (RentFlatRatePer.Option.DAY.equals(rentFlatRatePer)) {
            return PauschalmietePro.TAG;
        } else if (RentFlatRatePer.Option.WEEK.equals(rentFlatRatePer)) {
            return PauschalmietePro.WOCHE;
        } else if (RentFlatRatePer.Option.MONTH.equals(rentFlatRatePer)) {
            return PauschalmietePro.MONAT;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param nonSmokerOption option for non smoker
     * @return smoking restriction, or <tt>null</tt>.
     */
    protected Rauchen getRauchen(NonSmoker.Option nonSmokerOption) {
        // NonSmoker YES means non-smokers only and INDIFFERENT means no restriction; any other
        // option or null gives null.
        if (NonSmoker.Option.YES.equals(nonSmokerOption)) {
            return Rauchen.NUR_NICHTRAUCHER;
        } else if (NonSmoker.Option.INDIFFERENT.equals(nonSmokerOption)) {
            return Rauchen.KEINE_EINSCHRAENKUNG;
        } else {
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param carParkingOptions options for available car parking spaces
     * @return car parking spaces.
     */
    protected Stellplatz getStellplatz(List<CarParkingType.Option> carParkingOptions) {
        // Only one parking type is written, chosen in this fixed order, so a list with GARAGE and
        // OUTDOOR yields AUSSEN_STELLPLATZ. Any other non-empty list still reports that parking
        // exists with JA, and an empty list gives KEINE_ANGABE.
        if (carParkingOptions.contains(CarParkingType.Option.OUTDOOR)) {
            return Stellplatz.AUSSEN_STELLPLATZ;
        } else if (carParkingOptions.contains(CarParkingType.Option.CARPORT)) {
            return Stellplatz.CARPORT;
        } else if (carParkingOptions.contains(CarParkingType.Option.DUPLEX_GARAGE)) {
            return Stellplatz.DUPLEX;
        } else if (carParkingOptions.contains(CarParkingType.Option.GARAGE)) {
            return Stellplatz.GARAGE;
        } else if (carParkingOptions.contains(CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK)) {
            return Stellplatz.PARKHAUS;
        } else if (carParkingOptions.contains(CarParkingType.Option.AT_UNDERGROUND_CAR_PARK)) {
            return Stellplatz.TIEFGARAGE;
        } else if (!carParkingOptions.isEmpty()) {
            // additional or missing detail
            return Stellplatz.JA;
        } else {
            return Stellplatz.KEINE_ANGABE;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param action marketing action
     * @return marketing action.
     */
    protected Vermarktungsart getVermarktungsart(OpenEstateAction action) {
        // The land records use this variant; EMPHYTEUSIS maps to ERBPACHT and LEASE to PACHT,
        // while short-term rent gives null, which the land setups turn into an exception.
        if (OpenEstateAction.PURCHASE.equals(action)) {
            return Vermarktungsart.KAUF;
        } else if (OpenEstateAction.RENT.equals(action)) {
            return Vermarktungsart.MIETE;
        } else if (OpenEstateAction.LEASE.equals(action)) {
            return Vermarktungsart.PACHT;
        } else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
            return Vermarktungsart.ERBPACHT;
        } else {
            // unsupported marketing action
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param action marketing action
     * @return marketing action.
     */
    protected VermarktungsartGewerbe getVermarktungsartGewerbe(OpenEstateAction action) {
        if (OpenEstateAction.PURCHASE.equals(action)) {
            return VermarktungsartGewerbe.KAUF;
        } else if (OpenEstateAction.RENT.equals(action)) {
            return VermarktungsartGewerbe.MIETE;
        } else if (OpenEstateAction.LEASE.equals(action)) {
            // The commercial enum has no lease value, so LEASE is written as MIETE. The commercial
            // setups therefore test estate.getAction() for LEASE before switching on the stored
            // value, so the price comes from the Lease attribute rather than from the rent
            // attributes.
            return VermarktungsartGewerbe.MIETE;
        } else {
            // unsupported marketing action
            return null;
        }
    }

    /**
     * Convert attribute value to CSV data.
     *
     * @param supplyAccessOptions options for available supply
     * @return supply
     */
    protected Zulieferung getZulieferung(List<SupplyAccess.Option> supplyAccessOptions) {
        // One supply value is written, the first match in this order; an empty list or no match
        // gives KEINE_ANGABE.
        if (supplyAccessOptions.contains(SupplyAccess.Option.DIRECT_ACCESS)) {
            return Zulieferung.DIREKT;
        } else if (supplyAccessOptions.contains(SupplyAccess.Option.ALL_DAY)) {
            return Zulieferung.GANZTAEGIG;
        } else if (supplyAccessOptions.contains(SupplyAccess.Option.NO_DIRECT_ACCESS)) {
            return Zulieferung.INDIREKT;
        } else if (supplyAccessOptions.contains(SupplyAccess.Option.CAR_ACCESS)) {
            return Zulieferung.PKW;
        } else if (supplyAccessOptions.contains(SupplyAccess.Option.FROM_BACK_SIDE)) {
            return Zulieferung.VON_HINTEN;
        } else if (supplyAccessOptions.contains(SupplyAccess.Option.FROM_FRONT_SIDE)) {
            return Zulieferung.VON_VORN;
        } else if (supplyAccessOptions.contains(SupplyAccess.Option.MORNING)) {
            return Zulieferung.VORMITTAGS;
        } else {
            return Zulieferung.KEINE_ANGABE;
        }
    }

    /**
     * @return <tt>true</tt> if the energy certificate is appended to the textual
     *         description of a real estate.
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    /**
     * @param energyCertificateAppendedToDescription <tt>true</tt> if the energy
     *                                               certificate is appended to
     *                                               the textual description of
     *                                               a real estate.
     */
    public void setEnergyCertificateAppendedToDescription(
            boolean energyCertificateAppendedToDescription) {
        // The flag is read inside createRecord, so it only affects records created after this
        // call.
        this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
    }

    /**
     * Writes data from an agency into a printer.
     *
     * @param agency  <tt>OpenEstate-ImmoTool</tt> agency, that should be written.
     * @param printer target to write the data into.
     */
    @Override
    public void write(AgencyImpl agency, Is24CsvPrinter printer) {
        // The error map is cleared first, so after the call it only holds messages from this run.
        getErrorMap().clear();
        // Each estate is handled in its own try block, so a failing estate is recorded and the
        // loop continues with the next one.
        for (EstateImpl estate : agency.getEstates().values()) {
            try {
                AgentContactImpl contact = null;
                // The contact id is trimmed before the lookup; a blank id or one the agency does
                // not know leaves contact null, and createRecord then takes the contact columns
                // from the company.
                String contactId = StringUtils.trimToNull(estate.getContactId());
                if (contactId != null && agency.getContacts().containsKey(contactId)) {
                    contact = agency.getContacts().get(contactId);
                }
                final List<String> errorTarget = new ArrayList<>();
                Is24CsvRecord record = createRecord(
                        estate, agency.getAgent(), contact, errorTarget);
                // Validation messages suppress the row: the messages are stored under the estate
                // id and nothing is printed for that estate.
                if (!errorTarget.isEmpty()) {
                    putErrors(estate.getId(), errorTarget);
                    continue;
                }
                // Printing happens only for a non-null record that came with no messages.
                if (record != null) {
                    printer.printRecord(record);
                }
            } catch (Exception ex) {
                // Any exception, including OpenEstateException from a setupRecord method or a
                // failure while printing, is stored as an error for this estate and logged with
                // its stack trace.
                putError(estate.getId(), "Can't print record! " + ex.getLocalizedMessage());
                LOGGER.warn("Can't print record for real estate '" + estate.getId() + "'!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Writes data from a transfer into a printer.
     *
     * @param transfer <tt>OpenEstate-ImmoTransfer</tt> transfer, that should be written.
     * @param printer  target to write the data into.
     */
    @Override
    public void write(TransferImpl transfer, Is24CsvPrinter printer) {
        // Same per-estate handling as the agency variant, repeated for each agency in the
        // transfer, with one error map for the whole run.
        getErrorMap().clear();
        for (TransferAgencyImpl agency : transfer.getAgencies()) {
            // Only estates marked for saving become full records here; the deletion rows for the
            // same agency follow after them.
            for (EstateImpl estate : agency.getEstatesToSave()) {
                try {
                    AgentContactImpl contact = null;
                    String contactId = StringUtils.trimToNull(estate.getContactId());
                    if (contactId != null && agency.getContacts().containsKey(contactId)) {
                        contact = agency.getContacts().get(contactId);
                    }
                    final List<String> errorTarget = new ArrayList<>();
                    Is24CsvRecord record = createRecord(
                            estate, agency.getAgent(), contact, errorTarget);
                    if (!errorTarget.isEmpty()) {
                        putErrors(estate.getId(), errorTarget);
                        continue;
                    }
                    if (record != null) {
                        printer.printRecord(record);
                    }
                } catch (Exception ex) {
                    putError(estate.getId(), "Can't print record! " + ex.getLocalizedMessage());
                    LOGGER.warn("Can't print record for real estate '" + estate.getId() + "'!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
            // After its saved estates, each agency emits one deletion row per id to remove, with
            // the agency's agent as account.
            for (String estateId : agency.getEstateIdsToRemove()) {
                try {
                    final List<String> errorTarget = new ArrayList<>();
                    Is24CsvRecord record = createRecordForRemoval(
                            estateId, agency.getAgent(), errorTarget);
                    // createRecordForRemoval adds no messages itself, so this branch only takes
                    // effect when an overriding subclass reports some.
                    if (!errorTarget.isEmpty()) {
                        putErrors(estateId, errorTarget);
                        continue;
                    }
                    if (record != null) {
                        printer.printRecord(record);
                    }
                } catch (Exception ex) {
                    // Deletion failures are stored under the removed estate id with their own
                    // message prefix and logged like save failures.
                    putError(estateId, "Can't print record for removal! " + ex.getLocalizedMessage());
                    LOGGER.warn("Can't print record for removal of real estate '" + estateId + "'!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }
    }

    /**
     * Setup {@link Anlageobjekt}.
     *
     * @param record {@link Anlageobjekt}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(Anlageobjekt record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        ObjektkategorieAnlageobjekt category = null;
        // The parent path is searched from its last entry to its first, and the first entry with a
        // category wins. Example: if a later entry maps to MEHRFAMILIENHAUS and an earlier one to
        // WOHNANLAGE, MEHRFAMILIENHAUS is written.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieAnlageobjekt(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        // Unlike the other setups, this one has no default category and aborts; write() then
        // stores the message for the estate and prints nothing.
        if (category == null) {
            throw new OpenEstateException("Keine passende Kategorie gefunden!");
        }
        record.setObjektkategorie(category);

        // parking spaces
        record.setAnzahlParkflaechen(CountParkingSpaces.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // monumental protection
        record.setDenkmalschutz(MonumentalProtection.get(estate));

        // number of floors
        record.setEtagen(CountFloors.getAsString(estate, getOpenEstateLanguage()));

        // distances
        record.setFahrtwegAutobahn(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        // Drive times to motorway, airport and main station are each converted from the distance
        // attribute by Is24Utils.getFahrtwegZeit.
        record.setFahrtwegFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        record.setFahrtwegHauptbahnhof(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        // Walking time uses the bus station distance and falls back to the train station distance
        // only when the first is null; both attributes are read before defaultIfNull chooses.
        record.setFusswegNahverkehr(Is24Utils.getFusswegZeit(ObjectUtils.defaultIfNull(DistanceToBusStation.get(estate), DistanceToNextTrainStation.get(estate))));

        // areas
        record.setGesamtflaeche(TotalArea.getAsDouble(estate, AreaValue.Unit.SQM));
        // Areas are requested in square metres whatever unit the estate stores them in; missing
        // areas stay null here.
        record.setGewerbeflaeche(CommercialArea.getAsDouble(estate, AreaValue.Unit.SQM));
        record.setGrundstuecksflaeche(PlotArea.getAsDouble(estate, AreaValue.Unit.SQM));

        // prices
        record.setKaufpreis(PurchasePrice.get(estate));
        // The price per area and both annual rental incomes are copied unchanged from their
        // attributes.
        record.setKaufpreisProQm(PurchasePricePerArea.get(estate));
        record.setMieteinnahmenIst(RentalIncomeActualPerAnnum.get(estate));
        record.setMieteinnahmenSoll(RentalIncomeDebitPerAnnum.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // elevator
        record.setPersonenaufzug(Lift.get(estate));

        // parking space price
        record.setPreisProParkflaeche(CarParkingSpacePrice.get(estate));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // remaining areas
        record.setSonstigeFlaeche(RemainingAreas.getAsDouble(estate, AreaValue.Unit.SQM));

        // rent area
        record.setVermietbareFlaeche(RentableArea.getAsDouble(estate, AreaValue.Unit.SQM));

        // residential area
        record.setWohnflaeche(ResidentialArea.getAsDouble(estate, AreaValue.Unit.SQM));

        // XFache
        record.setXFache(PurchasePriceOnAnnualRentalIncome.get(estate));

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        // Which value follows depends on the certificate type: a demand certificate writes the
        // total demand, a consumption certificate writes the total consumption plus the hot water
        // flag, both in kWh per square metre and year, and KEINE_ANGABE writes neither.
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // apply a minimum for available area
        if (record.getVermietbareFlaeche() == null) {
            // A missing rentable area is filled from the first available of primary area, usable
            // area and total area, converted to square metres; with none of them the column
            // becomes 0. Example: no rentable or primary area but 250 sqm of usable area gives
            // 250.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setVermietbareFlaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link GewerbeBueroPraxis}.
     *
     * @param record {@link GewerbeBueroPraxis}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(GewerbeBueroPraxis record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        ObjektkategorieGewerbeBueroPraxen category = null;
        // Same backward path search as the other setups, but without a match the category becomes
        // KEINE_ANGABE instead of aborting.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieGewerbeBueroPraxen(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            category = ObjektkategorieGewerbeBueroPraxen.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // marketing action
        VermarktungsartGewerbe marketingAction = getVermarktungsartGewerbe(estate.getAction());
        // Emphyteusis and short-term rent have no commercial marketing type, so they abort this
        // estate with an error that write() stores.
        if (marketingAction == null) {
            throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        }
        record.setVermarktungsart(marketingAction);

        // parking spaces
        record.setAnzahlParkflaechen(CountParkingSpaces.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // handicapped access
        record.setBarrierefrei(BarrierFree.get(estate));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // type of flooring
        record.setBodenbelag(getBodenbelag(FlooringMaterial.getAsList(estate)));

        // monumental protection
        record.setDenkmalschutz(MonumentalProtection.get(estate));

        // number of floors
        record.setEtagen(CountFloors.getAsString(estate, getOpenEstateLanguage()));

        // distances
        record.setFahrtwegAutobahn(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        record.setFahrtwegFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        record.setFahrtwegHauptbahnhof(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        record.setFusswegNahverkehr(Is24Utils.getFusswegZeit(ObjectUtils.defaultIfNull(DistanceToBusStation.get(estate), DistanceToNextTrainStation.get(estate))));

        // areas
        record.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        // Both areas use BigDecimal here; the minimum rule at the end refills the commercial area
        // when it is still null.
        record.setGewerbeflaeche(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // features
        record.setKantineCafeteria(CanteenCafeteria.get(estate));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // air condition
        record.setKlimaanlage(getAuswahl(AirConditioned.get(estate)));

        // remaining areas
        record.setNebenflaeche(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // elevator
        record.setPersonenaufzug(Lift.get(estate));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // divisible area
        record.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // features
        if (Technics.hasOption(estate, Technics.Option.DV_CABLING)) {
            // DV cabling is only ever set to JA; without the option the column stays unset rather
            // than becoming NEIN.
            record.setDvVerkabelung(Auswahl.JA);
        }

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // price
        if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            // Leases are written as a monthly cold rent taken from the Lease attribute, together
            // with the parking rent.
            record.setKaltmiete(Lease.get(estate));
            record.setKaltmietePro(KaltmietePro.MONAT);
            record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
        } else {
            // The stored marketing type is KAUF or MIETE here as set above, and the LEASE case
            // never reaches this switch because it was handled first.
            switch (record.getVermarktungsart()) {
                case KAUF:
                    record.setKaufpreis(PurchasePrice.get(estate));
                    record.setPreisProParkflaeche(CarParkingSpacePrice.get(estate));
                    break;
                case MIETE:
                    // A total cold rent takes precedence over a rent per area, and the unit column
                    // records which one was written. If neither attribute exists no cold rent is
                    // written, but the parking rent still is.
                    if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES)) {
                        record.setKaltmiete(RentExcludingServiceCharges.get(estate));
                        record.setKaltmietePro(KaltmietePro.MONAT);
                    } else if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA)) {
                        record.setKaltmiete(RentExcludingServiceChargesPerArea.get(estate));
                        record.setKaltmietePro(KaltmietePro.QUADRATMETER);
                    }
                    record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
                    break;
            }
        }

        // power
        if (Technics.hasOption(estate, Technics.Option.HIGH_VOLTAGE_CURRENT)) {
            // Heavy current is only set to true when the option exists; otherwise the column stays
            // unset.
            record.setStarkstrom(true);
        }

        // apply a minimum for office space
        if (record.getGewerbeflaeche() == null) {
            // A missing commercial area is filled from primary area, then office area, usable area
            // and total area, in square metres, or 0 when all are missing. Example: no primary
            // area but 300 sqm of office area gives 300.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = OfficeArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setGewerbeflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link GewerbeEinzelhandel}.
     *
     * @param record {@link GewerbeEinzelhandel}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(GewerbeEinzelhandel record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        ObjektkategorieGewerbeEinzelhandel category = null;
        // Retail path search; when no entry maps, the category becomes KEINE_ANGABE.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieGewerbeEinzelhandel(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            category = ObjektkategorieGewerbeEinzelhandel.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // marketing action
        VermarktungsartGewerbe marketingAction = getVermarktungsartGewerbe(estate.getAction());
        if (marketingAction == null) {
            throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        }
        record.setVermarktungsart(marketingAction);

        // parking spaces
        record.setAnzahlParkflaechen(CountParkingSpaces.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // type of flooring
        record.setBodenbelag(getBodenbelag(FlooringMaterial.getAsList(estate)));

        // ceiling loading
        record.setDeckenlast(CeilingLoad.get(estate));

        // monumental protection
        record.setDenkmalschutz(MonumentalProtection.get(estate));

        // number of floors
        record.setEtagen(CountFloors.getAsString(estate, getOpenEstateLanguage()));

        // distances
        record.setFahrtwegAutobahn(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        record.setFahrtwegFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        record.setFahrtwegHauptbahnhof(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        record.setFusswegNahverkehr(Is24Utils.getFusswegZeit(ObjectUtils.defaultIfNull(DistanceToBusStation.get(estate), DistanceToNextTrainStation.get(estate))));

        // areas
        record.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setGewerbeflaeche(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // location
        record.setLage(getLage(CommercialZone.get(estate)));

        // freight elevator
        record.setLastenaufzug(FreightElevator.get(estate));
        // Freight elevator presence and its capacity are written as separate columns, each copied
        // unchanged.
        record.setLastenaufzugTragkraft(FreightElevatorCapacity.get(estate));

        // remaining areas
        record.setNebenflaeche(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // elevator
        record.setPersonenaufzug(Lift.get(estate));

        // ramp
        record.setRampe(Ramp.get(estate));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // shop window
        record.setSchaufensterfront(FrontWindowArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // divisible area
        record.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // supply
        record.setZulieferung(getZulieferung(SupplyAccess.getAsList(estate)));

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // price
        if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            record.setKaltmiete(Lease.get(estate));
            record.setKaltmietePro(KaltmietePro.MONAT);
            record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
        } else {
            // Same price rules as the office record: purchase price for KAUF, cold rent total or
            // per area for MIETE, each with the matching parking price.
            switch (record.getVermarktungsart()) {
                case KAUF:
                    record.setKaufpreis(PurchasePrice.get(estate));
                    record.setPreisProParkflaeche(CarParkingSpacePrice.get(estate));
                    break;
                case MIETE:
                    if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES)) {
                        record.setKaltmiete(RentExcludingServiceCharges.get(estate));
                        record.setKaltmietePro(KaltmietePro.MONAT);
                    } else if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA)) {
                        record.setKaltmiete(RentExcludingServiceChargesPerArea.get(estate));
                        record.setKaltmietePro(KaltmietePro.QUADRATMETER);
                    }
                    record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
                    break;
            }
        }

        // apply a minimum for retail space
        if (record.getGewerbeflaeche() == null) {
            // Retail fallback chain: primary, retail, sales, usable and total area, in that order,
            // or 0 when none exists. Example: only a sales area of 80 sqm gives 80.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = RetailArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = SalesArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setGewerbeflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link GewerbeGastronomieHotel}.
     *
     * @param record {@link GewerbeGastronomieHotel}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(GewerbeGastronomieHotel record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        ObjektkategorieGewerbeGastronomieHotel category = null;
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieGewerbeGastronomieHotel(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        // Without a matching path entry the category defaults to GAESTEHAUS, not to a KEINE_ANGABE
        // value.
        if (category == null) {
            category = ObjektkategorieGewerbeGastronomieHotel.GAESTEHAUS;
        }
        record.setObjektkategorie(category);

        // marketing action
        VermarktungsartGewerbe marketingAction = getVermarktungsartGewerbe(estate.getAction());
        if (marketingAction == null) {
            throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        }
        record.setVermarktungsart(marketingAction);

        // beds and guest room seats
        record.setAnzahlBetten(CountBeds.get(estate));
        // Bed and guest room counts are copied unchanged from their count attributes.
        record.setAnzahlGastraumplaetze(CountGuestrooms.get(estate));

        // parking spaces
        record.setAnzahlParkflaechen(CountParkingSpaces.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // monumental protection
        record.setDenkmalschutz(MonumentalProtection.get(estate));

        // number of floors
        record.setEtagen(CountFloors.getAsString(estate, getOpenEstateLanguage()));

        // distances
        record.setFahrtwegAutobahn(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        record.setFahrtwegFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        record.setFahrtwegHauptbahnhof(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        record.setFusswegNahverkehr(Is24Utils.getFusswegZeit(ObjectUtils.defaultIfNull(DistanceToBusStation.get(estate), DistanceToNextTrainStation.get(estate))));

        // features
        record.setGastterrasse(GuestTerrace.get(estate));

        // areas
        record.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setGewerbeflaeche(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // remaining areas
        record.setNebenflaeche(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // elevator
        record.setPersonenaufzug(Lift.get(estate));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // price
        if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            // This record has a single price column, holding the lease, the purchase price or the
            // cold rent depending on the action, next to the parking price.
            record.setPreis(Lease.get(estate));
            record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
        } else {
            switch (record.getVermarktungsart()) {
                case KAUF:
                    record.setPreis(PurchasePrice.get(estate));
                    record.setPreisProParkflaeche(CarParkingSpacePrice.get(estate));
                    break;
                case MIETE:
                    // For rent only the total cold rent is used; a rent per area is not written
                    // for this record.
                    record.setPreis(RentExcludingServiceCharges.get(estate));
                    record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
                    break;
            }
        }

        // apply a minimum for hotel space
        if (record.getGewerbeflaeche() == null) {
            // The gastronomy fallback chain tries seating area, then commercial area, before
            // usable and total area, or 0 when none exists.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = SeatingArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = CommercialArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setGewerbeflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link GewerbeHalleProduktion}.
     *
     * @param record {@link GewerbeHalleProduktion}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(GewerbeHalleProduktion record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        ObjektkategorieGewerbeHalleProduktion category = null;
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieGewerbeHalleProduktion(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            // Hall path search; when no entry maps, the category becomes KEINE_ANGABE.
            category = ObjektkategorieGewerbeHalleProduktion.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // marketing action
        VermarktungsartGewerbe marketingAction = getVermarktungsartGewerbe(estate.getAction());
        if (marketingAction == null) {
            throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        }
        record.setVermarktungsart(marketingAction);

        // parking spaces
        record.setAnzahlParkflaechen(CountParkingSpaces.get(estate));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // type of flooring
        record.setBodenbelag(getBodenbelag(FlooringMaterial.getAsList(estate)));

        // floor loading
        record.setBodenbelastung(FloorLoading.get(estate));

        // number of floors
        record.setEtagen(CountFloors.getAsString(estate, getOpenEstateLanguage()));

        // distances
        record.setFahrtwegAutobahn(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        record.setFahrtwegFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        record.setFahrtwegHauptbahnhof(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        record.setFusswegNahverkehr(Is24Utils.getFusswegZeit(ObjectUtils.defaultIfNull(DistanceToBusStation.get(estate), DistanceToNextTrainStation.get(estate))));

        // areas
        record.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setGewerbeflaeche(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // plot area
        record.setGrundstuecksflaeche(PlotArea.getAsDouble(estate, AreaValue.Unit.SQM));

        // hall height
        record.setHallenhoehe(WarehouseHeight.getAsBigDecimal(estate, LengthValue.Unit.M));
        record.setHebebuehne(LiftingPlatform.get(estate));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // crane
        record.setKranbahn(Crane.get(estate));
        // Crane presence and its lifting capacity are separate columns, like the freight elevator
        // below.
        record.setKranbahnTragkraft(CraneLiftingCapacity.get(estate));

        // freight elevator
        record.setLastenaufzug(FreightElevator.get(estate));
        record.setLastenaufzugTragkraft(FreightElevatorCapacity.get(estate));

        // remaining areas
        record.setNebenflaeche(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // elevator
        record.setPersonenaufzug(Lift.get(estate));

        // ramp
        record.setRampe(Ramp.get(estate));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // power
        record.setStromanschlusswert(ElectricalConnectionValue.get(estate));

        // divisible area
        record.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // price
        if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            // Same price rules as the office record: lease as monthly cold rent, otherwise
            // purchase price or cold rent total or per area.
            record.setKaltmiete(Lease.get(estate));
            record.setKaltmietePro(KaltmietePro.MONAT);
            record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
        } else {
            switch (record.getVermarktungsart()) {
                case KAUF:
                    record.setKaufpreis(PurchasePrice.get(estate));
                    record.setPreisProParkflaeche(CarParkingSpacePrice.get(estate));
                    break;
                case MIETE:
                    if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES)) {
                        record.setKaltmiete(RentExcludingServiceCharges.get(estate));
                        record.setKaltmietePro(KaltmietePro.MONAT);
                    } else if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA)) {
                        record.setKaltmiete(RentExcludingServiceChargesPerArea.get(estate));
                        record.setKaltmietePro(KaltmietePro.QUADRATMETER);
                    }
                    record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
                    break;
            }
        }

        // apply a minimum for shop floor
        if (record.getGewerbeflaeche() == null) {
            // The hall fallback chain tries storage area right after the primary area, then
            // commercial, usable and total area, or 0 when none exists.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = StorageArea.get(estate);
            }

            if (tmpAreaValue == null) {
                tmpAreaValue = CommercialArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setGewerbeflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link GewerbeSonstiges}.
     *
     * @param record {@link GewerbeSonstiges}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(GewerbeSonstiges record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        ObjektkategorieGewerbeSonstiges category = null;
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieGewerbeSonstiges(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            // The default category is GEWERBEFLAECHE when no path entry maps.
            category = ObjektkategorieGewerbeSonstiges.GEWERBEFLAECHE;
        }
        record.setObjektkategorie(category);

        // marketing action
        VermarktungsartGewerbe marketingAction = getVermarktungsartGewerbe(estate.getAction());
        if (marketingAction == null) {
            throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        }
        record.setVermarktungsart(marketingAction);

        // parking spaces
        record.setAnzahlParkflaechen(CountParkingSpaces.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // type of flooring
        record.setBodenbelag(getBodenbelag(FlooringMaterial.getAsList(estate)));

        // monumental protection
        record.setDenkmalschutz(MonumentalProtection.get(estate));

        // number of floors
        record.setEtagen(CountFloors.getAsString(estate, getOpenEstateLanguage()));

        // distances
        record.setFahrtwegAutobahn(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        record.setFahrtwegFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        record.setFahrtwegHauptbahnhof(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        record.setFusswegNahverkehr(Is24Utils.getFusswegZeit(ObjectUtils.defaultIfNull(DistanceToBusStation.get(estate), DistanceToNextTrainStation.get(estate))));

        // areas
        record.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setGewerbeflaeche(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // plot area
        record.setGrundstuecksflaeche(PlotArea.getAsDouble(estate, AreaValue.Unit.SQM));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // remaining areas
        record.setNebenflaeche(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // elevator
        record.setPersonenaufzug(Lift.get(estate));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // divisible area
        record.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // price
        if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            // Like the gastronomy record, a single price column holds the lease, the purchase
            // price or the cold rent.
            record.setPreis(Lease.get(estate));
            record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
        } else {
            switch (record.getVermarktungsart()) {
                case KAUF:
                    record.setPreis(PurchasePrice.get(estate));
                    record.setPreisProParkflaeche(CarParkingSpacePrice.get(estate));
                    break;
                case MIETE:
                    record.setPreis(RentExcludingServiceCharges.get(estate));
                    record.setPreisProParkflaeche(CarParkingSpaceRent.get(estate));
                    break;
            }
        }

        // apply a minimum for shop floor
        if (record.getGewerbeflaeche() == null) {
            // Fallback chain without a type specific area: primary, commercial, usable, then total
            // area, or 0.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = CommercialArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setGewerbeflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link GrundstueckGewerbe}.
     *
     * @param record {@link GrundstueckGewerbe}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(GrundstueckGewerbe record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        ObjektkategorieGrundstueck category = null;
        // The land category comes from the backward path search like elsewhere, but the fix below
        // keeps commercial land from carrying WOHNEN.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieGrundstueck(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        // Null and WOHNEN both become GEWERBE, so this record gets a commercial land category.
        if (category == null || ObjektkategorieGrundstueck.WOHNEN.equals(category)) {
            category = ObjektkategorieGrundstueck.GEWERBE;
        }
        record.setObjektkategorie(category);

        // marketing action
        Vermarktungsart marketingAction = getVermarktungsart(estate.getAction());
        // Land uses the general marketing enum, so emphyteusis and lease keep separate values here
        // instead of collapsing into MIETE.
        if (marketingAction == null) {
            throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        }
        record.setVermarktungsart(marketingAction);

        // availability
        record.setAbrissErforderlich(DemolitionRequired.get(estate));
        // Permission, demolition, short-term buildability, the area indices and the divisible area
        // are copied unchanged; the enum columns go through the mapping helpers.
        record.setBaugenehmigungVorhanden(BuildingPermissionAvailable.get(estate));
        record.setBebaubarNach(getBebaubarNach(BuildableAccordingTo.get(estate)));
        // Recommended usages list every matching option, or stay empty when none match.
        record.setEmpfohleneNutzung(getNutzungGrundstueckGewerbe(BuildableWith.getAsList(estate)));
        record.setErschliessung(getErschliessung(Development.get(estate)));
        record.setFlaecheTeilbarAb(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setGeschossflaechenzahl(FloorAreaIndex.get(estate));
        record.setGrundflaechenzahl(BaseAreaIndex.get(estate));
        record.setGrundstuecksflaeche(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setKurzfristigBebaubar(BuildableInShortTerm.get(estate));
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // price
        switch (record.getVermarktungsart()) {
            // Emphyteusis and lease both take their price from the Lease attribute; only
            // emphyteusis also writes a duration.
            case ERBPACHT:
                record.setPreis(Lease.get(estate));
                record.setErbpachtdauer(EmphyteusisDuration.get(estate));
                // A missing duration is written as 0, so an ERBPACHT row always has a duration
                // value.
                if (record.getErbpachtdauer() == null) {
                    record.setErbpachtdauer(0);
                }
                break;
            case KAUF:
                record.setPreis(PurchasePrice.get(estate));
                break;
            case MIETE:
                record.setPreis(RentExcludingServiceCharges.get(estate));
                break;
            case PACHT:
                record.setPreis(Lease.get(estate));
                break;
        }

        // apply a minimum for land area
        if (record.getGrundstuecksflaeche() == null) {
            // A missing plot area is filled from the primary, usable or total area in square
            // metres, or 0 when none exists.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setGrundstuecksflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link GrundstueckWohnen}.
     *
     * @param record {@link GrundstueckWohnen}.
     * @param estate a real estate that should be written by this writer.
     * @throws OpenEstateException if some data fatally does not fit.
     */
    protected void setupRecord(GrundstueckWohnen record, EstateImpl estate) throws OpenEstateException {
        // real estate category
        record.setObjektkategorie(ObjektkategorieGrundstueck.WOHNEN);

        // marketing action
        Vermarktungsart marketingAction = getVermarktungsart(estate.getAction());
        // The category is fixed to WOHNEN without a path search, since createEmptyRecord only
        // builds this record for paths containing RESIDENTIAL_GROUND.
        if (marketingAction == null) {
            throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        }
        record.setVermarktungsart(marketingAction);

        // availability
        record.setAbrissErforderlich(DemolitionRequired.get(estate));
        record.setBaugenehmigungVorhanden(BuildingPermissionAvailable.get(estate));
        record.setBebaubarNach(getBebaubarNach(BuildableAccordingTo.get(estate)));
        // Uses the residential usage mapping, which drops commercial-only options and keeps house
        // types.
        record.setEmpfohleneNutzung(getNutzungGrundstueckWohnen(BuildableWith.getAsList(estate)));
        record.setErschliessung(getErschliessung(Development.get(estate)));
        record.setGrundstuecksflaeche(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setFlaecheTeilbarAb(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setGeschossflaechenzahl(FloorAreaIndex.get(estate));
        record.setGrundflaechenzahl(BaseAreaIndex.get(estate));
        record.setKurzfristigBebaubar(BuildableInShortTerm.get(estate));
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // price
        switch (record.getVermarktungsart()) {
            // Same price rules as the commercial land record, including the 0 duration for
            // emphyteusis.
            case ERBPACHT:
                record.setPreis(Lease.get(estate));
                record.setErbpachtdauer(EmphyteusisDuration.get(estate));
                if (record.getErbpachtdauer() == null) {
                    record.setErbpachtdauer(0);
                }
                break;
            case KAUF:
                record.setPreis(PurchasePrice.get(estate));
                break;
            case MIETE:
                record.setPreis(RentExcludingServiceCharges.get(estate));
                break;
            case PACHT:
                record.setPreis(Lease.get(estate));
                break;
        }

        // apply a minimum for land area
        if (record.getGrundstuecksflaeche() == null) {
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setGrundstuecksflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link HausKauf}.
     *
     * @param record {@link HausKauf}.
     * @param estate a real estate that should be written by this writer.
     */
    protected void setupRecord(HausKauf record, EstateImpl estate) {
        // real estate category
        ObjektkategorieHaus category = null;
        // House path search from the last path entry; KEINE_ANGABE when no entry maps.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieHaus(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            category = ObjektkategorieHaus.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // number of bathrooms, parking spaces and bedrooms
        record.setAnzahlBadezimmer(CountBathrooms.get(estate));
        record.setAnzahlGarageStellplatz(CountParkingSpaces.get(estate));
        record.setAnzahlSchlafzimmer(CountBedrooms.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // handicapped access
        record.setBarrierefrei(BarrierFree.get(estate));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // construction phase
        record.setBauphase(getBauphase(ConstructionPhase.get(estate)));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // monumental protection
        record.setDenkmalschutz(MonumentalProtection.get(estate));

        // granny flat
        record.setEinliegerwohnung(GrannyFlat.get(estate));

        // number of floors
        record.setEtagenzahl(CountFloors.get(estate));

        // features
        record.setFerienhaus(HolidayProperty.get(estate));

        // areas
        record.setGrundstuecksflaeche(ObjectUtils.defaultIfNull(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM), 0));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // price
        record.setKaufpreis(PurchasePrice.get(estate));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // rent
        record.setMieteinnahmenProMonat(RentalIncomePerMonth.get(estate));

        // area
        record.setNutzflaeche(UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // car parking
        record.setStellplatz(getStellplatz(CarParkingType.getAsList(estate)));
        // Parking type and parking price are set independently, so a price can be written
        // alongside KEINE_ANGABE as the type.
        record.setStellplatzpreis(CarParkingSpacePrice.get(estate));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // rented
        record.setVermietet(Rented.get(estate));

        // areas
        record.setWohnflaeche(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // number of rooms
        record.setZimmer(ObjectUtils.defaultIfNull(CountRooms.get(estate), 0));

        // extended features
        if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
            // Guest toilet and wheelchair flags are only ever set to true; absent options leave
            // the columns unset.
            record.setGaesteWc(true);
        }
        if (Applicability.hasOption(estate, Applicability.Option.WHEELCHAIR)) {
            record.setRollstuhlgerecht(true);
        }

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        // Same certificate rule as the other setups: demand or consumption value depending on the
        // type, nothing for KEINE_ANGABE.
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // apply a minimum for living space
        if (record.getWohnflaeche() == null) {
            // Living space falls back to the primary, usable or total area in square metres, or 0;
            // plot area and room count above likewise become 0 when missing.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setWohnflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link HausMiete}.
     *
     * @param record {@link HausMiete}.
     * @param estate a real estate that should be written by this writer.
     */
    protected void setupRecord(HausMiete record, EstateImpl estate) {
        // real estate category
        ObjektkategorieHaus category = null;
        // Same house path search as the purchase setup, with KEINE_ANGABE as the default.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieHaus(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            category = ObjektkategorieHaus.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // number of bathrooms, parking spaces and bedrooms
        record.setAnzahlBadezimmer(CountBathrooms.get(estate));
        record.setAnzahlGarageStellplatz(CountParkingSpaces.get(estate));
        record.setAnzahlSchlafzimmer(CountBedrooms.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // handicapped access
        record.setBarrierefrei(BarrierFree.get(estate));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // number of floors
        record.setEtagenzahl(CountFloors.get(estate));

        // areas
        record.setGrundstuecksflaeche(ObjectUtils.defaultIfNull(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM), 0));

        // features
        record.setHaustiere(getHaustiere(Pets.get(estate)));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // area
        record.setNutzflaeche(UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // car parking
        record.setStellplatz(getStellplatz(CarParkingType.getAsList(estate)));

        // price
        record.setStellplatzmiete(CarParkingSpaceRent.get(estate));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // rent
        record.setWarmmiete(RentIncludingServiceCharges.get(estate));

        // areas
        record.setWohnflaeche(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // number of rooms
        record.setZimmer(ObjectUtils.defaultIfNull(CountRooms.get(estate), 0));

        // extended features
        if (Kitchen.hasOption(estate, Kitchen.Option.FITTED_KITCHEN)) {
            // A fitted kitchen is only ever set to true when the option exists.
            record.setEinbaukueche(true);
        }

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
            record.setGaesteWc(true);
        }

        // additional costs
        Double heatingCosts = HeatingCosts.getAsDouble(estate);
        // Heating costs are only written together with the flag telling whether the service
        // charges include them. Example: 80 with the flag true sets both; 80 with no flag, or 0
        // with any flag, sets neither.
        Boolean heatingCostsIncluded = ServiceChargesIncludingHeatingCosts.get(estate);
        if (heatingCosts != null && heatingCosts > 0 && heatingCostsIncluded != null) {
            record.setHeizkosten(heatingCosts);
            record.setNebenkostenInklHeizkosten(heatingCostsIncluded);
        }

        // price
        if (OpenEstateAction.RENT.equals(estate.getAction())) {
            // Only the rent and lease actions reach this record, and each takes its cold rent from
            // its own attribute; the warm rent above is set for both.
            record.setKaltmiete(RentExcludingServiceCharges.get(estate));
        } else if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            record.setKaltmiete(Lease.get(estate));
        }

        // extended features
        if (Applicability.hasOption(estate, Applicability.Option.WHEELCHAIR)) {
            record.setRollstuhlgerecht(true);
        }
        // Senior and wheelchair suitability are only ever set to true, never to false.
        if (Applicability.hasOption(estate, Applicability.Option.SENIORS)) {
            record.setSeniorengerecht(true);
        }

        // apply a minimum for living space
        if (record.getWohnflaeche() == null) {
            // Living space fallback as in the house purchase setup: primary, usable, then total
            // area, or 0.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setWohnflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link StellplatzKauf}.
     *
     * @param record {@link StellplatzKauf}.
     * @param estate a real estate that should be written by this writer.
     */
    protected void setupRecord(StellplatzKauf record, EstateImpl estate) {
        // real estate category
        ObjektkategorieStellplatz category = null;
        // Parking path search; KEINE_ANGABE when nothing maps.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieStellplatz(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            category = ObjektkategorieStellplatz.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // size
        record.setBreite(Width.getAsBigDecimal(estate, LengthValue.Unit.M));
        // Width, length and height are requested in metres and the area in square metres.
        record.setFlaeche(CarParkingArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setHoehe(Height.getAsBigDecimal(estate, LengthValue.Unit.M));
        record.setLaenge(Length.getAsBigDecimal(estate, LengthValue.Unit.M));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // price
        record.setKaufpreis(PurchasePrice.get(estate));
    }

    /**
     * Setup {@link StellplatzMiete}.
     *
     * @param record {@link StellplatzMiete}.
     * @param estate a real estate that should be written by this writer.
     */
    protected void setupRecord(StellplatzMiete record, EstateImpl estate) {
        // real estate category
        ObjektkategorieStellplatz category = null;
        // Same parking path search and default as the purchase record.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieStellplatz(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            category = ObjektkategorieStellplatz.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // size
        record.setBreite(Width.getAsBigDecimal(estate, LengthValue.Unit.M));
        record.setFlaeche(CarParkingArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        record.setLaenge(Length.getAsBigDecimal(estate, LengthValue.Unit.M));
        record.setHoehe(Height.getAsBigDecimal(estate, LengthValue.Unit.M));

        // availability
        record.setFreiAb(AvailabilityBeginDate.get(estate));
        // Availability uses the begin and end dates directly, not the text form the other records
        // combine via defaultIfBlank.
        record.setFreiBis(AvailabilityEndDate.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // price
        if (OpenEstateAction.RENT.equals(estate.getAction())) {
            // Rent comes from the cold rent for RENT and from Lease for LEASE; createEmptyRecord
            // only builds this record for those two actions.
            record.setMiete(RentExcludingServiceCharges.get(estate));
        } else if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            record.setMiete(Lease.get(estate));
        }
    }

    /**
     * Setup {@link WohnenAufZeit}.
     *
     * @param record {@link WohnenAufZeit}.
     * @param estate a real estate that should be written by this writer.
     */
    protected void setupRecord(WohnenAufZeit record, EstateImpl estate) {
        // real estate category
        ObjektkategorieWohnenAufZeit category = null;
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieWohnenAufZeit(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        // Unmatched paths default to the WOHNUNG category.
        if (category == null) {
            category = ObjektkategorieWohnenAufZeit.WOHNUNG;
        }
        record.setObjektkategorie(category);

        // parking spaces and number of people
        record.setAnzahlGarageStellplatz(CountParkingSpaces.get(estate));
        // The maximum number of people and the parking count are copied unchanged.
        record.setAnzahlPersonen(PeopleMaximumCount.get(estate));

        // elevator
        record.setAufzug(Lift.get(estate));

        // features
        record.setBalkonTerrasse(BalconyTerrace.get(estate));
        record.setBarrierefrei(BarrierFree.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // number of floors
        record.setEtagenzahl(CountFloors.get(estate));

        // availability
        record.setFreiAb(AvailabilityBeginDate.get(estate));
        record.setFreiBis(AvailabilityEndDate.get(estate));

        // features
        record.setGartennutzung(GardenUse.get(estate));

        // requested gender of flatmates
        record.setGeschlecht(getGeschlecht(GenderOfRequestedFlatmates.get(estate)));

        // features
        record.setHaustiere(getHaustiere(Pets.get(estate)));

        // type of heating
        record.setHeizungsart(getHeizungsartWohnenAufZeit(TypeOfHeating.getAsList(estate)));

        // price
        record.setKaltmiete(RentExcludingServiceCharges.get(estate));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // features
        record.setMobiliar(getMobiliar(Furnished.get(estate)));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // price
        record.setPauschalmiete(RentFlatRate.get(estate));
        // Flat rate amount and interval are set separately; an unknown interval leaves only the
        // amount.
        record.setPauschalmietePro(getPauschalmietePro(RentFlatRatePer.get(estate)));

        // features
        record.setRauchen(getRauchen(NonSmoker.get(estate)));

        // car parking
        record.setStellplatz(getStellplatz(CarParkingType.getAsList(estate)));
        record.setStellplatzmiete(CarParkingSpaceRent.get(estate));

        // areas
        record.setWohnflaeche(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // number of rooms
        record.setZimmer(ObjectUtils.defaultIfNull(CountRooms.get(estate), 0));

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // extended features
        record.setEtage(Is24Utils.toDouble(Floor.get(estate, getOpenEstateLanguage())));
        if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
            record.setGaesteWc(true);
        }
        record.setMietdauerMaximum(Is24Utils.toDouble(OccupationPeriodMaximum.get(estate, getOpenEstateLanguage())));
        record.setMietdauerMinimum(Is24Utils.toDouble(OccupationPeriodMinimum.get(estate, getOpenEstateLanguage())));
        if (Applicability.hasOption(estate, Applicability.Option.WHEELCHAIR)) {
            record.setRollstuhlgerecht(true);
        }

        // apply a minimum for living space
        if (record.getWohnflaeche() == null) {
            // Living space fallback: primary, usable, then total area in square metres, or 0.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setWohnflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link WohnungKauf}.
     *
     * @param record {@link WohnungKauf}.
     * @param estate a real estate that should be written by this writer.
     */
    protected void setupRecord(WohnungKauf record, EstateImpl estate) {
        // real estate category
        ObjektkategorieWohnung category = null;
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieWohnung(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        // Flat categories only cover subtypes, so a plain flat gets KEINE_ANGABE.
        if (category == null) {
            category = ObjektkategorieWohnung.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // number of bathrooms, parking spaces and bedrooms
        record.setAnzahlBadezimmer(CountBathrooms.get(estate));
        record.setAnzahlGarageStellplatz(CountParkingSpaces.get(estate));
        record.setAnzahlSchlafzimmer(CountBedrooms.get(estate));

        // elevator
        record.setAufzug(Lift.get(estate));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // features
        record.setBalkonTerrasse(BalconyTerrace.get(estate));

        // handicapped access
        record.setBarrierefrei(BarrierFree.get(estate));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // monumental protection
        record.setDenkmalschutz(MonumentalProtection.get(estate));

        // number of floors
        record.setEtagenzahl(CountFloors.get(estate));

        // features
        record.setFerienwohnung(HolidayProperty.get(estate));
        // Holiday use and garden use are copied unchanged as flags.
        record.setGartennutzung(GardenUse.get(estate));

        // additional costs
        record.setHausgeld(CommonCharge.get(estate));

        // type of heating
        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));

        // price
        record.setKaufpreis(PurchasePrice.get(estate));

        // underground level
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // rent
        record.setMieteinnahmenProMonat(RentalIncomePerMonth.get(estate));

        // area
        record.setNutzflaeche(UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // car parking
        record.setStellplatz(getStellplatz(CarParkingType.getAsList(estate)));
        // Parking price is set whatever parking type was mapped above.
        record.setStellplatzpreis(CarParkingSpacePrice.get(estate));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // rented
        record.setVermietet(Rented.get(estate));

        // areas
        record.setWohnflaeche(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // number of rooms
        record.setZimmer(ObjectUtils.defaultIfNull(CountRooms.get(estate), 0));

        // extended features
        if (Kitchen.hasOption(estate, Kitchen.Option.FITTED_KITCHEN)) {
            record.setEinbaukueche(true);
        }

        // energy certificate
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }

        // extended features
        record.setEtage(Is24Utils.toDouble(Floor.get(estate, getOpenEstateLanguage())));
        // Guest toilet, wheelchair and senior flags are only ever set to true.
        if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
            record.setGaesteWc(true);
        }
        if (Applicability.hasOption(estate, Applicability.Option.WHEELCHAIR)) {
            record.setRollstuhlgerecht(true);
        }
        if (Applicability.hasOption(estate, Applicability.Option.SENIORS)) {
            record.setSeniorengerecht(true);
        }

        // apply a minimum for living space
        if (record.getWohnflaeche() == null) {
            // Living space fallback: primary, usable, then total area in square metres, or 0.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setWohnflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }

    /**
     * Setup {@link WohnungMiete}.
     *
     * @param record {@link WohnungMiete}.
     * @param estate a real estate that should be written by this writer.
     */
    protected void setupRecord(WohnungMiete record, EstateImpl estate) {
        // real estate category
        ObjektkategorieWohnung category = null;
        // Same flat path search as the purchase setup, with KEINE_ANGABE as default.
        final List<OpenEstateType> typePathAsList = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePathAsList.size() - 1; i >= 0; i--) {
            category = getObjektkategorieWohnung(typePathAsList.get(i));
            if (category != null) {
                break;
            }
        }
        if (category == null) {
            category = ObjektkategorieWohnung.KEINE_ANGABE;
        }
        record.setObjektkategorie(category);

        // number of bathrooms, parking spaces and bedrooms
        record.setAnzahlBadezimmer(CountBathrooms.get(estate));
        record.setAnzahlGarageStellplatz(CountParkingSpaces.get(estate));
        record.setAnzahlSchlafzimmer(CountBedrooms.get(estate));

        // elevator
        record.setAufzug(Lift.get(estate));

        // features
        record.setBalkonTerrasse(BalconyTerrace.get(estate));

        // handicapped access
        record.setBarrierefrei(BarrierFree.get(estate));

        // construction year
        record.setBaujahr(BuildYear.get(estate));

        // number of floors
        record.setEtagenzahl(CountFloors.get(estate));

        // housing subsidy certificate
        record.setFoerderung(WbsRequired.get(estate));

        // features
        record.setGartennutzung(GardenUse.get(estate));

        // deposit
        record.setKaution(StringUtils.defaultIfBlank(Deposit.get(estate, getOpenEstateLanguage()), DepositAmount.getAsString(estate, getOpenEstateLanguage())));

        // additional costs
        record.setNebenkosten(ServiceCharges.get(estate));

        // area
        record.setNutzflaeche(UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // refurbishment year
        record.setSanierungsjahr(RefurbishmentYear.get(estate));

        // car parking
        record.setStellplatzmiete(CarParkingSpaceRent.get(estate));

        // availability date
        record.setVerfuegbarAb(StringUtils.defaultIfBlank(AvailabilityBegin.get(estate, getOpenEstateLanguage()), AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));

        // rent
        record.setWarmmiete(RentIncludingServiceCharges.get(estate));

        // areas
        record.setWohnflaeche(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // number of rooms
        record.setZimmer(ObjectUtils.defaultIfNull(CountRooms.get(estate), 0));

        // equipment
        record.setAusstattung(getAusstattung(Equipment.get(estate)));

        // type of beaconing
        record.setBefeuerungsart(getBefeuerungsart(TypeOfBeaconing.getAsList(estate)));

        // extended features
        if (Kitchen.hasOption(estate, Kitchen.Option.FITTED_KITCHEN)) {
            record.setEinbaukueche(true);
        }
        // Same certificate rule as the other setups: demand or consumption value depending on the
        // type.
        final EnergieausweisTyp energyCertificateType = getEnergieausweisTyp(Type.get(estate));
        record.setEnergieausweisTyp(energyCertificateType);
        if (EnergieausweisTyp.ENDENERGIEBEDARF.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(DemandTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
        } else if (EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energyCertificateType)) {
            record.setEnergieausweisKennwert(ConsumptionTotal.get(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
            record.setEnergieausweisInklWarmwasser(ConsumptionIncludingHotWater.get(estate));
        }
        record.setEtage(Is24Utils.toDouble(Floor.get(estate, getOpenEstateLanguage())));
        if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
            record.setGaesteWc(true);
        }
        record.setHaustiere(getHaustiere(Pets.get(estate)));

        // additional costs
        Double heatingCosts = HeatingCosts.getAsDouble(estate);
        Boolean heatingCostsIncluded = ServiceChargesIncludingHeatingCosts.get(estate);
        // Same heating cost rule as in the rental house setup: both columns or neither.
        if (heatingCosts != null && heatingCosts > 0 && heatingCostsIncluded != null) {
            record.setHeizkosten(heatingCosts);
            record.setNebenkostenInklHeizkosten(heatingCostsIncluded);
        }

        record.setHeizungsart(getHeizungsart(TypeOfHeating.getAsList(estate)));
        record.setKeller(getKeller(UndergroundLevel.get(estate)));

        // price
        if (OpenEstateAction.RENT.equals(estate.getAction())) {
            // Cold rent comes from the rent attribute for RENT and from Lease for LEASE.
            record.setKaltmiete(RentExcludingServiceCharges.get(estate));
        } else if (OpenEstateAction.LEASE.equals(estate.getAction())) {
            record.setKaltmiete(Lease.get(estate));
        }

        // extended features
        if (Applicability.hasOption(estate, Applicability.Option.WHEELCHAIR)) {
            record.setRollstuhlgerecht(true);
        }
        if (Applicability.hasOption(estate, Applicability.Option.SENIORS)) {
            record.setSeniorengerecht(true);
        }

        // car parking
        record.setStellplatz(getStellplatz(CarParkingType.getAsList(estate)));

        // real estate condition
        record.setObjektzustand(getObjektzustand(ConditionType.get(estate)));

        // apply a minimum for living space
        if (record.getWohnflaeche() == null) {
            // Living space fallback: primary, usable, then total area in square metres, or 0.
            AreaValue tmpAreaValue = estate.getPrimaryAreaValue();
            if (tmpAreaValue == null) {
                tmpAreaValue = UsableArea.get(estate);
            }
            if (tmpAreaValue == null) {
                tmpAreaValue = TotalArea.get(estate);
            }
            record.setWohnflaeche(tmpAreaValue != null ? AreaValue.convert(tmpAreaValue.getValue(), tmpAreaValue.getUnit(), AreaValue.Unit.SQM) : 0);
        }
    }
}
