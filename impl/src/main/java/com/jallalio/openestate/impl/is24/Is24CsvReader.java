/*
 * Converts the rows of a CSV feed read by Is24CsvParser into the OpenEstate object model, either
 * as one agency (readAgency) or as a transfer split into agencies by customer ID (readTransfer).
 * Both read loops take records from the parser, call initRecord, build a contact with
 * createContact and an estate with createEstate, then give them generated IDs and store them; an
 * exception inside a row is logged and only that row is dropped. createEstate fills the fields
 * that every record kind shares, turns each Datei into an attachment, and then dispatches on the
 * concrete record class to a setupEstate overload, which sets type and action and copies the
 * fields of that kind. The many get... helpers translate the parser's enum values into OpenEstate
 * options and fall back to null or to a default type when nothing matches. Field problems that do
 * not stop a row are stored through putError under the provider object ID, in an error map that
 * each read call clears first.
 */
package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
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
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.measures.Width;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeRequired;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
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
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import com.jallalio.openestate.impl.utils.AbstractCsvReader;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.openestate.io.is24_csv.Is24CsvFormat;
import org.openestate.io.is24_csv.Is24CsvParser;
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
 * <p>This is an implementation of AbstractReader, to load real estate data from
 * CSV files, created according to the ImmobilienScout24 specifications.</p>
 */
public class Is24CsvReader extends AbstractCsvReader<Is24CsvParser>
{
    /**
     * Shared class logger. Warnings are written for single field values that are skipped while the
     * row goes on, such as a bad attachment URL, a bad website or an unparsable floor count.
     * Errors are written by the read loops when a whole row is dropped.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Is24CsvReader.class);

    /**
     * Creates a new empty instance.
     */
    public Is24CsvReader()
    {
    }

    /**
     * Creates a new empty instance.
     *
     * @param language given language to use for text extraction.
     */
    public Is24CsvReader(Locale language)
    {
        // Chains to the no-argument constructor first, then stores the locale. Every localized
        // text written below is tagged with this locale through getOpenEstateLanguage: titles,
        // descriptions, deposit, availability and the occupation period labels.
        this();
        this.setOpenEstateLanguage(language);
    }

    /**
     * The agent is built from the record's ScoutKundenId only. readTransfer compares this same ID,
     * trimmed and case-insensitively, with each later row to decide when a new agency starts, so
     * changing what is stored here also changes how rows are grouped.
     */
    protected AgentImpl createAgent(Is24CsvRecord csvRecord)
    {
        AgentImpl agent = this.createEmptyAgent();
        agent.setId(csvRecord.getScoutKundenId());

        return agent;
    }

    /**
     * <p>Returns an instance of EstateAttachmentImpl, loaded from a specific
     * real estate attachment.</p>
     *
     * @param csvFile the real estate attachment.
     * @param estateId the ID of the associated real estate. This value is
     * only used, to provide better log messages.
     * @return the loaded data object.
     */
    protected EstateAttachmentImpl createAttachment(Datei csvFile, String estateId)
    {
        // A missing entry yields null. createEstate adds only non-null results, so the entry is
        // skipped without any error being recorded.
        if (csvFile == null) return null;
        String fileUrl = StringUtils.trimToNull(csvFile.getName());
        // The name is trimmed first, so a name made only of spaces also counts as missing and
        // yields null.
        if (fileUrl == null) return null;
        DateiTyp fileType = csvFile.getTyp();

        EstateAttachmentImpl att;
        // Links are stored as URI objects. Every other file type keeps its name as a plain string,
        // with no check that the file exists.
        if (DateiTyp.LINK.equals(fileType))
        {
            try
            {
                if (!fileUrl.toLowerCase().startsWith("http:")
                    && !fileUrl.toLowerCase().startsWith("https:"))
                {
                    fileUrl = "http://" + fileUrl;
                }
                att = this.createEmptyAttachment();
                // The URL is trimmed again before it is parsed. A URISyntaxException goes to the
                // catch below, which drops only this attachment and leaves the estate and its
                // other attachments in place.
                att.setFile(new URI(fileUrl.trim()));
            }
            catch (URISyntaxException ex)
            {
                LOGGER.warn("Can't read attachment URL '" + fileUrl + "'!");
                LOGGER.warn("> " + ex.getLocalizedMessage());
                // The problem is filed under the estate ID passed in, so it can be reported per
                // estate. The caller receives null and builds the estate without this link.
                this.putError(estateId, "Can't read attachment URL '" + fileUrl + "'! " + ex.getLocalizedMessage());
                return null;
            }
        }
        else
        {
            // Local file: the name is stored as given. Only GRUNDRISS_BILD and BILD set an
            // explicit attachment type (ground plan or image). Every other file type leaves the
            // type unset.
            att = this.createEmptyAttachment();
            att.setFile(fileUrl);
            if (DateiTyp.GRUNDRISS_BILD.equals(fileType))
            {
                att.setType(EstateAttachmentType.IMAGE_GROUNDPLAN);
            }
            else if (DateiTyp.BILD.equals(fileType))
            {
                att.setType(EstateAttachmentType.IMAGE);
            }
        }

        // Title and MIME type are set for links and local files alike. The title is tagged with
        // the reader's language, and the MIME type is the guess made by the Datei itself.
        att.setTitle(csvFile.getText(), this.getOpenEstateLanguage());
        att.setMimeType(csvFile.guessMimeType());

        return att;
    }

    /**
     * <p>Returns an instance of AgentContactImpl, loaded from a specific data
     * row.</p>
     *
     * @param csvRecord the processed data row.
     * @return the loaded data object.
     */
    protected AgentContactImpl createContact(Is24CsvRecord csvRecord)
    {
        // Contact fields are copied one to one, except the country, which passes through
        // getCountry. A country text that cannot be resolved therefore gives a null country
        // instead of the raw value.
        AgentContactImpl contact = this.createEmptyContact();

        contact.setPersonFirstName(csvRecord.getKontaktVorname());
        contact.setPersonLastName(csvRecord.getKontaktNachname());
        contact.setStreet(csvRecord.getKontaktStrasse());
        contact.setStreetNr(csvRecord.getKontaktHausNr());
        contact.setPostalCode(csvRecord.getKontaktPlz());
        contact.setCity(csvRecord.getKontaktOrt());
        contact.setCountry(this.getCountry(csvRecord.getKontaktLand()));
        contact.setPersonPhone(csvRecord.getKontaktTelefon());
        contact.setPersonMobilePhone(csvRecord.getKontaktMobiltelefon());
        contact.setPersonFax(csvRecord.getKontaktTelefax());
        contact.setPersonMail(csvRecord.getKontaktEmail());

        // Gender comes from a free-text salutation. Null or blank text clears it explicitly. The
        // "frau" test runs before the "herr" test, so "Herr und Frau" gives FEMALE. The enum names
        // FEMALE and MALE are also accepted in any case. A value that matches neither, such as
        // "Dr.", leaves the gender untouched.
        String salutation = StringUtils.trimToNull(csvRecord.getKontaktAnrede());
        if (salutation == null)
        {
            contact.setPersonGender((Gender)null);
        }
        else if (salutation.toLowerCase().contains("frau")
            || salutation.equalsIgnoreCase(Gender.FEMALE.name()))
        {
            contact.setPersonGender(Gender.FEMALE);
        }
        else if (salutation.toLowerCase().contains("herr")
            || salutation.equalsIgnoreCase(Gender.MALE.name()))
        {
            contact.setPersonGender(Gender.MALE);
        }

        String homepage = StringUtils.trimToNull(csvRecord.getKontaktWebseite());
        if (homepage != null)
        {
            try
            {
                if (!homepage.toLowerCase().startsWith("http://")
                    && !homepage.toLowerCase().startsWith("https://"))
                {
                    homepage = "http://" + homepage;
                }
                // If parsing fails, the website is reset to null and the error is filed under the
                // provider object ID. The contact is still returned, so a bad website never drops
                // the row.
                contact.setContactWebsite(new URI(homepage));
            }
            catch (URISyntaxException ex)
            {
                LOGGER.warn("Can't read attachment URL '" + homepage + "'!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                contact.setContactWebsite(null);
                this.putError(csvRecord.getAnbieterObjektId(),
                    "Can't read attachment URL '" + homepage + "'! "
                        + ex.getLocalizedMessage());
            }
        }

        return contact;
    }

    /**
     * <p>Returns an instance of EstateImpl, loaded from a specific data
     * row.</p>
     *
     * @param csvRecord the processed data row.
     * @return the loaded data object.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected EstateImpl createEstate(Is24CsvRecord csvRecord)
        throws OpenEstateException
    {
        // The estate starts empty, from the base reader. Both read loops later replace this ID
        // with a generated "NewEstate.N", so only the public ID and the "nr" custom value keep the
        // provider object ID. The currency is copied as given.
        EstateImpl est = this.createEmptyEstate();

        est.setId(csvRecord.getAnbieterObjektId());
        est.setPublicId(csvRecord.getAnbieterObjektId());
        est.setCurrency(csvRecord.getWaehrung());

        // Custom values hold record fields that have no OpenEstate attribute: the provider number,
        // the three API search fields, the customer and object IDs, and the three terms fields.
        // Each is stored under a fixed key as a string value.
        est.getCustomValues().putCustomValue(
            "nr", csvRecord.getAnbieterObjektId(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.api.search1", csvRecord.getApiSuchfeld1(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.api.search2", csvRecord.getApiSuchfeld2(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.api.search3", csvRecord.getApiSuchfeld3(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.agent.id", csvRecord.getScoutKundenId(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.object.id", csvRecord.getScoutObjektId(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.terms.region", csvRecord.getTermsRegion(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.terms.stadt", csvRecord.getTermsStadt(),
            CustomValueImpl.STRING);

        est.getCustomValues().putCustomValue(
            "is24.terms.stadtteil", csvRecord.getTermsStadtteil(),
            CustomValueImpl.STRING);


        // The group ID is set only when the record carries one. An Integer 12 becomes the string
        // "12".
        Integer grp = csvRecord.getGruppierungId();
        if (grp != null)
        {
            est.setGroupId(grp.toString());
        }

        // A blank or missing heading falls back to the fixed default title. Every estate therefore
        // ends up with a non-blank title in the reader's language.
        est.setTitle(
            StringUtils.defaultIfBlank(
                StringUtils.trimToNull(csvRecord.getUeberschrift()),
                "Immobilienangebot"),
            this.getOpenEstateLanguage()
        );

        // The fee requirement is written in both cases, as true or false. The fee amount is stored
        // only for records that require a fee, while the fee note below is stored either way.
        if (csvRecord.isProvisionspflichtig())
        {
            AgentFeeRequired.put(est, true);
            AgentFee.putValue(est, this.getOpenEstateLanguage(),
                csvRecord.getProvision());
        }
        else
        {
            AgentFeeRequired.put(est, false);
        }
        AgentFeeInformation.putValue(est, this.getOpenEstateLanguage(),
            csvRecord.getProvisionshinweis());

        // The published flag is copied from the record. Street, number, postal code, city and
        // region are copied unchanged. This address must be in place before the setupEstate
        // overloads run, because setupEnergiepass reads its country.
        est.getAddress().setPublished(csvRecord.isAdressdruck());
        est.getAddress().setStreet(csvRecord.getObjektStrasse());
        est.getAddress().setStreetNr(csvRecord.getObjektHausNr());
        est.getAddress().setPostalCode(csvRecord.getObjektPlz());
        est.getAddress().setCity(csvRecord.getObjektOrt());
        est.getAddress().setRegion(csvRecord.getInternationaleRegion());
        est.getAddress().setCountry(this.getCountry(csvRecord.getObjektLand()));

        FeatureDescription.putValue(est, this.getOpenEstateLanguage(),
            csvRecord.getBeschreibungAusstattung());

        DetailledDescription.putValue(est, this.getOpenEstateLanguage(),
            csvRecord.getBeschreibungObjekt());

        LocationDescription.putValue(est, this.getOpenEstateLanguage(),
            csvRecord.getBeschreibungLage());

        AdditionalInformation.putValue(est, this.getOpenEstateLanguage(),
            csvRecord.getBeschreibungSonstiges());

        // Each attachment is built with the provider object ID so that its errors land under that
        // ID. A null or empty array skips the loop, and entries that come back null are left out
        // without stopping it.
        Datei[] dateien = csvRecord.getDateien();
        if (!ArrayUtils.isEmpty(dateien))
        {
            for (Datei csvFile: dateien)
            {
                EstateAttachmentImpl att = this.createAttachment(csvFile,
                    csvRecord.getAnbieterObjektId());
                if (att != null) est.getAttachments().add(att);
            }
        }

        // Dispatches on the concrete record class to the overload that sets type and action. The
        // branches are tested in this order and the first match wins. Any other record class
        // raises OpenEstateException, which both read loops catch and log, dropping that row.
        if (csvRecord instanceof Anlageobjekt)
        {
            this.setupEstate(est, (Anlageobjekt)csvRecord);
        }
        else if (csvRecord instanceof GewerbeBueroPraxis)
        {
            this.setupEstate(est, (GewerbeBueroPraxis)csvRecord);
        }
        else if (csvRecord instanceof GewerbeEinzelhandel)
        {
            this.setupEstate(est, (GewerbeEinzelhandel)csvRecord);
        }
        else if (csvRecord instanceof GewerbeGastronomieHotel)
        {
            this.setupEstate(est, (GewerbeGastronomieHotel)csvRecord);
        }
        else if (csvRecord instanceof GewerbeHalleProduktion)
        {
            this.setupEstate(est, (GewerbeHalleProduktion)csvRecord);
        }
        else if (csvRecord instanceof GewerbeSonstiges)
        {
            this.setupEstate(est, (GewerbeSonstiges)csvRecord);
        }
        else if (csvRecord instanceof GrundstueckGewerbe)
        {
            this.setupEstate(est, (GrundstueckGewerbe)csvRecord);
        }
        else if (csvRecord instanceof GrundstueckWohnen)
        {
            this.setupEstate(est, (GrundstueckWohnen)csvRecord);
        }
        else if (csvRecord instanceof HausKauf)
        {
            this.setupEstate(est, (HausKauf)csvRecord);
        }
        else if (csvRecord instanceof HausMiete)
        {
            this.setupEstate(est, (HausMiete)csvRecord);
        }
        else if (csvRecord instanceof StellplatzKauf)
        {
            this.setupEstate(est, (StellplatzKauf)csvRecord);
        }
        else if (csvRecord instanceof StellplatzMiete)
        {
            this.setupEstate(est, (StellplatzMiete)csvRecord);
        }
        else if (csvRecord instanceof WohnenAufZeit)
        {
            this.setupEstate(est, (WohnenAufZeit)csvRecord);
        }
        else if (csvRecord instanceof WohnungKauf)
        {
            this.setupEstate(est, (WohnungKauf)csvRecord);
        }
        else if (csvRecord instanceof WohnungMiete)
        {
            this.setupEstate(est, (WohnungMiete)csvRecord);
        }
        else
        {
            throw new OpenEstateException("Unsupported CSV record: "
                + csvRecord.getClass().getName());
        }

        return est;
    }

    /**
     * Parser factory for byte input. The stream is handed straight to Is24CsvParser, and an
     * IOException from creating the parser goes to the caller.
     */
    @Override
    protected Is24CsvParser createParser(InputStream streamToParse)
        throws IOException
    {
        return Is24CsvParser.create(streamToParse);
    }

    /**
     * Same as the stream variant but for a Reader, so no byte decoding happens in this class.
     */
    @Override
    protected Is24CsvParser createParser(Reader readerToParse) throws IOException
    {
        return Is24CsvParser.create(readerToParse);
    }

    /**
     * <p>Deciphers an acceptable OpenEstate marketing type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered OpenEstate marketing type.
     */
    protected OpenEstateAction getAction(Vermarktungsart csvValue)
    {
        // Maps the four marketing kinds one to one. Any other value, null included, gives null.
        // Every setupEstate overload that calls a getAction variant turns null into
        // OpenEstateException, so the row is dropped.
        if (Vermarktungsart.KAUF.equals(csvValue))
        {
            return OpenEstateAction.PURCHASE;
        }
        else if (Vermarktungsart.MIETE.equals(csvValue))
        {
            return OpenEstateAction.RENT;
        }
        else if (Vermarktungsart.ERBPACHT.equals(csvValue))
        {
            return OpenEstateAction.EMPHYTEUSIS;
        }
        else if (Vermarktungsart.PACHT.equals(csvValue))
        {
            return OpenEstateAction.LEASE;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable OpenEstate marketing type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered OpenEstate marketing type.
     */
    protected OpenEstateAction getAction(VermarktungsartGewerbe csvValue)
    {
        // Only KAUF and MIETE are known here, so this variant can only give PURCHASE, RENT or
        // null, never EMPHYTEUSIS or LEASE.
        if (VermarktungsartGewerbe.KAUF.equals(csvValue))
        {
            return OpenEstateAction.PURCHASE;
        }
        else if (VermarktungsartGewerbe.MIETE.equals(csvValue))
        {
            return OpenEstateAction.RENT;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable state (true/false) from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered state.
     */
    @SuppressFBWarnings(value = "NP_BOOLEAN_RETURN_NULL",
        justification = "A null return value is explicitly required.")
    protected Boolean getBoolean(Auswahl csvValue)
    {
        // Three possible results: JA gives true, NEIN gives false, and any other value gives null.
        // That includes null and NACH_VEREINBARUNG, so an open answer stays unknown instead of
        // becoming false.
        if (Auswahl.JA.equals(csvValue))
        {
            return true;
        }
        else if (Auswahl.NEIN.equals(csvValue))
        {
            return false;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable limit for building permissions from a given
     * value, provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered constant.
     */
    protected BuildableAccordingTo.Option getBuildableAccordingTo(BebaubarNach csvValue)
    {
        // Three planning bases map one to one to the BuildableAccordingTo options. Null or any
        // other constant gives null, and that null is passed on to BuildableAccordingTo.put.
        if (BebaubarNach.AUSSENGEBIET.equals(csvValue))
        {
            return BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT;
        }
        else if (BebaubarNach.BEBAUUNGSPLAN.equals(csvValue))
        {
            return BuildableAccordingTo.Option.BINDING_SITE_PLAN;
        }
        else if (BebaubarNach.NACHBARBEBAUUNG.equals(csvValue))
        {
            return BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable list of building permissions from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValues the given value from a CSV record.
     * @return the deciphered list of building permissions.
     */
    protected BuildableWith.Option[] getBuildableWith(NutzungGrundstueckGewerbe[] csvValues)
    {
        // Null or empty input returns null at once, not an empty array, so callers never see a
        // zero-length array from this method.
        if (ArrayUtils.isEmpty(csvValues)) return null;

        List<BuildableWith.Option> options = new ArrayList<>();
        // Each usage value adds one option, in input order. Duplicates in the input stay
        // duplicated, and a constant without a case adds nothing. For example, {GARTEN, LAGER,
        // GARTEN} gives [GARDEN, WAREHOUSE, GARDEN].
        for (NutzungGrundstueckGewerbe csvValue : csvValues)
        {
            // Switching on an enum value throws if that value is null. Most cases map by name;
            // GEWERBE maps to BUSINESS_BIG and KLEINGEWERBE to BUSINESS_SMALL.
            switch (csvValue)
            {
                case ACKERLAND:
                    options.add(BuildableWith.Option.FARMLAND);
                    break;
                case BAUERWARTUNGSLAND:
                    options.add(BuildableWith.Option.DEVELOPMENT_AREA);
                    break;
                case BOOTSSTAENDE:
                    options.add(BuildableWith.Option.JETTY);
                    break;
                case BUERO:
                    options.add(BuildableWith.Option.OFFICE);
                    break;
                case CAMPING:
                    options.add(BuildableWith.Option.CAMPING);
                    break;
                case EINZELHANDEL_GROSS:
                    options.add(BuildableWith.Option.RETAIL_LARGE);
                    break;
                case EINZELHANDEL_KLEIN:
                    options.add(BuildableWith.Option.RETAIL_SMALL);
                    break;
                case GARAGEN:
                    options.add(BuildableWith.Option.GARAGE);
                    break;
                case GARTEN:
                    options.add(BuildableWith.Option.GARDEN);
                    break;
                case GASTRONOMIE:
                    options.add(BuildableWith.Option.GASTRONOMY);
                    break;
                case GEWERBE:
                    options.add(BuildableWith.Option.BUSINESS_BIG);
                    break;
                case HOTEL:
                    options.add(BuildableWith.Option.HOTEL);
                    break;
                case INDUSTRIE:
                    options.add(BuildableWith.Option.INDUSTRY);
                    break;
                case KEINE_BEBAUUNG:
                    options.add(BuildableWith.Option.NO_DEVELOPMENT);
                    break;
                case KLEINGEWERBE:
                    options.add(BuildableWith.Option.BUSINESS_SMALL);
                    break;
                case LAGER:
                    options.add(BuildableWith.Option.WAREHOUSE);
                    break;
                case OBSTPFLANZUNG:
                    options.add(BuildableWith.Option.FRUIT_PLANTING);
                    break;
                case PARKHAUS:
                    options.add(BuildableWith.Option.PARKING_STRUCTURE);
                    break;
                case PRODUKTION:
                    options.add(BuildableWith.Option.PRODUCTION);
                    break;
                case STELLPLAETZE:
                    options.add(BuildableWith.Option.CAR_PARKING_SPACES);
                    break;
                case WALD:
                    options.add(BuildableWith.Option.FOREST);
                    break;
            }
        }

        // If no element matched a case, the result is null rather than an empty array, the same as
        // for empty input.
        if (!options.isEmpty())
            return options.toArray(new BuildableWith.Option[0]);
        return null;
    }

    /**
     * <p>Deciphers an acceptable list of building permissions from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValues the given value from a CSV record.
     * @return the deciphered list of building permissions.
     */
    protected BuildableWith.Option[] getBuildableWith(NutzungGrundstueckWohnen[] csvValues)
    {
        // Same contract as the commercial variant: null or empty input gives null right away.
        if (ArrayUtils.isEmpty(csvValues)) return null;

        List<BuildableWith.Option> options = new ArrayList<>();
        for (NutzungGrundstueckWohnen csvValue : csvValues)
        {
            // Residential usages map to house forms. For example, {VILLA, REIHENHAUS,
            // DOPPELHAUSHAELFTE} gives [VILLA, TERRACED_HOUSE, DUPLEX_HOUSE]. Order and duplicates
            // are kept, and unlisted constants add nothing.
            switch (csvValue)
            {
                case BAUERWARTUNGSLAND:
                    options.add(BuildableWith.Option.DEVELOPMENT_AREA);
                    break;
                case DOPPELHAUSHAELFTE:
                    options.add(BuildableWith.Option.DUPLEX_HOUSE);
                    break;
                case EINFAMILIENHAUS:
                    options.add(BuildableWith.Option.SINGLE_FAMILY_HOUSE);
                    break;
                case GARAGEN:
                    options.add(BuildableWith.Option.GARAGE);
                    break;
                case GARTEN:
                    options.add(BuildableWith.Option.GARDEN);
                    break;
                case KEINE_BEBAUUNG:
                    options.add(BuildableWith.Option.NO_DEVELOPMENT);
                    break;
                case MEHRFAMILIENHAUS:
                    options.add(BuildableWith.Option.MULTI_FAMILY_HOUSE);
                    break;
                case OBSTPFLANZUNG:
                    options.add(BuildableWith.Option.FRUIT_PLANTING);
                    break;
                case REIHENHAUS:
                    options.add(BuildableWith.Option.TERRACED_HOUSE);
                    break;
                case STELLPLAETZE:
                    options.add(BuildableWith.Option.CAR_PARKING_SPACES);
                    break;
                case VILLA:
                    options.add(BuildableWith.Option.VILLA);
                    break;
                case WALD:
                    options.add(BuildableWith.Option.FOREST);
                    break;
            }
        }

        // Input in which no value matched a case gives null, not an empty array.
        if (!options.isEmpty())
            return options.toArray(new BuildableWith.Option[0]);
        return null;
    }

    /**
     * <p>Deciphers an acceptable parking space type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered parking space type.
     */
    protected CarParkingType.Option getCarParkingType(Stellplatz csvValue)
    {
        // JA, which names no particular kind, becomes the generic GENERAL option. Each named kind
        // maps to its own option. Any other value, null included, gives null, which the callers
        // pass on to putOption.
        if (Stellplatz.JA.equals(csvValue))
        {
            return CarParkingType.Option.GENERAL;
        }
        else if (Stellplatz.AUSSEN_STELLPLATZ.equals(csvValue))
        {
            return CarParkingType.Option.OUTDOOR;
        }
        else if (Stellplatz.CARPORT.equals(csvValue))
        {
            return CarParkingType.Option.CARPORT;
        }
        else if (Stellplatz.GARAGE.equals(csvValue))
        {
            return CarParkingType.Option.GARAGE;
        }
        else if (Stellplatz.PARKHAUS.equals(csvValue))
        {
            return CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK;
        }
        else if (Stellplatz.TIEFGARAGE.equals(csvValue))
        {
            return CarParkingType.Option.AT_UNDERGROUND_CAR_PARK;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable zone category from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered zone category.
     */
    protected CommercialZone.Option getCommercialZone(Lage csvValue)
    {
        // Only the two location grades and the shopping-centre value are known. Any other value or
        // null gives null, so no commercial zone is recorded.
        if (Lage.A_LAGE.equals(csvValue))
        {
            return CommercialZone.Option.LOCATION_A;
        }
        else if (Lage.B_LAGE.equals(csvValue))
        {
            return CommercialZone.Option.LOCATION_B;
        }
        else if (Lage.EINKAUFSZENTRUM.equals(csvValue))
        {
            return CommercialZone.Option.SHOPPING_CENTER;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable condition category from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered condition category.
     */
    protected ConditionType.Option getConditionType(Objektzustand csvValue)
    {
        // Eleven condition values map one to one, and anything else gives null.
        // ERSTBEZUG_NACH_SANIERUNG has its own refurbishment option, separate from plain
        // ERSTBEZUG. RENOVIERUNGSBEDARF maps to partial renovation and UNRENOVIERT to complete
        // renovation.
        if (Objektzustand.ABBRUCHREIF.equals(csvValue))
        {
            return ConditionType.Option.CONDEMNED;
        }
        else if (Objektzustand.ERSTBEZUG.equals(csvValue))
        {
            return ConditionType.Option.FIRST_OCCUPANCY;
        }
        else if (Objektzustand.ERSTBEZUG_NACH_SANIERUNG.equals(csvValue))
        {
            return ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT;
        }
        else if (Objektzustand.GEPFLEGT.equals(csvValue))
        {
            return ConditionType.Option.WELL_TENDED;
        }
        else if (Objektzustand.MODERNISIERT.equals(csvValue))
        {
            return ConditionType.Option.MODERNIZED;
        }
        else if (Objektzustand.NACH_VEREINBARUNG.equals(csvValue))
        {
            return ConditionType.Option.AS_APPOINTED;
        }
        else if (Objektzustand.NEUWERTIG.equals(csvValue))
        {
            return ConditionType.Option.AS_GOOD_AS_NEW;
        }
        else if (Objektzustand.RENOVIERUNGSBEDARF.equals(csvValue))
        {
            return ConditionType.Option.PARTIAL_RENOVATION_REQUIRED;
        }
        else if (Objektzustand.SANIERT.equals(csvValue))
        {
            return ConditionType.Option.FULLY_REFURBISHED;
        }
        else if (Objektzustand.UNRENOVIERT.equals(csvValue))
        {
            return ConditionType.Option.COMPLETE_RENOVATION_REQUIRED;
        }
        else if (Objektzustand.VOLLSTAENDIG_RENOVIERT.equals(csvValue))
        {
            return ConditionType.Option.FULLY_RENOVATED;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable construction phase from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered construction phase.
     */
    protected ConstructionPhase.Option getConstructionPhase(Bauphase csvValue)
    {
        // Three phases map to PLANNED, UNDER_CONSTRUCTION and COMPLETED. Null or any other value
        // gives null, which is passed on to ConstructionPhase.put.
        if (Bauphase.IN_PLANUNG.equals(csvValue))
        {
            return ConstructionPhase.Option.PLANNED;
        }
        else if (Bauphase.IM_BAU.equals(csvValue))
        {
            return ConstructionPhase.Option.UNDER_CONSTRUCTION;
        }
        else if (Bauphase.FERTIG_GESTELLT.equals(csvValue))
        {
            return ConstructionPhase.Option.COMPLETED;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable country from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered country, or null if no country can be found.
     */
    protected String getCountry(String csvValue)
    {
        // Two steps. Is24CsvFormat first resolves the record's country text to a code, which is
        // then converted to a two-letter ISO code. If the first step finds nothing, the result is
        // null and the conversion is skipped.
        String cc = Is24CsvFormat.getCountryCode(csvValue);
        return cc != null ? OpenEstateUtils.convertToIso2Country(cc) : null;
    }

    /**
     * <p>Deciphers an acceptable development status from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered development status.
     */
    protected Development.Option getDevelopment(Erschliessung csvValue)
    {
        // Three development states map to COMPLETELY, PARTIALLY and UNDEVELOPED. Null or any other
        // value gives null.
        if (Erschliessung.ERSCHLOSSEN.equals(csvValue))
        {
            return Development.Option.COMPLETELY;
        }
        else if (Erschliessung.TEILERSCHLOSSEN.equals(csvValue))
        {
            return Development.Option.PARTIALLY;
        }
        else if (Erschliessung.UNERSCHLOSSEN.equals(csvValue))
        {
            return Development.Option.UNDEVELOPED;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable equipment degree from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered equipment degree.
     */
    protected Equipment.Option getEquipment(Ausstattung csvValue)
    {
        // Four grades map to BASIC, EXCLUSIVE, LUXURY and STANDARD; GEHOBEN gives EXCLUSIVE and
        // NORMAL gives STANDARD. Null or any other value gives null.
        if (Ausstattung.EINFACH.equals(csvValue))
        {
            return Equipment.Option.BASIC;
        }
        else if (Ausstattung.GEHOBEN.equals(csvValue))
        {
            return Equipment.Option.EXCLUSIVE;
        }
        else if (Ausstattung.LUXUS.equals(csvValue))
        {
            return Equipment.Option.LUXURY;
        }
        else if (Ausstattung.NORMAL.equals(csvValue))
        {
            return Equipment.Option.STANDARD;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable flooring material from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered flooring material.
     */
    protected FlooringMaterial.Option getFlooringMaterial(Bodenbelag csvValue)
    {
        // Two inputs share one result: TEPPICHBODEN and STUHLROLLENFESTE_TEPPICHFLIESEN both
        // become CARPET, while ANTISTATISCHER_TEPPICHBODEN gets its own CARPET_ANTISTATIC. Unknown
        // values give null.
        if (Bodenbelag.BETON.equals(csvValue))
        {
            return FlooringMaterial.Option.CONCRETE;
        }
        else if (Bodenbelag.EPOXIDHARZBODEN.equals(csvValue))
        {
            return FlooringMaterial.Option.EPOXY_RESIN;
        }
        else if (Bodenbelag.FLIESEN.equals(csvValue))
        {
            return FlooringMaterial.Option.TILES;
        }
        else if (Bodenbelag.LAMINAT.equals(csvValue))
        {
            return FlooringMaterial.Option.LAMINATE;
        }
        else if (Bodenbelag.NACH_MIETERWUNSCH.equals(csvValue))
        {
            return FlooringMaterial.Option.AS_REQUESTED;
        }
        else if (Bodenbelag.PARKETT.equals(csvValue))
        {
            return FlooringMaterial.Option.PARQUET;
        }
        else if (Bodenbelag.PVC.equals(csvValue))
        {
            return FlooringMaterial.Option.PVC;
        }
        else if (Bodenbelag.STEIN.equals(csvValue))
        {
            return FlooringMaterial.Option.STONE;
        }
        else if (Bodenbelag.TEPPICHBODEN.equals(csvValue))
        {
            return FlooringMaterial.Option.CARPET;
        }
        else if (Bodenbelag.ANTISTATISCHER_TEPPICHBODEN.equals(csvValue))
        {
            return FlooringMaterial.Option.CARPET_ANTISTATIC;
        }
        else if (Bodenbelag.STUHLROLLENFESTE_TEPPICHFLIESEN.equals(csvValue))
        {
            return FlooringMaterial.Option.CARPET;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable indicator for furnished equipment from a given
     * value, provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered indicator.
     */
    protected Furnished.Option getFurnished(Boolean csvValue)
    {
        // Wraps the record's Boolean: TRUE gives YES, FALSE gives NO and null gives null. An
        // absent field is therefore not reported as unfurnished.
        if (Boolean.TRUE.equals(csvValue))
        {
            return Furnished.Option.YES;
        }
        else if (Boolean.FALSE.equals(csvValue))
        {
            return Furnished.Option.NO;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable gender category for flatmates from a given
     * value, provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered gender category.
     */
    protected GenderOfRequestedFlatmates.Option getGenderOfRequestedFlatmates(Geschlecht csvValue)
    {
        // Only the two restricted values are mapped. Any other value, null included, gives null,
        // so no flatmate preference is recorded.
        if (Geschlecht.NUR_FRAUEN.equals(csvValue))
        {
            return GenderOfRequestedFlatmates.Option.FEMALE;
        }
        else if (Geschlecht.NUR_MAENNER.equals(csvValue))
        {
            return GenderOfRequestedFlatmates.Option.MALE;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable category depending non-smoker from a given
     * value, provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered category.
     */
    protected NonSmoker.Option getNonSmoker(Rauchen csvValue)
    {
        // KEINE_EINSCHRAENKUNG becomes INDIFFERENT, not NO, and NUR_NICHTRAUCHER becomes YES. Any
        // other value gives null.
        if (Rauchen.KEINE_EINSCHRAENKUNG.equals(csvValue))
        {
            return NonSmoker.Option.INDIFFERENT;
        }
        else if (Rauchen.NUR_NICHTRAUCHER.equals(csvValue))
        {
            return NonSmoker.Option.YES;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable premission for pets from a given
     * value, provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered permission for pets.
     */
    protected Pets.Option getPets(Auswahl csvValue)
    {
        // Unlike getBoolean, NACH_VEREINBARUNG is kept here as its own AS_APPOINTED option instead
        // of becoming null.
        if (Auswahl.JA.equals(csvValue))
        {
            return Pets.Option.YES;
        }
        else if (Auswahl.NEIN.equals(csvValue))
        {
            return Pets.Option.NO;
        }
        else if (Auswahl.NACH_VEREINBARUNG.equals(csvValue))
        {
            return Pets.Option.AS_APPOINTED;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable flat-rate rent period from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered period.
     */
    protected RentFlatRatePer.Option getRentFlatRatePer(PauschalmietePro csvValue)
    {
        // TAG, WOCHE and MONAT map to DAY, WEEK and MONTH. Null or any other value gives null.
        if (PauschalmietePro.TAG.equals(csvValue))
        {
            return RentFlatRatePer.Option.DAY;
        }
        else if (PauschalmietePro.WOCHE.equals(csvValue))
        {
            return RentFlatRatePer.Option.WEEK;
        }
        else if (PauschalmietePro.MONAT.equals(csvValue))
        {
            return RentFlatRatePer.Option.MONTH;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable supply access from a given
     * value, provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered supply access.
     */
    protected SupplyAccess.Option getSupplyAccess(Zulieferung csvValue)
    {
        // Seven supply-access values, each with its own option; INDIREKT becomes NO_DIRECT_ACCESS.
        // Null or any other value gives null.
        if (Zulieferung.DIREKT.equals(csvValue))
        {
            return SupplyAccess.Option.DIRECT_ACCESS;
        }
        else if (Zulieferung.GANZTAEGIG.equals(csvValue))
        {
            return SupplyAccess.Option.ALL_DAY;
        }
        else if (Zulieferung.INDIREKT.equals(csvValue))
        {
            return SupplyAccess.Option.NO_DIRECT_ACCESS;
        }
        else if (Zulieferung.PKW.equals(csvValue))
        {
            return SupplyAccess.Option.CAR_ACCESS;
        }
        else if (Zulieferung.VON_HINTEN.equals(csvValue))
        {
            return SupplyAccess.Option.FROM_BACK_SIDE;
        }
        else if (Zulieferung.VON_VORN.equals(csvValue))
        {
            return SupplyAccess.Option.FROM_FRONT_SIDE;
        }
        else if (Zulieferung.VORMITTAGS.equals(csvValue))
        {
            return SupplyAccess.Option.MORNING;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieAnlageobjekt csvValue)
    {
        // A switch on a null enum would throw, so null is first replaced by SONSTIGES. That maps
        // to GENERAL_COMMERCIAL, the same result as the default branch, so a missing category
        // still gives a usable type.
        if (csvValue == null) csvValue = ObjektkategorieAnlageobjekt.SONSTIGES;

        switch (csvValue)
        {
            case BUEROGEBAEUDE:
                return OpenEstateType.OFFICE_BUILDING;
            case EINFAMILIENHAUS:
                return OpenEstateType.SINGLE_FAMILY_HOUSE;
            case EIGENTUMSWOHNUNG:
                return OpenEstateType.RESIDENCE;
            case EINKAUFSZENTRUM:
                return OpenEstateType.SHOPPING_CENTER;
            case FREIZEITANLAGE:
                return OpenEstateType.LEISURE_SPORTS_FACILITY;
            // Residential categories inside investment records map to residential types, while the
            // rest map to commercial types.
            case GAESCHAEFTSHAUS:
                return OpenEstateType.COMMERCIAL_BUILDING;
            case GASTSTAETTE:
                return OpenEstateType.GASTRONOMY;
            case GEWERBEANWESEN:
                return OpenEstateType.COMMERCIAL_CENTER;
            case GEWERBEEINHEIT:
                return OpenEstateType.GENERAL_COMMERCIAL;
            case HALLE_LAGER:
                return OpenEstateType.HALL_WAREHOUSE;
            case HOTEL:
                return OpenEstateType.HOTEL;
            case INDUSTRIEANWESEN:
                return OpenEstateType.INDUSTRIAL_FACILITY;
            case LADEN_VERKAUFSFLAECHE:
                return OpenEstateType.SALES_AREA;
            case MEHRFAMILIENHAUS:
                return OpenEstateType.MULTI_FAMILY_HOUSE;
            case SERVICECENTER:
                return OpenEstateType.SERVICE_CENTER;
            case SONSTIGES:
                return OpenEstateType.GENERAL_COMMERCIAL;
            case SUPERMARKT:
                return OpenEstateType.CONSUMER_STORE;
            case WOHNANLAGE:
                return OpenEstateType.HOUSING_COMPLEX;
            case WOHN_GESCHAEFTSHAUS:
                return OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING;
            default:
                return OpenEstateType.GENERAL_COMMERCIAL;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieGewerbeBueroPraxen csvValue)
    {
        // Null becomes KEINE_ANGABE. It has no case, so it takes the default OFFICE_SURGERY, as
        // does any other value without a case.
        if (csvValue == null) csvValue = ObjektkategorieGewerbeBueroPraxen.KEINE_ANGABE;

        switch (csvValue)
        {
            case ATELIER:
                return OpenEstateType.ATELIER;
            case BUERO:
                return OpenEstateType.OFFICE;
            case BUEROETAGE:
                return OpenEstateType.OFFICE_FLOOR;
            case BUEROHAUS:
                return OpenEstateType.OFFICE_BUILDING;
            case BUEROZENTRUM:
                return OpenEstateType.OFFICE_CENTER;
            case BUERO_GESCHAEFTSGEBAEUDE:
                return OpenEstateType.OFFICE_COMMERCIAL_BUILDING;
            // BUERO_UND_LAGERGEBAEUDE and BUERO_GESCHAEFTSGEBAEUDE both give
            // OFFICE_COMMERCIAL_BUILDING.
            case BUERO_UND_LAGERGEBAEUDE:
                return OpenEstateType.OFFICE_COMMERCIAL_BUILDING;
            case GEWERBEZENTRUM:
                return OpenEstateType.COMMERCIAL_CENTER;
            case LOFT:
                return OpenEstateType.LOFT;
            case PRAXIS:
                return OpenEstateType.SURGERY;
            case PRAXISETAGE:
                return OpenEstateType.SURGERY_FLOOR;
            case PRAXISHAUS:
                return OpenEstateType.DOCTORS_OFFICE_HOUSE;
            case WOHN_GESCHAEFTSGEBAEUDE:
                return OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING;
            default:
                return OpenEstateType.OFFICE_SURGERY;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieGewerbeEinzelhandel csvValue)
    {
        // Null becomes KEINE_ANGABE and falls to the default RETAIL, which FACTORY_OUTLET also
        // maps to.
        if (csvValue == null) csvValue = ObjektkategorieGewerbeEinzelhandel.KEINE_ANGABE;

        switch (csvValue)
        {
            case AUSSTELLUNGSFLAECHE:
                return OpenEstateType.EXHIBITION_AREA;
            case EINKAUFSZENTRUM:
                return OpenEstateType.SHOPPING_CENTER;
            case FACTORY_OUTLET:
                return OpenEstateType.RETAIL;
            case KAUFHAUS:
                return OpenEstateType.DEPARTMENT_STORE;
            case KIOSK:
                return OpenEstateType.KIOSK;
            case LADEN:
                return OpenEstateType.SHOP;
            case SB_MARKT:
                return OpenEstateType.SELF_SERVICE_MARKET;
            case VERKAUFSFLAECHE:
                return OpenEstateType.SALES_AREA;
            case VERKAUFSHALLE:
                return OpenEstateType.SHOWROOM;
            default:
                return OpenEstateType.RETAIL;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieGewerbeGastronomieHotel csvValue)
    {
        // Null returns HOSPITALITY_INDUSTRY at once instead of being replaced by a constant. The
        // same value is the default and also the result for GAESTEHAUS. HOTEL, HOTELANWESEN and
        // HOTEL_GARNI all give HOTEL.
        if (csvValue == null) return OpenEstateType.HOSPITALITY_INDUSTRY;

        switch (csvValue)
        {
            case BAR_LOUNGE:
                return OpenEstateType.RESTAURANT_BAR;
            case CAFE:
                return OpenEstateType.BISTRO_CAFE;
            case CLUB_DISCO:
                return OpenEstateType.DISCOTHEQUE;
            case FERIENBUNGALOW:
                return OpenEstateType.COTTAGE;
            case GAESTEHAUS:
                return OpenEstateType.HOSPITALITY_INDUSTRY;
            case GASTSTAETTE:
                return OpenEstateType.GASTRONOMY;
            case HOTEL:
                return OpenEstateType.HOTEL;
            case HOTELANWESEN:
                return OpenEstateType.HOTEL;
            case HOTEL_GARNI:
                return OpenEstateType.HOTEL;
            case PENSION:
                return OpenEstateType.GUESTHOUSE;
            case RESTAURANT:
                return OpenEstateType.RESTAURANT;
            default:
                return OpenEstateType.HOSPITALITY_INDUSTRY;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieGewerbeHalleProduktion csvValue)
    {
        // Null becomes KEINE_ANGABE and falls to the default HALL_WAREHOUSE, the same as HALLE.
        // LAGERHALLE and LAGER_MIT_FREIFLAECHE both give WAREHOUSE.
        if (csvValue == null) csvValue = ObjektkategorieGewerbeHalleProduktion.KEINE_ANGABE;

        switch (csvValue)
        {
            case AUSSTELLUNGSFLAECHE:
                return OpenEstateType.EXHIBITION_AREA;
            case HALLE:
                return OpenEstateType.HALL_WAREHOUSE;
            case HOCHREGALLAGER:
                return OpenEstateType.HIGH_RACK_WAREHOUSE;
            case INDUSTRIEHALLE:
                return OpenEstateType.INDUSTRIAL_WAREHOUSE;
            case INDUSTRIEHALLE_MIT_FREIFLAECHE:
                return OpenEstateType.INDUSTRIAL_WAREHOUSE_WITH_OPEN_SPACE;
            case KUEHLHAUS:
                return OpenEstateType.COOLING_HOUSE;
            case KUEHLREGALLAGER:
                return OpenEstateType.COLD_STORAGE_WAREHOUSE;
            case LAGERFLAECHE:
                return OpenEstateType.STORAGE_AREA;
            case LAGERHALLE:
                return OpenEstateType.WAREHOUSE;
            case LAGER_MIT_FREIFLAECHE:
                return OpenEstateType.WAREHOUSE;
            case SERVICEFLAECHE:
                return OpenEstateType.SERVICE_AREA;
            case SPEDITIONSLAGER:
                return OpenEstateType.FORWARDING_WAREHOUSE;
            case WERKSTATT:
                return OpenEstateType.WORKSHOP;
            default:
                return OpenEstateType.HALL_WAREHOUSE;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieGewerbeSonstiges csvValue)
    {
        // Null returns GENERAL_COMMERCIAL directly. ANWESEN, GEWERBEFLAECHE, SPEZIALOBJEKT and the
        // default branch all give that type too.
        if (csvValue == null) return OpenEstateType.GENERAL_COMMERCIAL;

        switch (csvValue)
        {
            case ANWESEN:
                return OpenEstateType.GENERAL_COMMERCIAL;
            case BAUERNHOF:
                return OpenEstateType.FARM;
            case FREIZEITANLAGE:
                return OpenEstateType.LEISURE_SPORTS_FACILITY;
            case GEWERBEFLAECHE:
                return OpenEstateType.GENERAL_COMMERCIAL;
            case GEWERBEPARK:
                return OpenEstateType.COMMERCIAL_CENTER;
            case REITERHOF:
                return OpenEstateType.RIDING_ESTATE;
            case SPEZIALOBJEKT:
                return OpenEstateType.GENERAL_COMMERCIAL;
            case WEINGUT:
                return OpenEstateType.VINICULTURE;
            case WERKSTATT:
                return OpenEstateType.WORKSHOP;
            default:
                return OpenEstateType.GENERAL_COMMERCIAL;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieGrundstueck csvValue)
    {
        // Null, or any category without a case, gives GENERAL_PIECE_OF_LAND. Only the four listed
        // categories get a specific ground type.
        if (csvValue == null) return OpenEstateType.GENERAL_PIECE_OF_LAND;

        switch (csvValue)
        {
            case GEWERBE:
                return OpenEstateType.COMMERCIAL_GROUND;
            case GEWERBE_FREIZEIT:
                return OpenEstateType.LEISURE_GROUND;
            case GEWERBE_LAND_FORSTWIRTSCHAFT:
                return OpenEstateType.AGRICULTURAL_FORESTRY_GROUND;
            case WOHNEN:
                return OpenEstateType.RESIDENTIAL_GROUND;
            default:
                return OpenEstateType.GENERAL_PIECE_OF_LAND;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieHaus csvValue)
    {
        // Null becomes SONSTIGE_WOHNIMMOBILIE. Missing, SONSTIGE_WOHNIMMOBILIE, SONSTIGES and
        // unlisted values therefore all end up at the generic HOUSE type.
        if (csvValue == null) csvValue = ObjektkategorieHaus.SONSTIGE_WOHNIMMOBILIE;

        switch (csvValue)
        {
            case BAUERNHAUS:
                return OpenEstateType.FARMHOUSE;
            case BESONDERE_IMMOBILIE:
                return OpenEstateType.SPECIAL_HOUSE;
            case BUNGALOW:
                return OpenEstateType.BUNGALOW;
            case BURG_SCHLOSS:
                return OpenEstateType.CASTLE;
            case DOPPELHAUSHAELFTE:
                return OpenEstateType.SEMIDETACHED_HOUSE;
            case EINFAMILIENHAUS:
                return OpenEstateType.SINGLE_FAMILY_HOUSE;
            case MEHRFAMILIENHAUS:
                return OpenEstateType.MULTI_FAMILY_HOUSE;
            case REIHENECKHAUS:
                return OpenEstateType.TERRACED_HOUSE_CORNERSIDE;
            case REIHENHAUS:
                return OpenEstateType.TERRACED_HOUSE;
            case REIHENMITTELHAUS:
                return OpenEstateType.TERRACED_HOUSE_MIDDLE;
            case SONSTIGE_WOHNIMMOBILIE:
                return OpenEstateType.HOUSE;
            case SONSTIGES:
                return OpenEstateType.HOUSE;
            case VILLA:
                return OpenEstateType.VILLA;
            case ZWEIFAMILIENHAUS:
                return OpenEstateType.TWO_FAMILY_HOUSE;
            default:
                return OpenEstateType.HOUSE;
        }
    }

    /**
     * <p>Deciphers an acceptable parking space type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered parking space type.
     */
    protected OpenEstateType getType(ObjektkategorieStellplatz csvValue)
    {
        // Null becomes KEINE_ANGABE, which has no case and falls to the default GENERAL_PARKING.
        if (csvValue == null) csvValue = ObjektkategorieStellplatz.KEINE_ANGABE;

        switch (csvValue)
        {
            case AUSSENSTELLPLATZ:
                return OpenEstateType.OUTDOOR_CAR_PARKING_SPACE;
            case CARPORT:
                return OpenEstateType.CARPORT;
            case DUPLEX:
                return OpenEstateType.DUPLEX_GARAGE;
            case GARAGE:
                return OpenEstateType.GARAGE;
            case PARKHAUS:
                return OpenEstateType.CAR_PARK_UNIT;
            case TIEFGARAGE:
                return OpenEstateType.UNDERGROUND_CAR_PARK_UNIT;
            default:
                return OpenEstateType.GENERAL_PARKING;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieWohnenAufZeit csvValue)
    {
        // Null defaults to WOHNUNG, which gives RESIDENCE, the same as the default branch.
        if (csvValue == null) csvValue = ObjektkategorieWohnenAufZeit.WOHNUNG;

        switch (csvValue)
        {
            case APPARTMENT:
                return OpenEstateType.APARTMENT;
            case HAUS:
                return OpenEstateType.HOUSE;
            case WOHNUNG:
                return OpenEstateType.RESIDENCE;
            case ZIMMER:
                return OpenEstateType.ROOM;
            default:
                return OpenEstateType.RESIDENCE;
        }
    }

    /**
     * <p>Deciphers an acceptable estate type from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered estate type.
     */
    protected OpenEstateType getType(ObjektkategorieWohnung csvValue)
    {
        // Null becomes KEINE_ANGABE and falls to RESIDENCE, which SONSTIGE also gives.
        if (csvValue == null) csvValue = ObjektkategorieWohnung.KEINE_ANGABE;

        switch (csvValue)
        {
            case DACHGESCHOSS:
                return OpenEstateType.ATTIC_APARTMENT;
            case ERDGESCHOSS:
                return OpenEstateType.GROUND_FLOOR_APARTMENT;
            case ETAGE:
                return OpenEstateType.HIGHER_FLOOR_APARTMENT;
            case HOCHPARTERRE:
                return OpenEstateType.MEZZANINE;
            case LOFT:
                return OpenEstateType.LOFT;
            case MAISONETTE:
                return OpenEstateType.MAISONETTE;
            case PENTHOUSE:
                return OpenEstateType.PENTHOUSE_APARTMENT;
            case SONSTIGE:
                return OpenEstateType.RESIDENCE;
            case SOUTERRAIN:
                return OpenEstateType.SOUTERRAIN_APARTMENT;
            case TERRASSE:
                return OpenEstateType.TERRACE_APARTMENT;
            default:
                return OpenEstateType.RESIDENCE;
        }
    }

    /**
     * <p>Deciphers an acceptable list of heating types from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValues the given value from a CSV record.
     * @return the deciphered list of heating types.
     */
    protected TypeOfBeaconing.Option[] getTypeOfBeaconing(Befeuerungsart[] csvValues)
    {
        // Null or empty input gives null. Otherwise each recognised fuel adds one option, in input
        // order. Calling equals on the constant accepts a null element, which is simply skipped.
        // For example, {GAS, null, STROM} gives [GAS, ELECTRICS].
        if (ArrayUtils.isEmpty(csvValues)) return null;

        List<TypeOfBeaconing.Option> options = new ArrayList<>();
        for (Befeuerungsart csvValue : csvValues)
        {
            if (Befeuerungsart.ERDWAERME.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.GEOTHERMICS);
            }
            else if (Befeuerungsart.FERNWAERME.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.DISTRICT_HEATING);
            }
            else if (Befeuerungsart.GAS.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.GAS);
            }
            else if (Befeuerungsart.KOHLE.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.COAL);
            }
            else if (Befeuerungsart.OEL.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.OIL);
            }
            else if (Befeuerungsart.PELLETHEIZUNG.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.PELLETS);
            }
            else if (Befeuerungsart.SOLARHEIZUNG.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.SOLAR);
            }
            else if (Befeuerungsart.STROM.equals(csvValue))
            {
                options.add(TypeOfBeaconing.Option.ELECTRICS);
            }
        }

        // If no element was recognised, the result is null rather than an empty array.
        if (!options.isEmpty())
            return options.toArray(new TypeOfBeaconing.Option[0]);
        return null;
    }

    /**
     * <p>Deciphers an acceptable type of heating from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered type of heating.
     */
    protected TypeOfHeating.Option getTypeOfHeating(Heizungsart csvValue)
    {
        // ETAGENHEIZUNG becomes SELF_CONTAINED_CENTRAL, OFENHEIZUNG becomes OVEN and
        // ZENTRALHEIZUNG becomes CENTRAL. Any other value gives null, which callers pass to
        // putOption.
        if (Heizungsart.ETAGENHEIZUNG.equals(csvValue))
        {
            return TypeOfHeating.Option.SELF_CONTAINED_CENTRAL;
        }
        else if (Heizungsart.OFENHEIZUNG.equals(csvValue))
        {
            return TypeOfHeating.Option.OVEN;
        }
        else if (Heizungsart.ZENTRALHEIZUNG.equals(csvValue))
        {
            return TypeOfHeating.Option.CENTRAL;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable type of heating from a given value,
     * provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered type of heating.
     */
    protected TypeOfHeating.Option getTypeOfHeating(HeizungsartWohnenAufZeit csvValue)
    {
        // Same mapping as the overload above, for the separate HeizungsartWohnenAufZeit enum.
        if (HeizungsartWohnenAufZeit.ETAGENHEIZUNG.equals(csvValue))
        {
            return TypeOfHeating.Option.SELF_CONTAINED_CENTRAL;
        }
        else if (HeizungsartWohnenAufZeit.OFENHEIZUNG.equals(csvValue))
        {
            return TypeOfHeating.Option.OVEN;
        }
        else if (HeizungsartWohnenAufZeit.ZENTRALHEIZUNG.equals(csvValue))
        {
            return TypeOfHeating.Option.CENTRAL;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Deciphers an acceptable indicator for an underground/basement level
     * from a given value, provided by a CSV record.</p>
     *
     * @param csvValue the given value from a CSV record.
     * @return the deciphered indicator.
     */
    protected UndergroundLevel.Option getUndergroundLevel(Boolean csvValue)
    {
        // Same three outcomes as getFurnished: TRUE gives YES, FALSE gives NO, and null stays
        // null, so a missing basement field is not reported as no basement.
        if (Boolean.TRUE.equals(csvValue))
        {
            return UndergroundLevel.Option.YES;
        }
        else if (Boolean.FALSE.equals(csvValue))
        {
            return UndergroundLevel.Option.NO;
        }
        else
        {
            return null;
        }
    }

    /**
     * <p>Is invoked to initialize a data record before it is further
     * processed.</p>
     *
     * @param csvRecord the data record to initalize.
     */
    protected void initRecord(Is24CsvRecord csvRecord)
    {
        // do nothing, allow overrides..
    }

    /**
     * Reads the whole file into a single agency. The first record supplies the agent, and every
     * good record adds one contact and one estate linked by the contact ID. The error map is
     * cleared first, so errors from an earlier read are discarded.
     */
    @Override
    protected AgencyImpl readAgency(Is24CsvParser csvParser)
    {
        // parse file...
        this.getErrorMap().clear();
        // Cleared just before the agent is built, so only the first record is ever used as the
        // agent's source, even if that row fails later. Later rows never replace the agent.
        boolean firstRow = true;
        final AgencyImpl agency = this.createEmptyAgency();
        while (csvParser.hasNext())
        {
            final Is24CsvRecord csvRecord = csvParser.next();
            // initRecord runs outside the try block. An exception thrown by an override therefore
            // ends the whole read instead of skipping this row.
            this.initRecord(csvRecord);
            try
            {
                if (firstRow)
                {
                    firstRow = false;
                    agency.setAgent(this.createAgent(csvRecord));
                }

                final AgentContactImpl contact = this.createContact(csvRecord);
                // Contact and estate IDs are numbered from the current map sizes plus one. Both
                // are stored only after both objects exist, so the sizes stay equal: after two
                // good rows, the third gets "NewContact.3" and "NewEstate.3", and a failed row
                // leaves no gap.
                contact.setId("NewContact." + (agency.getContacts().size() + 1));

                final EstateImpl estate = this.createEstate(csvRecord);
                estate.setId("NewEstate." + (agency.getEstates().size() + 1));
                // The estate refers to its contact by the generated ID, so the contact's ID must
                // be set before this line.
                estate.setContactId(contact.getId());

                agency.getContacts().put(contact.getId(), contact);
                agency.getEstates().put(estate.getId(), estate);
            }
            catch (Exception ex)
            {
                // Any exception, including OpenEstateException for an unsupported record or a
                // missing type or action, ends only this row. The parser's current line is logged
                // and the loop goes on with the next record.
                LOGGER.error("Can't read line " + csvParser.getCurrentLineNumber() + "!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return agency;
    }

    /**
     * Reads the records into a transfer made of agencies, one for each run of consecutive rows
     * with the same customer ID. Each row is ignored, marks an estate for removal, or adds a
     * contact and an estate to save. The error map is cleared first.
     */
    @Override
    protected TransferImpl readTransfer(Is24CsvParser csvParser)
    {
        // parse file...
        this.getErrorMap().clear();
        final TransferImpl transfer = this.createEmptyTransfer();
        TransferAgencyImpl currentAgency = null;
        while (csvParser.hasNext())
        {
            final Is24CsvRecord csvRecord = csvParser.next();
            this.initRecord(csvRecord);
            try
            {
                // Rows in IGNORIEREN mode are skipped before grouping, so they neither start a new
                // agency nor appear in the output.
                final Importmodus mode = csvRecord.getImportmodus();
                if (Importmodus.IGNORIEREN.equals(mode)) continue;

                // A new agency starts whenever the trimmed customer ID differs, ignoring case,
                // from the current agency's agent ID. Only neighbouring rows are grouped: IDs A,
                // a, B, A give three agencies, the first with two rows. Null IDs compare as empty
                // strings.
                if (currentAgency == null
                    || !StringUtils.trimToEmpty(currentAgency.getAgent().getId())
                        .equalsIgnoreCase(StringUtils.trimToEmpty(csvRecord.getScoutKundenId())))
                {
                    currentAgency = this.createEmptyTransferAgency();
                    currentAgency.setAgent(this.createAgent(csvRecord));
                    transfer.getAgencies().add(currentAgency);
                }

                // LOESCHEN rows only record the provider object ID for removal. This comes after
                // grouping so that the ID joins the right agency. A null ID is dropped, and no
                // contact or estate is built for such a row.
                if (Importmodus.LOESCHEN.equals(mode))
                {
                    final String estateId = csvRecord.getAnbieterObjektId();
                    if (estateId != null)
                        currentAgency.getEstateIdsToRemove().add(estateId);
                    continue;
                }

                final AgentContactImpl contact = this.createContact(csvRecord);
                // Numbering is per agency: contacts count from the size of the agency's contact
                // map, estates from its list of estates to save. Every new agency therefore starts
                // again at "NewContact.1" and "NewEstate.1".
                contact.setId("NewContact." + (currentAgency.getContacts().size() + 1));

                final EstateImpl estate = this.createEstate(csvRecord);
                if (estate == null) continue;
                estate.setId("NewEstate." + (currentAgency.getEstatesToSave().size() + 1));
                estate.setContactId(contact.getId());

                currentAgency.getContacts().put(contact.getId(), contact);
                currentAgency.getEstatesToSave().add(estate);
            }
            catch (Exception ex)
            {
                // As in readAgency, a failing row is logged with the parser's line and skipped.
                // Rows already added stay, and an agency created by that row before the failure is
                // kept.
                LOGGER.error("Can't read line " + csvParser.getCurrentLineNumber() + "!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return transfer;
    }

    /**
     * <p>Creates an energy certificate based on raw csv data and add it to a
     * real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param energieausweisTyp the type of energy certificate used in the
     * original data record.
     * @param energieausweisWert the value of the energy certificate used
     * in the original data record.
     * @param energieausweisInklWarmwasser the indicator, if provided hot water
     * is included in the disclosed energy demand.
     */
    protected void setupEnergiepass(EstateImpl est,
        EnergieausweisTyp energieausweisTyp, BigDecimal energieausweisWert,
        Boolean energieausweisInklWarmwasser)
    {
        // Only two certificate types that come with a value count as available. ENDENERGIEBEDARF
        // stores a demand total, and ENERGIEVERBRAUCHSKENNWERT stores a consumption total, both in
        // kWh per square metre and year. A type without a value, or any other type, leaves
        // available false.
        boolean available = false;
        if (energieausweisWert != null
            && EnergieausweisTyp.ENDENERGIEBEDARF.equals(energieausweisTyp))
        {
            available = true;
            Type.put(est, Type.Option.DEMAND);
            DemandTotal.put(est, energieausweisWert, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        }
        else if (energieausweisWert != null
            && EnergieausweisTyp.ENERGIEVERBRAUCHSKENNWERT.equals(energieausweisTyp))
        {
            available = true;
            Type.put(est, Type.Option.CONSUMPTION);
            ConsumptionTotal.put(est, energieausweisWert, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
            // Only the consumption branch records whether hot water is included. A demand
            // certificate leaves that flag unwritten.
            ConsumptionIncludingHotWater.put(est, energieausweisInklWarmwasser);
        }

        // Availability is written in every case, so a record without usable certificate data is
        // marked unavailable rather than left unset.
        Available.put(est, available);

        // The efficiency category is derived from the same value and from the address country,
        // which createEstate fills before it dispatches to setupEstate. Without an address no
        // category is written, while the type and total are kept.
        if (available && est.getAddress() != null)
        {
            EfficiencyCategory.put(est, OpenEstateUtils.getEnergyEfficiencyCategory(energieausweisWert, est.getAddress().getCountry()));
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, Anlageobjekt csvRecord)
        throws OpenEstateException
    {
        // Investment records are always treated as purchases, so only the category decides the
        // type.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.PURCHASE;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        CountParkingSpaces.put(est, csvRecord.getAnzahlParkflaechen());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        MonumentalProtection.put(est, csvRecord.getDenkmalschutz());
        // The distances to motorway, main station and airport are converted by
        // Is24Utils.getFahrtwegDistanz, and the distance to the bus stop by getFusswegDistanz.
        // Areas below are stored in square metres.
        DistanceToMotorway.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegAutobahn()));
        DistanceToMainLineStation.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegHauptbahnhof()));
        DistanceToAirport.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegFlughafen()));
        DistanceToBusStation.put(est, Is24Utils.getFusswegDistanz(csvRecord.getFusswegNahverkehr()));
        TotalArea.put(est, csvRecord.getGesamtflaeche(), AreaValue.Unit.SQM);
        CommercialArea.put(est, csvRecord.getGewerbeflaeche(), AreaValue.Unit.SQM);
        PlotArea.put(est, csvRecord.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        PurchasePrice.put(est, csvRecord.getKaufpreis());
        PurchasePricePerArea.put(est, csvRecord.getKaufpreisProQm());
        RentalIncomeActualPerAnnum.put(est, csvRecord.getMieteinnahmenIst());
        RentalIncomeDebitPerAnnum.put(est, csvRecord.getMieteinnahmenSoll());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        Lift.put(est, csvRecord.getPersonenaufzug());
        CarParkingSpacePrice.put(est, csvRecord.getPreisProParkflaeche());
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        RemainingAreas.put(est, csvRecord.getSonstigeFlaeche(), AreaValue.Unit.SQM);
        RentableArea.put(est, csvRecord.getVermietbareFlaeche(), AreaValue.Unit.SQM);
        ResidentialArea.put(est, csvRecord.getWohnflaeche(), AreaValue.Unit.SQM);
        PurchasePriceOnAnnualRentalIncome.put(est, csvRecord.getXFache());
        // Energy data goes through the shared setupEnergiepass helper, which decides availability
        // and the efficiency category.
        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        // The floor count is parsed with NumberUtils.createDouble: "3" gives 3.0 and null gives
        // null. Text such as "3-4" throws NumberFormatException, which is logged and filed under
        // the provider object ID, while the rest of the estate is kept.
        try
        {
            CountFloors.put(est, NumberUtils.createDouble(csvRecord.getEtagen()));
        }
        catch (NumberFormatException ex)
        {
            LOGGER.warn("Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            this.putError(csvRecord.getAnbieterObjektId(), "Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value! " + ex.getLocalizedMessage());
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, GewerbeBueroPraxis csvRecord)
        throws OpenEstateException
    {
        // The type is resolved before the action. A missing type or action aborts the row with
        // OpenEstateException, so est.setType is reached only when both are present.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        final OpenEstateAction action = this.getAction(csvRecord.getVermarktungsart());
        if (action == null) throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        est.setType(type, action);

        CountParkingSpaces.put(est, csvRecord.getAnzahlParkflaechen());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BarrierFree.put(est, csvRecord.getBarrierefrei());
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        FlooringMaterial.putOption(est, this.getFlooringMaterial(csvRecord.getBodenbelag()));
        MonumentalProtection.put(est, csvRecord.getDenkmalschutz());
        DistanceToMotorway.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegAutobahn()));
        DistanceToMainLineStation.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegHauptbahnhof()));
        DistanceToAirport.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegFlughafen()));
        DistanceToBusStation.put(est, Is24Utils.getFusswegDistanz(csvRecord.getFusswegNahverkehr()));
        TotalArea.put(est, csvRecord.getGesamtflaeche(), AreaValue.Unit.SQM);
        CommercialArea.put(est, csvRecord.getGewerbeflaeche(), AreaValue.Unit.SQM);
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        CanteenCafeteria.put(est, csvRecord.getKantineCafeteria());
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        AirConditioned.put(est, this.getBoolean(csvRecord.getKlimaanlage()));
        RemainingAreas.put(est, csvRecord.getNebenflaeche(), AreaValue.Unit.SQM);
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        Lift.put(est, csvRecord.getPersonenaufzug());
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        DivisibleFromArea.put(est, csvRecord.getTeilbarAb(), AreaValue.Unit.SQM);
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());

        // DV cabling is added only when the selection is JA. NEIN, NACH_VEREINBARUNG or a missing
        // value add nothing.
        if (Boolean.TRUE.equals(this.getBoolean(csvRecord.getDvVerkabelung())))
        {
            Technics.putOption(est, Technics.Option.DV_CABLING);
        }

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        try
        {
            CountFloors.put(est, NumberUtils.createDouble(csvRecord.getEtagen()));
        }
        catch (NumberFormatException ex)
        {
            LOGGER.warn("Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            this.putError(csvRecord.getAnbieterObjektId(), "Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value! " + ex.getLocalizedMessage());
        }

        // The fitted kitchen option is set only on an explicit TRUE. FALSE or null leave the
        // kitchen attribute untouched.
        if (Boolean.TRUE.equals(csvRecord.getKueche()))
        {
            Kitchen.putOption(est, Kitchen.Option.FITTED_KITCHEN);
        }

        // Prices depend on the action. For rent, KaltmietePro decides how Kaltmiete is read:
        // QUADRATMETER stores it as rent per area, and any other value, null included, stores it
        // as an absolute amount. The parking price becomes a rent to match.
        if (OpenEstateAction.RENT.equals(action))
        {
            KaltmietePro kaltmietePro = csvRecord.getKaltmietePro();
            if (KaltmietePro.QUADRATMETER.equals(kaltmietePro))
            {
                RentExcludingServiceChargesPerArea.put(est, csvRecord.getKaltmiete());
            }
            else
            {
                RentExcludingServiceCharges.put(est, csvRecord.getKaltmiete());
            }

            CarParkingSpaceRent.put(est, csvRecord.getPreisProParkflaeche());
        }
        else if (OpenEstateAction.PURCHASE.equals(action))
        {
            // For a purchase, Kaufpreis is stored and Kaltmiete is ignored. The parking price
            // becomes a purchase price.
            PurchasePrice.put(est, csvRecord.getKaufpreis());
            CarParkingSpacePrice.put(est, csvRecord.getPreisProParkflaeche());
        }

        // High-voltage current is another Technics option, set independently of DV cabling and
        // only on an explicit TRUE.
        if (Boolean.TRUE.equals(csvRecord.getStarkstrom()))
        {
            Technics.putOption(est, Technics.Option.HIGH_VOLTAGE_CURRENT);
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, GewerbeEinzelhandel csvRecord)
        throws OpenEstateException
    {
        // Same rule as the office overload: type first, then action, and either one missing drops
        // the row.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        final OpenEstateAction action = this.getAction(csvRecord.getVermarktungsart());
        if (action == null) throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        est.setType(type, action);

        CountParkingSpaces.put(est, csvRecord.getAnzahlParkflaechen());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        FlooringMaterial.putOption(est, this.getFlooringMaterial(csvRecord.getBodenbelag()));
        CeilingLoad.put(est, csvRecord.getDeckenlast());
        MonumentalProtection.put(est, csvRecord.getDenkmalschutz());
        DistanceToMotorway.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegAutobahn()));
        DistanceToMainLineStation.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegHauptbahnhof()));
        DistanceToAirport.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegFlughafen()));
        DistanceToBusStation.put(est, Is24Utils.getFusswegDistanz(csvRecord.getFusswegNahverkehr()));
        TotalArea.put(est, csvRecord.getGesamtflaeche(), AreaValue.Unit.SQM);
        CommercialArea.put(est, csvRecord.getGewerbeflaeche(), AreaValue.Unit.SQM);
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        // The location grade goes through getCommercialZone, and unknown grades give null.
        CommercialZone.put(est, this.getCommercialZone(csvRecord.getLage()));
        FreightElevator.put(est, csvRecord.getLastenaufzug());
        FreightElevatorCapacity.put(est, csvRecord.getLastenaufzugTragkraft());
        RemainingAreas.put(est, csvRecord.getNebenflaeche(), AreaValue.Unit.SQM);
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        Lift.put(est, csvRecord.getPersonenaufzug());
        Ramp.put(est, csvRecord.getRampe());
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        // The shop-window front is stored as an area in square metres.
        FrontWindowArea.put(est, csvRecord.getSchaufensterfront(), AreaValue.Unit.SQM);
        DivisibleFromArea.put(est, csvRecord.getTeilbarAb(), AreaValue.Unit.SQM);
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());
        SupplyAccess.putOption(est, this.getSupplyAccess(csvRecord.getZulieferung()));

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        try
        {
            CountFloors.put(est, NumberUtils.createDouble(csvRecord.getEtagen()));
        }
        catch (NumberFormatException ex)
        {
            LOGGER.warn("Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            this.putError(csvRecord.getAnbieterObjektId(), "Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value! " + ex.getLocalizedMessage());
        }

        // Same rent and purchase split as the office overload. With KaltmietePro null, the rent
        // counts as an absolute amount.
        if (OpenEstateAction.RENT.equals(action))
        {
            KaltmietePro kaltmietePro = csvRecord.getKaltmietePro();
            if (KaltmietePro.QUADRATMETER.equals(kaltmietePro))
            {
                RentExcludingServiceChargesPerArea.put(est, csvRecord.getKaltmiete());
            }
            else
            {
                RentExcludingServiceCharges.put(est, csvRecord.getKaltmiete());
            }

            CarParkingSpaceRent.put(est, csvRecord.getPreisProParkflaeche());
        }
        else if (OpenEstateAction.PURCHASE.equals(action))
        {
            PurchasePrice.put(est, csvRecord.getKaufpreis());
            CarParkingSpacePrice.put(est, csvRecord.getPreisProParkflaeche());
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, GewerbeGastronomieHotel csvRecord)
        throws OpenEstateException
    {
        // Type and action are checked as in the other commercial overloads before any field is
        // copied.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        final OpenEstateAction action = this.getAction(csvRecord.getVermarktungsart());
        if (action == null) throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        est.setType(type, action);

        // The counts of beds and guest-room seats are read only for this record kind.
        CountBeds.put(est, csvRecord.getAnzahlBetten());
        CountGuestrooms.put(est, csvRecord.getAnzahlGastraumplaetze());
        CountParkingSpaces.put(est, csvRecord.getAnzahlParkflaechen());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        MonumentalProtection.put(est, csvRecord.getDenkmalschutz());
        DistanceToMotorway.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegAutobahn()));
        DistanceToMainLineStation.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegHauptbahnhof()));
        DistanceToAirport.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegFlughafen()));
        DistanceToBusStation.put(est, Is24Utils.getFusswegDistanz(csvRecord.getFusswegNahverkehr()));
        GuestTerrace.put(est, csvRecord.getGastterrasse());
        TotalArea.put(est, csvRecord.getGesamtflaeche(), AreaValue.Unit.SQM);
        CommercialArea.put(est, csvRecord.getGewerbeflaeche(), AreaValue.Unit.SQM);
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        RemainingAreas.put(est, csvRecord.getNebenflaeche(), AreaValue.Unit.SQM);
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        Lift.put(est, csvRecord.getPersonenaufzug());
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        try
        {
            CountFloors.put(est, NumberUtils.createDouble(csvRecord.getEtagen()));
        }
        catch (NumberFormatException ex)
        {
            LOGGER.warn("Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            this.putError(csvRecord.getAnbieterObjektId(), "Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value! " + ex.getLocalizedMessage());
        }

        // This record has a single Preis field, and the action decides which attribute it fills.
        // Any action other than RENT stores Preis and the parking price as purchase values.
        if (OpenEstateAction.RENT.equals(action))
        {
            RentExcludingServiceCharges.put(est, csvRecord.getPreis());
            CarParkingSpaceRent.put(est, csvRecord.getPreisProParkflaeche());
        }
        else
        {
            PurchasePrice.put(est, csvRecord.getPreis());
            CarParkingSpacePrice.put(est, csvRecord.getPreisProParkflaeche());
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, GewerbeHalleProduktion csvRecord)
        throws OpenEstateException
    {
        // Type and action are checked as in the other commercial overloads. Hall records add plot
        // area, hall height, lifting platform, crane, freight lift, ramp and electrical connection
        // value.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        final OpenEstateAction action = this.getAction(csvRecord.getVermarktungsart());
        if (action == null) throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        est.setType(type, action);

        CountParkingSpaces.put(est, csvRecord.getAnzahlParkflaechen());
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        FlooringMaterial.putOption(est, this.getFlooringMaterial(csvRecord.getBodenbelag()));
        FloorLoading.put(est, csvRecord.getBodenbelastung());
        DistanceToMotorway.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegAutobahn()));
        DistanceToMainLineStation.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegHauptbahnhof()));
        DistanceToAirport.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegFlughafen()));
        DistanceToBusStation.put(est, Is24Utils.getFusswegDistanz(csvRecord.getFusswegNahverkehr()));
        TotalArea.put(est, csvRecord.getGesamtflaeche(), AreaValue.Unit.SQM);
        CommercialArea.put(est, csvRecord.getGewerbeflaeche(), AreaValue.Unit.SQM);
        PlotArea.put(est, csvRecord.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        // Hall height is stored as a LengthValue in metres, unlike the areas around it, which are
        // in square metres.
        WarehouseHeight.put(est, csvRecord.getHallenhoehe(), LengthValue.Unit.M);
        LiftingPlatform.put(est, csvRecord.getHebebuehne());
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        Crane.put(est, csvRecord.getKranbahn());
        CraneLiftingCapacity.put(est, csvRecord.getKranbahnTragkraft());
        FreightElevator.put(est, csvRecord.getLastenaufzug());
        FreightElevatorCapacity.put(est, csvRecord.getLastenaufzugTragkraft());
        RemainingAreas.put(est, csvRecord.getNebenflaeche(), AreaValue.Unit.SQM);
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        Lift.put(est, csvRecord.getPersonenaufzug());
        Ramp.put(est, csvRecord.getRampe());
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        ElectricalConnectionValue.put(est, csvRecord.getStromanschlusswert());
        DivisibleFromArea.put(est, csvRecord.getTeilbarAb(), AreaValue.Unit.SQM);
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        try
        {
            CountFloors.put(est, NumberUtils.createDouble(csvRecord.getEtagen()));
        }
        catch (NumberFormatException ex)
        {
            LOGGER.warn("Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            this.putError(csvRecord.getAnbieterObjektId(), "Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value! " + ex.getLocalizedMessage());
        }

        // Same rent and purchase split as the office overload, with KaltmietePro choosing per-area
        // or absolute rent.
        if (OpenEstateAction.RENT.equals(action))
        {
            KaltmietePro kaltmietePro = csvRecord.getKaltmietePro();
            if (KaltmietePro.QUADRATMETER.equals(kaltmietePro))
            {
                RentExcludingServiceChargesPerArea.put(est, csvRecord.getKaltmiete());
            }
            else
            {
                RentExcludingServiceCharges.put(est, csvRecord.getKaltmiete());
            }

            CarParkingSpaceRent.put(est, csvRecord.getPreisProParkflaeche());
        }
        else if (OpenEstateAction.PURCHASE.equals(action))
        {
            PurchasePrice.put(est, csvRecord.getKaufpreis());
            CarParkingSpacePrice.put(est, csvRecord.getPreisProParkflaeche());
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, GewerbeSonstiges csvRecord)
        throws OpenEstateException
    {
        // Type and action are checked as in the other commercial overloads before the fields are
        // copied.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        final OpenEstateAction action = this.getAction(csvRecord.getVermarktungsart());
        if (action == null) throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        est.setType(type, action);

        CountParkingSpaces.put(est, csvRecord.getAnzahlParkflaechen());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        FlooringMaterial.putOption(est, this.getFlooringMaterial(csvRecord.getBodenbelag()));
        MonumentalProtection.put(est, csvRecord.getDenkmalschutz());
        DistanceToMotorway.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegAutobahn()));
        DistanceToMainLineStation.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegHauptbahnhof()));
        DistanceToAirport.put(est, Is24Utils.getFahrtwegDistanz(csvRecord.getFahrtwegFlughafen()));
        DistanceToBusStation.put(est, Is24Utils.getFusswegDistanz(csvRecord.getFusswegNahverkehr()));
        TotalArea.put(est, csvRecord.getGesamtflaeche(), AreaValue.Unit.SQM);
        CommercialArea.put(est, csvRecord.getGewerbeflaeche(), AreaValue.Unit.SQM);
        PlotArea.put(est, csvRecord.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        RemainingAreas.put(est, csvRecord.getNebenflaeche(), AreaValue.Unit.SQM);
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        Lift.put(est, csvRecord.getPersonenaufzug());
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        DivisibleFromArea.put(est, csvRecord.getTeilbarAb(), AreaValue.Unit.SQM);
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        try
        {
            CountFloors.put(est, NumberUtils.createDouble(csvRecord.getEtagen()));
        }
        catch (NumberFormatException ex)
        {
            LOGGER.warn("Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            this.putError(csvRecord.getAnbieterObjektId(), "Can't read number of floors '" + csvRecord.getEtagen() + "' as numeric value! " + ex.getLocalizedMessage());
        }

        // The single Preis field is routed by action as in the gastronomy overload: RENT gives
        // rent values, and everything else gives purchase values.
        if (OpenEstateAction.RENT.equals(action))
        {
            RentExcludingServiceCharges.put(est, csvRecord.getPreis());
            CarParkingSpaceRent.put(est, csvRecord.getPreisProParkflaeche());
        }
        else
        {
            PurchasePrice.put(est, csvRecord.getPreis());
            CarParkingSpacePrice.put(est, csvRecord.getPreisProParkflaeche());
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, GrundstueckGewerbe csvRecord)
        throws OpenEstateException
    {
        // After type and action, land records copy planning data, the floor and base area indices,
        // plot area and availability. They have no building fields.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        final OpenEstateAction action = this.getAction(csvRecord.getVermarktungsart());
        if (action == null) throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        est.setType(type, action);

        DemolitionRequired.put(est, csvRecord.getAbrissErforderlich());
        BuildingPermissionAvailable.put(est, csvRecord.getBaugenehmigungVorhanden());
        BuildableAccordingTo.put(est, this.getBuildableAccordingTo(csvRecord.getBebaubarNach()));
        // Recommended usages become a BuildableWith array, which is null when nothing could be
        // mapped.
        BuildableWith.put(est, this.getBuildableWith(csvRecord.getEmpfohleneNutzung()));
        Development.put(est, this.getDevelopment(csvRecord.getErschliessung()));
        DivisibleFromArea.put(est, csvRecord.getFlaecheTeilbarAb(), AreaValue.Unit.SQM);
        FloorAreaIndex.put(est, csvRecord.getGeschossflaechenzahl());
        BaseAreaIndex.put(est, csvRecord.getGrundflaechenzahl());
        PlotArea.put(est, csvRecord.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        BuildableInShortTerm.put(est, csvRecord.getKurzfristigBebaubar());
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());

        // EMPHYTEUSIS stores the duration and then also takes the lease branch below, because that
        // test covers EMPHYTEUSIS or LEASE. For example, LEASE fills only Lease, while EMPHYTEUSIS
        // fills EmphyteusisDuration and Lease. Preis fills exactly one price attribute for each
        // action.
        if (OpenEstateAction.EMPHYTEUSIS.equals(action))
        {
            EmphyteusisDuration.put(est, csvRecord.getErbpachtdauer());
        }
        if (OpenEstateAction.EMPHYTEUSIS.equals(action)
            || OpenEstateAction.LEASE.equals(action))
        {
            Lease.put(est, csvRecord.getPreis());
        }
        else if (OpenEstateAction.PURCHASE.equals(action))
        {
            PurchasePrice.put(est, csvRecord.getPreis());
        }
        else if (OpenEstateAction.RENT.equals(action))
        {
            RentExcludingServiceCharges.put(est, csvRecord.getPreis());
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, GrundstueckWohnen csvRecord)
        throws OpenEstateException
    {
        // Type and action are checked the same way as for commercial land, and missing values drop
        // the row.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        final OpenEstateAction action = this.getAction(csvRecord.getVermarktungsart());
        if (action == null) throw new OpenEstateException("Keine passende Vermarktungsart gefunden!");
        est.setType(type, action);

        DemolitionRequired.put(est, csvRecord.getAbrissErforderlich());
        BuildingPermissionAvailable.put(est, csvRecord.getBaugenehmigungVorhanden());
        BuildableAccordingTo.put(est, this.getBuildableAccordingTo(csvRecord.getBebaubarNach()));
        BuildableWith.put(est, this.getBuildableWith(csvRecord.getEmpfohleneNutzung()));
        Development.put(est, this.getDevelopment(csvRecord.getErschliessung()));
        DivisibleFromArea.put(est, csvRecord.getFlaecheTeilbarAb(), AreaValue.Unit.SQM);
        FloorAreaIndex.put(est, csvRecord.getGeschossflaechenzahl());
        BaseAreaIndex.put(est, csvRecord.getGrundflaechenzahl());
        PlotArea.put(est, csvRecord.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        BuildableInShortTerm.put(est, csvRecord.getKurzfristigBebaubar());
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());

        // Same price routing as for commercial land: EMPHYTEUSIS also gets its duration, and Preis
        // fills one attribute chosen by the action.
        if (OpenEstateAction.EMPHYTEUSIS.equals(action))
        {
            EmphyteusisDuration.put(est, csvRecord.getErbpachtdauer());
        }
        if (OpenEstateAction.EMPHYTEUSIS.equals(action)
            || OpenEstateAction.LEASE.equals(action))
        {
            Lease.put(est, csvRecord.getPreis());
        }
        else if (OpenEstateAction.PURCHASE.equals(action))
        {
            PurchasePrice.put(est, csvRecord.getPreis());
        }
        else if (OpenEstateAction.RENT.equals(action))
        {
            RentExcludingServiceCharges.put(est, csvRecord.getPreis());
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, HausKauf csvRecord)
        throws OpenEstateException
    {
        // Houses for sale are fixed to PURCHASE, so only the category decides the type.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.PURCHASE;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        CountBathrooms.put(est, csvRecord.getAnzahlBadezimmer());
        // The garage or parking space count fills CountParkingSpaces.
        CountParkingSpaces.put(est, csvRecord.getAnzahlGarageStellplatz());
        CountBedrooms.put(est, csvRecord.getAnzahlSchlafzimmer());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BarrierFree.put(est, csvRecord.getBarrierefrei());
        BuildYear.put(est, csvRecord.getBaujahr());
        ConstructionPhase.put(est, this.getConstructionPhase(csvRecord.getBauphase()));
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        MonumentalProtection.put(est, csvRecord.getDenkmalschutz());
        GrannyFlat.put(est, csvRecord.getEinliegerwohnung());
        CountFloors.put(est, csvRecord.getEtagenzahl());
        HolidayProperty.put(est, csvRecord.getFerienhaus());
        PlotArea.put(est, csvRecord.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        PurchasePrice.put(est, csvRecord.getKaufpreis());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        RentalIncomePerMonth.put(est, csvRecord.getMieteinnahmenProMonat());
        UsableArea.put(est, csvRecord.getNutzflaeche(), AreaValue.Unit.SQM);
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        // The parking type is added as an option, and the parking price is stored as a purchase
        // price.
        CarParkingType.putOption(est, this.getCarParkingType(csvRecord.getStellplatz()));
        CarParkingSpacePrice.put(est, csvRecord.getStellplatzpreis());
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());
        Rented.put(est, csvRecord.getVermietet());
        ResidentialArea.put(est, csvRecord.getWohnflaeche(), AreaValue.Unit.SQM);
        CountRooms.put(est, csvRecord.getZimmer());

        // The energy data is set only after all plain fields are copied. It depends only on the
        // address from createEstate.
        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        // The guest toilet and wheelchair options are added only on an explicit TRUE.
        if (Boolean.TRUE.equals(csvRecord.getGaesteWc()))
        {
            ResidentialRooms.putOption(est, ResidentialRooms.Option.GUEST_TOILET);
        }

        if (Boolean.TRUE.equals(csvRecord.getRollstuhlgerecht()))
        {
            Applicability.putOption(est, Applicability.Option.WHEELCHAIR);
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, HausMiete csvRecord)
        throws OpenEstateException
    {
        // Houses for rent are fixed to RENT. Kaltmiete is always stored as an absolute amount
        // here, and warm rent, heating costs and service charges including heating are kept in
        // separate attributes.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.RENT;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        CountBathrooms.put(est, csvRecord.getAnzahlBadezimmer());
        CountParkingSpaces.put(est, csvRecord.getAnzahlGarageStellplatz());
        CountBedrooms.put(est, csvRecord.getAnzahlSchlafzimmer());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BarrierFree.put(est, csvRecord.getBarrierefrei());
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        CountFloors.put(est, csvRecord.getEtagenzahl());
        PlotArea.put(est, csvRecord.getGrundstuecksflaeche(), AreaValue.Unit.SQM);
        // Through getPets, NACH_VEREINBARUNG is kept as AS_APPOINTED instead of being lost.
        Pets.put(est, this.getPets(csvRecord.getHaustiere()));
        HeatingCosts.put(est, csvRecord.getHeizkosten());
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        RentExcludingServiceCharges.put(est, csvRecord.getKaltmiete());
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ServiceChargesIncludingHeatingCosts.put(est, csvRecord.getNebenkostenInklHeizkosten());
        UsableArea.put(est, csvRecord.getNutzflaeche(), AreaValue.Unit.SQM);
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        CarParkingType.putOption(est, this.getCarParkingType(csvRecord.getStellplatz()));
        CarParkingSpaceRent.put(est, csvRecord.getStellplatzmiete());
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());
        RentIncludingServiceCharges.put(est, csvRecord.getWarmmiete());
        ResidentialArea.put(est, csvRecord.getWohnflaeche(), AreaValue.Unit.SQM);
        CountRooms.put(est, csvRecord.getZimmer());

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        if (Boolean.TRUE.equals(csvRecord.getGaesteWc()))
        {
            ResidentialRooms.putOption(est, ResidentialRooms.Option.GUEST_TOILET);
        }
        // The fitted kitchen, wheelchair and senior options are each set only on an explicit TRUE.
        if (Boolean.TRUE.equals(csvRecord.getEinbaukueche()))
        {
            Kitchen.putOption(est, Kitchen.Option.FITTED_KITCHEN);
        }
        if (Boolean.TRUE.equals(csvRecord.getRollstuhlgerecht()))
        {
            Applicability.putOption(est, Applicability.Option.WHEELCHAIR);
        }
        if (Boolean.TRUE.equals(csvRecord.getSeniorengerecht()))
        {
            Applicability.putOption(est, Applicability.Option.SENIORS);
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, StellplatzKauf csvRecord)
        throws OpenEstateException
    {
        // Parking for sale: the category gives the type and the action is PURCHASE. Width, height
        // and length are in metres, and the area is in square metres.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.PURCHASE;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        BuildYear.put(est, csvRecord.getBaujahr());
        Width.put(est, csvRecord.getBreite(), LengthValue.Unit.M);
        CarParkingArea.put(est, csvRecord.getFlaeche(), AreaValue.Unit.SQM);
        Height.put(est, csvRecord.getHoehe(), LengthValue.Unit.M);
        PurchasePrice.put(est, csvRecord.getKaufpreis());
        Length.put(est, csvRecord.getLaenge(), LengthValue.Unit.M);
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, StellplatzMiete csvRecord)
        throws OpenEstateException
    {
        // Parking for rent adds availability start and end dates, and stores Miete as rent
        // excluding service charges.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.RENT;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        BuildYear.put(est, csvRecord.getBaujahr());
        Width.put(est, csvRecord.getBreite(), LengthValue.Unit.M);
        CarParkingArea.put(est, csvRecord.getFlaeche(), AreaValue.Unit.SQM);
        AvailabilityBeginDate.put(est, csvRecord.getFreiAb());
        AvailabilityEndDate.put(est, csvRecord.getFreiBis());
        Height.put(est, csvRecord.getHoehe(), LengthValue.Unit.M);
        Length.put(est, csvRecord.getLaenge(), LengthValue.Unit.M);
        RentExcludingServiceCharges.put(est, csvRecord.getMiete());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, WohnenAufZeit csvRecord)
        throws OpenEstateException
    {
        // Temporary living records always use SHORT_TERM_RENT, whatever their content.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.SHORT_TERM_RENT;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        CountParkingSpaces.put(est, csvRecord.getAnzahlGarageStellplatz());
        PeopleMaximumCount.put(est, csvRecord.getAnzahlPersonen());
        Lift.put(est, csvRecord.getAufzug());
        BalconyTerrace.put(est, csvRecord.getBalkonTerrasse());
        BarrierFree.put(est, csvRecord.getBarrierefrei());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        CountFloors.put(est, csvRecord.getEtagenzahl());
        AvailabilityBeginDate.put(est, csvRecord.getFreiAb());
        AvailabilityEndDate.put(est, csvRecord.getFreiBis());
        GardenUse.put(est, csvRecord.getGartennutzung());
        GenderOfRequestedFlatmates.put(est, this.getGenderOfRequestedFlatmates(csvRecord.getGeschlecht()));
        Pets.put(est, this.getPets(csvRecord.getHaustiere()));
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        RentExcludingServiceCharges.put(est, csvRecord.getKaltmiete());
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        Furnished.put(est, this.getFurnished(csvRecord.getMobiliar()));
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        // The flat-rate amount and its period are kept apart: the amount goes to RentFlatRate and
        // the period (day, week or month) comes from getRentFlatRatePer.
        RentFlatRate.put(est, csvRecord.getPauschalmiete());
        NonSmoker.put(est, this.getNonSmoker(csvRecord.getRauchen()));
        RentFlatRatePer.put(est, this.getRentFlatRatePer(csvRecord.getPauschalmietePro()));
        CarParkingType.putOption(est, this.getCarParkingType(csvRecord.getStellplatz()));
        CarParkingSpaceRent.put(est, csvRecord.getStellplatzmiete());
        ResidentialArea.put(est, csvRecord.getWohnflaeche(), AreaValue.Unit.SQM);
        CountRooms.put(est, csvRecord.getZimmer());

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        // The floor number is stored as localized text, so 3 becomes "3". A missing floor leaves
        // the attribute untouched.
        final Integer floor = csvRecord.getEtage();
        if (floor != null)
        {
            Floor.putValue(est, this.getOpenEstateLanguage(), floor.toString());
        }

        if (Boolean.TRUE.equals(csvRecord.getGaesteWc()))
        {
            ResidentialRooms.putOption(est, ResidentialRooms.Option.GUEST_TOILET);
        }

        // The maximum rental duration becomes a text label. The number is formatted and a "months"
        // suffix is added, or "Monate" when the reader language is German. For example, 6 gives "6
        // months", and 1.5 gives "1,5 Monate" in German.
        final BigDecimal occupationPeriodMax = csvRecord.getMietdauerMaximum();
        if (occupationPeriodMax != null)
        {
            // The formatter follows the reader locale for the decimal separator and shows at most
            // two fraction digits, with none forced. At most five integer digits are printed.
            final NumberFormat numberFormat = NumberFormat.getInstance(this.getOpenEstateLanguage());
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMaximumIntegerDigits(5);
            numberFormat.setMinimumFractionDigits(0);

            final Locale language = this.getOpenEstateLanguage();
            final String label;
            // Any language other than German gets the English suffix.
            if (language == null || !"de".equalsIgnoreCase(language.getLanguage()))
            {
                label = numberFormat.format(occupationPeriodMax) + " months";
            }
            else
            {
                label = numberFormat.format(occupationPeriodMax) + " Monate";
            }
            OccupationPeriodMaximum.putValue(est, language, label);
        }

        // The minimum duration uses the same formatting and suffix rule and is stored in
        // OccupationPeriodMinimum.
        final BigDecimal occupationPeriodMin = csvRecord.getMietdauerMinimum();
        if (occupationPeriodMin != null)
        {
            final NumberFormat numberFormat = NumberFormat.getInstance(this.getOpenEstateLanguage());
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMaximumIntegerDigits(5);
            numberFormat.setMinimumFractionDigits(0);

            final Locale language = this.getOpenEstateLanguage();
            final String label;
            if (language == null || !"de".equalsIgnoreCase(language.getLanguage()))
            {
                label = numberFormat.format(occupationPeriodMin) + " months";
            }
            else
            {
                label = numberFormat.format(occupationPeriodMin) + " Monate";
            }
            OccupationPeriodMinimum.putValue(est, language, label);
        }

        if (Boolean.TRUE.equals(csvRecord.getRollstuhlgerecht()))
        {
            Applicability.putOption(est, Applicability.Option.WHEELCHAIR);
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, WohnungKauf csvRecord)
        throws OpenEstateException
    {
        // Flats for sale are fixed to PURCHASE. Hausgeld becomes CommonCharge, and the parking
        // price is stored as a purchase price.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.PURCHASE;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        CountBathrooms.put(est, csvRecord.getAnzahlBadezimmer());
        CountParkingSpaces.put(est, csvRecord.getAnzahlGarageStellplatz());
        CountBedrooms.put(est, csvRecord.getAnzahlSchlafzimmer());
        Lift.put(est, csvRecord.getAufzug());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BalconyTerrace.put(est, csvRecord.getBalkonTerrasse());
        BarrierFree.put(est, csvRecord.getBarrierefrei());
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        MonumentalProtection.put(est, csvRecord.getDenkmalschutz());
        CountFloors.put(est, csvRecord.getEtagenzahl());
        HolidayProperty.put(est, csvRecord.getFerienwohnung());
        GardenUse.put(est, csvRecord.getGartennutzung());
        CommonCharge.put(est, csvRecord.getHausgeld());
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        PurchasePrice.put(est, csvRecord.getKaufpreis());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        RentalIncomePerMonth.put(est, csvRecord.getMieteinnahmenProMonat());
        UsableArea.put(est, csvRecord.getNutzflaeche(), AreaValue.Unit.SQM);
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        CarParkingType.putOption(est, this.getCarParkingType(csvRecord.getStellplatz()));
        CarParkingSpacePrice.put(est, csvRecord.getStellplatzpreis());
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());
        Rented.put(est, csvRecord.getVermietet());
        ResidentialArea.put(est, csvRecord.getWohnflaeche(), AreaValue.Unit.SQM);
        CountRooms.put(est, csvRecord.getZimmer());

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        // The floor number is stored as localized text, as for temporary living. Null leaves it
        // unset.
        final Integer floor = csvRecord.getEtage();
        if (floor != null)
        {
            Floor.putValue(est, this.getOpenEstateLanguage(), floor.toString());
        }

        // The guest toilet, fitted kitchen and applicability options are set only on an explicit
        // TRUE.
        if (Boolean.TRUE.equals(csvRecord.getGaesteWc()))
        {
            ResidentialRooms.putOption(est, ResidentialRooms.Option.GUEST_TOILET);
        }
        if (Boolean.TRUE.equals(csvRecord.getEinbaukueche()))
        {
            Kitchen.putOption(est, Kitchen.Option.FITTED_KITCHEN);
        }
        if (Boolean.TRUE.equals(csvRecord.getRollstuhlgerecht()))
        {
            Applicability.putOption(est, Applicability.Option.WHEELCHAIR);
        }
        if (Boolean.TRUE.equals(csvRecord.getSeniorengerecht()))
        {
            Applicability.putOption(est, Applicability.Option.SENIORS);
        }
    }

    /**
     * <p>Loads data from a provided record line and inserts the extracted
     * information into a real estate object.</p>
     *
     * @param est the real estate object to modify.
     * @param csvRecord the provided record line.
     * @throws OpenEstateException if the import
     * progress needs to be stopped immediately.
     */
    protected void setupEstate(EstateImpl est, WohnungMiete csvRecord)
        throws OpenEstateException
    {
        // Flats for rent are fixed to RENT. Foerderung fills WbsRequired, and as for rented houses
        // Kaltmiete is always an absolute amount.
        final OpenEstateType type = this.getType(csvRecord.getObjektkategorie());
        final OpenEstateAction action = OpenEstateAction.RENT;
        if (type == null) throw new OpenEstateException("Keine passende Immobilienart gefunden!");
        est.setType(type, action);

        CountBathrooms.put(est, csvRecord.getAnzahlBadezimmer());
        CountParkingSpaces.put(est, csvRecord.getAnzahlGarageStellplatz());
        CountBedrooms.put(est, csvRecord.getAnzahlSchlafzimmer());
        Lift.put(est, csvRecord.getAufzug());
        Equipment.put(est, this.getEquipment(csvRecord.getAusstattung()));
        BalconyTerrace.put(est, csvRecord.getBalkonTerrasse());
        BarrierFree.put(est, csvRecord.getBarrierefrei());
        BuildYear.put(est, csvRecord.getBaujahr());
        TypeOfBeaconing.put(est, this.getTypeOfBeaconing(csvRecord.getBefeuerungsart()));
        CountFloors.put(est, csvRecord.getEtagenzahl());
        WbsRequired.put(est, csvRecord.getFoerderung());
        GardenUse.put(est, csvRecord.getGartennutzung());
        Pets.put(est, this.getPets(csvRecord.getHaustiere()));
        HeatingCosts.put(est, csvRecord.getHeizkosten());
        TypeOfHeating.putOption(est, this.getTypeOfHeating(csvRecord.getHeizungsart()));
        RentExcludingServiceCharges.put(est, csvRecord.getKaltmiete());
        Deposit.putValue(est, this.getOpenEstateLanguage(), csvRecord.getKaution());
        UndergroundLevel.put(est, this.getUndergroundLevel(csvRecord.getKeller()));
        ServiceCharges.put(est, csvRecord.getNebenkosten());
        ServiceChargesIncludingHeatingCosts.put(est, csvRecord.getNebenkostenInklHeizkosten());
        UsableArea.put(est, csvRecord.getNutzflaeche(), AreaValue.Unit.SQM);
        ConditionType.put(est, this.getConditionType(csvRecord.getObjektzustand()));
        RefurbishmentYear.put(est, csvRecord.getSanierungsjahr());
        CarParkingType.putOption(est, this.getCarParkingType(csvRecord.getStellplatz()));
        CarParkingSpaceRent.put(est, csvRecord.getStellplatzmiete());
        AvailabilityBegin.putValue(est, this.getOpenEstateLanguage(), csvRecord.getVerfuegbarAb());
        RentIncludingServiceCharges.put(est, csvRecord.getWarmmiete());
        ResidentialArea.put(est, csvRecord.getWohnflaeche(), AreaValue.Unit.SQM);
        CountRooms.put(est, csvRecord.getZimmer());

        this.setupEnergiepass(est, csvRecord.getEnergieausweisTyp(),
            csvRecord.getEnergieausweisKennwert(),
            csvRecord.getEnergieausweisInklWarmwasser());

        // The floor number becomes text such as "2" in the reader's language. Null leaves it
        // unset.
        final Integer floor = csvRecord.getEtage();
        if (floor != null)
        {
            Floor.putValue(est, this.getOpenEstateLanguage(), floor.toString());
        }

        if (Boolean.TRUE.equals(csvRecord.getGaesteWc()))
        {
            ResidentialRooms.putOption(est, ResidentialRooms.Option.GUEST_TOILET);
        }
        if (Boolean.TRUE.equals(csvRecord.getEinbaukueche()))
        {
            Kitchen.putOption(est, Kitchen.Option.FITTED_KITCHEN);
        }
        // Wheelchair and senior suitability are both Applicability options, each written only when
        // its field is TRUE.
        if (Boolean.TRUE.equals(csvRecord.getRollstuhlgerecht()))
        {
            Applicability.putOption(est, Applicability.Option.WHEELCHAIR);
        }
        if (Boolean.TRUE.equals(csvRecord.getSeniorengerecht()))
        {
            Applicability.putOption(est, Applicability.Option.SENIORS);
        }
    }
}
