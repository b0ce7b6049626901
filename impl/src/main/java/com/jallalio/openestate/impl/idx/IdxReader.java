/*
 * Converts the rows of an IDX CSV feed, read through the IdxParser library class, into an
 * OpenEstate agency or an OpenEstate transfer. readAgency and readTransfer pull records from the
 * parser one at a time. Each record yields a contact and an estate through createContact and
 * createEstate. createEstate first resolves the type (getEstateType) and then the action
 * (getEstateAction), which depends on that type, before it maps prices, features, measures and
 * media (createAttachment). A record that fails is logged and added to the inherited error map
 * under its line number, and the loop goes on with the next record; each read clears that map
 * first.
 */
package com.jallalio.openestate.impl.idx;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.condition.Age;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.ChimneyPort;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.FloorLoading;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.SwimmingPool;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CountResidentialUnits;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.CubatureVolume;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePricePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToCollege;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToDayNursery;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToElementarySchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextShopping;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.AbstractCsvReader;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Currency;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.idx.IdxFormat;
import org.openestate.io.idx.IdxParser;
import org.openestate.io.idx.IdxRecord;
import org.openestate.io.idx.types.Media;
import org.openestate.io.idx.types.ObjectCategory;
import org.openestate.io.idx.types.ObjectType;
import org.openestate.io.idx.types.OfferType;
import org.openestate.io.idx.types.PriceUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binds the inherited CSV reading to IdxParser through the two createParser overrides. The
 * per-record mapping steps are protected, non-final methods, so a subclass can replace any single
 * one of them.
 */
public class IdxReader extends AbstractCsvReader<IdxParser>
{

    private final static Logger LOGGER = LoggerFactory.getLogger(IdxReader.class);

    /**
     * Passes null on, which the other constructor replaces with OpenEstateUtils.DEFAULT_LOCALE.
     */
    public IdxReader()
    {
        this(null);
    }

    /**
     * The language set here is the one in which the reader later stores the estate title fallback,
     * the detailed description, the floor text and the attachment titles.
     */
    public IdxReader(Locale openEstateLanguage)
    {
        this.setOpenEstateLanguage(
                (openEstateLanguage != null)
                ? openEstateLanguage
                : OpenEstateUtils.DEFAULT_LOCALE
        );
    }

    /**
     * Fills a fresh agent only from the agency columns of the record. The agent id is the raw IDX
     * agency id, which readTransfer later compares against each following record to decide whether
     * a new agency starts. The country text passes through getCountry, so it is stored as whatever
     * IdxFormat returns as the country code.
     */
    protected AgentImpl createAgent(IdxRecord record)
    {
        AgentImpl agent = this.createEmptyAgent();

        agent.setId(record.getAgencyId());

        agent.setCompany(new CompanyAddressImpl());
        agent.getCompany().setCompanyName(record.getAgencyName());
        agent.getCompany().setCompanyNameAddition(record.getAgencyName2());
        agent.getCompany().setCity(record.getAgencyCity());
        agent.getCompany().setCountry(this.getCountry(record.getAgencyCountry()));
        agent.getCompany().setCompanyMail(record.getAgencyEmail());
        agent.getCompany().setCompanyFax(record.getAgencyFax());
        agent.getCompany().setCompanyPhone(record.getAgencyPhone());
        agent.getCompany().setStreet(record.getAgencyStreet());
        agent.getCompany().setPostalCode(record.getAgencyZip());

        return agent;
    }

    /**
     * Turns one IDX media entry into an attachment, or returns null so that callers can skip the
     * entry. A parseable URL is preferred over the file name. When the URL does not parse, the
     * file name is used as a fallback. For example, a file name "a.jpg" with the URL text "bad
     * url" (the space makes URI parsing fail) logs two warnings and yields an attachment whose
     * file is "a.jpg".
     */
    protected EstateAttachmentImpl createAttachment(Media media, EstateAttachmentType attachmentType)
    {
        if (media == null) return null;

        String fileName = StringUtils.trimToNull(media.getFileName());
        String mediaUrl = StringUtils.trimToNull(media.getUrl());
        String mediaTitle = StringUtils.trimToNull(media.getTitle());

        // All three strings are trimmed to null above, so whitespace-only values count as absent
        // here.
        if (fileName == null && mediaUrl == null) return null;

        URI mediaUri = null;
        try {
            mediaUri = (mediaUrl != null) ? new URI(mediaUrl) : null;
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't build URL from: " + mediaUrl);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            // A malformed URL aborts the attachment only when no file name is left to fall back
            // on.
            if (fileName == null) return null;
        }

        EstateAttachmentImpl output = this.createEmptyAttachment();
        // The title is stored in the reader's language. A null attachment type leaves the
        // attachment's default type untouched.
        if (mediaTitle != null) output.setTitle(mediaTitle.trim(), this.getOpenEstateLanguage());
        if (attachmentType != null) output.setType(attachmentType);
        if (mediaUri != null) {
            output.setFile(mediaUri);
        } else {
            output.setFile(fileName);
        }
        // The MIME type comes from the media object itself, independent of whether the URI or the
        // file name was stored.
        output.setMimeType(media.guessMimeType());

        return output;
    }

    /**
     * Builds the contact with the agency address. For the person fields, each visit column is used
     * first and the matching agency column replaces it when it is blank. For example, an empty
     * visit name with the agency reference "R-12" gives the last name "R-12". The mail and phone
     * fields fall back in the same way. The fax comes only from the agency.
     */
    protected AgentContactImpl createContact(IdxRecord record)
    {
        AgentContactImpl contact = this.createEmptyContact();

        contact.setStreet(record.getAgencyStreet());
        contact.setStreet(record.getAgencyStreet());
        contact.setPostalCode(record.getAgencyZip());
        contact.setCity(record.getAgencyCity());
        contact.setCountry(this.getCountry(record.getAgencyCountry()));

        contact.setPersonFax(record.getAgencyFax());
        contact.setPersonLastName(record.getVisitName());
        // isBlank also treats null and whitespace-only values as missing, so the fallback applies
        // in those cases too.
        if (StringUtils.isBlank(contact.getPersonLastName())) {
            contact.setPersonLastName(record.getAgencyReference());
        }
        contact.setPersonMail(record.getVisitEmail());
        if (StringUtils.isBlank(contact.getPersonMail())) {
            contact.setPersonMail(record.getAgencyEmail());
        }
        contact.setPersonPhone(record.getVisitPhone());
        if (StringUtils.isBlank(contact.getPersonPhone())) {
            contact.setPersonPhone(record.getAgencyPhone());
        }

        return contact;
    }

    /**
     * Builds a full estate from one record. The type must be resolved before the action, because
     * getEstateAction asks the type implementation which actions it supports. Three cases throw
     * OpenEstateException: an unresolved type, a type without an implementation, and an action
     * that cannot be found. The readers catch that exception per line.
     */
    protected EstateImpl createEstate(IdxRecord record)
            throws OpenEstateException
    {
        EstateImpl estate = this.createEmptyEstate();

        // get estate type
        OpenEstateType estateType = this.getEstateType(record);
        if (estateType == null)
            throw new OpenEstateException("unknown estate type");

        // get OpenEstate implementation for estate type
        AbstractTypeImpl estateTypeImpl = estateType.createImpl();
        // createImpl may return null for a type that has no implementation, and a null here would
        // break estate.setType and the later hasAttrib checks.
        if (estateTypeImpl == null) throw new OpenEstateException("unsupported estate type (" + estateType + ")");

        // get estate action
        OpenEstateAction estateAction = this.getEstateAction(record, estateTypeImpl);
        // Null here means a rental offer whose type supports none of RENT, LEASE, EMPHYTEUSIS or
        // SHORT_TERM_RENT.
        if (estateAction == null) throw new OpenEstateException("unknown estate action");

        // create estate
        estate.setType(estateTypeImpl, estateAction);

        // store some idx specific fields
        String refId = "";
        // The public id joins the non-blank values of refProperty, refHouse and refObject with
        // "|", in that order. For example, "A1", a blank house reference and "7" give "A1|7". If
        // all three are blank, the result is the empty string.
        if (!StringUtils.isBlank(record.getRefProperty())) {
            refId += record.getRefProperty();
        }
        if (!StringUtils.isBlank(record.getRefHouse())) {
            // The separator is added only when something already precedes it, so no id starts with
            // "|" or contains "||".
            if (StringUtils.isNotBlank(refId)) refId += "|";
            refId += record.getRefHouse();
        }
        if (!StringUtils.isBlank(record.getRefObject())) {
            if (StringUtils.isNotBlank(refId)) refId += "|";
            refId += record.getRefObject();
        }
        estate.setPublicId(refId);

        // store homegate id and url in custom values
        estate.getCustomValues().putCustomValue("homegate.id", record.getAdvertisementId(), CustomValueImpl.STRING);
        // The advertisement id and the own object URL are kept as string custom values under the
        // fixed keys homegate.id and homegate.url, not as typed attributes.
        estate.getCustomValues().putCustomValue("homegate.url", record.getOwnObjectUrl(), CustomValueImpl.STRING);

        // store address details
        estate.getAddress().setStreet(record.getObjectStreet());
        // The estate address uses the object columns, not the agency columns that createAgent and
        // createContact use. Its country is converted in the same way through getCountry.
        estate.getAddress().setPostalCode(record.getObjectZip());
        estate.getAddress().setCity(record.getObjectCity());
        estate.getAddress().setRegion(record.getObjectState());
        estate.getAddress().setCountry(this.getCountry(record.getObjectCountry()));

        // store date details (if available)
        AvailabilityBeginDate.put(estate, record.getAvailableFrom());

        // store title and description
        estate.setTitle(record.getObjectTitle());
        // The title is set without a language and then read back in the reader's language. If that
        // read is blank, a fixed German placeholder title is stored for that language, so the
        // estate does not end up without a title.
        if (StringUtils.isBlank(estate.getTitle(this.getOpenEstateLanguage()))) {
            estate.setTitle("Immobilienangebot", this.getOpenEstateLanguage());
        }
        DetailledDescription.putValue(estate, this.getOpenEstateLanguage(), record.getObjectDescription());

        // store price details (if available)
        estate.setCurrency(record.getCurrency());
        // Records without a currency are priced in euros.
        if (estate.getCurrency() == null)
            estate.setCurrency(Currency.getInstance("EUR"));
        // The meaning of the IDX selling price depends on the action. For a purchase it is an
        // absolute price or a price per area. For lease and emphyteusis it is the lease. For a
        // rent it is the rent including service charges, and rentNet is the rent excluding them.
        // For a short-term rent it is the flat rate, whose period comes from the price unit.
        if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
            PriceUnit priceUnit = record.getPriceUnit();
            // The SELLM2 unit marks the selling price as a price per square metre, so for example
            // 5000 with SELLM2 becomes PurchasePricePerArea 5000 rather than a total price of
            // 5000.
            if (PriceUnit.SELLM2.equals(priceUnit)) {
                PurchasePricePerArea.put(estate, record.getSellingPrice());
            } else {
                PurchasePrice.put(estate, record.getSellingPrice());
            }
        } else if (OpenEstateAction.LEASE.equals(estate.getAction())
                || OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
            Lease.put(estate, record.getSellingPrice());
        } else if (OpenEstateAction.RENT.equals(estate.getAction())) {
            RentIncludingServiceCharges.put(estate, record.getSellingPrice());
            RentExcludingServiceCharges.put(estate, record.getRentNet());
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            RentFlatRate.put(estate, record.getSellingPrice());
            // Only the daily, weekly, monthly and yearly units are mapped. Any other unit stores
            // the flat rate with no period.
            PriceUnit priceUnit = record.getPriceUnit();
            if (PriceUnit.DAILY.equals(priceUnit)) {
                RentFlatRatePer.put(estate, RentFlatRatePer.Option.DAY);
            } else if (PriceUnit.WEEKLY.equals(priceUnit)) {
                RentFlatRatePer.put(estate, RentFlatRatePer.Option.WEEK);
            } else if (PriceUnit.MONTHLY.equals(priceUnit)) {
                RentFlatRatePer.put(estate, RentFlatRatePer.Option.MONTH);
            } else if (PriceUnit.YEARLY.equals(priceUnit)) {
                RentFlatRatePer.put(estate, RentFlatRatePer.Option.YEAR);
            }
        }
        // Extra costs are stored outside the action branches, so they are written whatever the
        // action is.
        ServiceCharges.put(estate, record.getRentExtra());

        // store features (if available)
        Integer floor = record.getFloor();
        // The floor is a localized text attribute, so the number is stored as its decimal string,
        // for example 3 becomes "3". A missing floor is skipped, because calling toString on null
        // would throw.
        if (floor != null) Floor.putValue(estate, this.getOpenEstateLanguage(), floor.toString());
        CountFloors.put(estate, record.getNumberOfFloors());

        // store measurements (if available)
        CountRooms.put(estate, record.getNumberOfRooms());
        CountResidentialUnits.put(estate, record.getNumberOfApartments());
        // The IDX areas and the volume are put with fixed units: square metres for the living,
        // property and usable surfaces, and cubic metres for the volume.
        ResidentialArea.put(estate, record.getSurfaceLiving(), AreaValue.Unit.SQM);
        PlotArea.put(estate, record.getSurfaceProperty(), AreaValue.Unit.SQM);
        TotalArea.put(estate, record.getSurfaceUsable(), AreaValue.Unit.SQM);
        CubatureVolume.put(estate, record.getVolume(), VolumeValue.Unit.CUM);

        // store meta data (if available)
        BuildYear.put(estate, record.getYearBuilt());
        RefurbishmentYear.put(estate, record.getYearRenovated());

        // store special attributes (if available)
        if (ObjectType.APPT_FURNISHED_FLAT.equals(record.getObjectType()))
            Furnished.put(estate, Furnished.Option.YES);
        // Above, Furnished is only ever set to YES for the furnished flat type and is otherwise
        // left unset. The hall height is put in metres, and the floor loading and crane and
        // elevator capacities are passed without a unit.
        WarehouseHeight.put(estate, record.getHallHeight(), LengthValue.Unit.M);
        FloorLoading.put(estate, record.getMaximalFloorLoading());
        CraneLiftingCapacity.put(estate, record.getCarryingCapacityCrane());
        FreightElevatorCapacity.put(estate, record.getCarryingCapacityElevator());
        // A false connection flag leaves Development unset instead of writing a negative option.
        if (record.isBuildingLandConnected()) Development.put(estate, Development.Option.COMPLETELY);

        // store available features (if available)
        ChimneyPort.put(estate, record.isFireplace());
        // These yes/no features receive the record's boolean directly. Pets below is different: it
        // is put on every record, as YES or NO.
        BalconyTerrace.put(estate, record.isBalcony());
        Ramp.put(estate, record.isRamp());
        LiftingPlatform.put(estate, record.isLiftingPlatform());
        SwimmingPool.put(estate, record.isSwimmingpool());
        Pets.put(estate, record.isAnimalAllowed() ? Pets.Option.YES : Pets.Option.NO);
        // Cable TV is added as one option of the Technics attribute through putOption.
        if (record.isCableTv()) {
            Technics.putOption(estate, Technics.Option.CABLE_TV);
        }
        // An elevator flag becomes a passenger lift when the type supports the lift attribute.
        // Otherwise it becomes a freight elevator when the type supports that attribute, and
        // otherwise it is dropped, so no attribute is set that the type does not declare.
        if (record.isElevator()) {
            if (estateTypeImpl.hasAttrib(OpenEstateAttrib.FEATURES_LIFT)) {
                Lift.put(estate, Boolean.TRUE);
            } else if (estateTypeImpl.hasAttrib(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR)) {
                FreightElevator.put(estate, Boolean.TRUE);
            }
        }

        // store car parking (if available)
        if (record.isParking()) CarParkingType.putOption(estate, CarParkingType.Option.GENERAL);
        // Both checks use putOption, so a record with both flags set passes both GENERAL and
        // GARAGE.
        if (record.isGarage()) CarParkingType.putOption(estate, CarParkingType.Option.GARAGE);

        // store other features
        if (record.isWheelchairAccessible()) Applicability.putOption(estate, Applicability.Option.WHEELCHAIR);
        // The IDX restrooms flag is recorded as a guest toilet among the residential rooms.
        if (record.isRestrooms()) ResidentialRooms.putOption(estate, ResidentialRooms.Option.GUEST_TOILET);

        // store age (if available)
        if (record.isNewBuilding()) {
            // The new-building flag is checked first, so a record flagged both new and old counts
            // as a new building. A record with neither flag leaves Age unset.
            Age.put(estate, Age.Option.NEW_BUILDING);
        } else if (record.isOldBuilding()) {
            Age.put(estate, Age.Option.OLD_BUILDING);
        }

        // store surrounding infos (if available)
        DistanceToDayNursery.put(estate, record.getDistanceKindergarten(), LengthValue.Unit.M);
        // All six IDX distances are put in metres, matching the day nursery distance above.
        DistanceToMotorway.put(estate, record.getDistanceMotorway(), LengthValue.Unit.M);
        DistanceToBusStation.put(estate, record.getDistancePublicTransport(), LengthValue.Unit.M);
        DistanceToElementarySchool.put(estate, record.getDistanceSchool1(), LengthValue.Unit.M);
        DistanceToCollege.put(estate, record.getDistanceSchool2(), LengthValue.Unit.M);
        DistanceToNextShopping.put(estate, record.getDistanceShop(), LengthValue.Unit.M);

        // import pictures
        Media[] mediaList = record.getPictures();
        // Each picture becomes an IMAGE attachment in record order. Entries for which
        // createAttachment returns null (no usable URL or file name) are skipped without error.
        if (!ArrayUtils.isEmpty(mediaList)) {
            for (Media media : mediaList) {
                EstateAttachmentImpl attachment = this.createAttachment(media, EstateAttachmentType.IMAGE);
                if (attachment != null) estate.getAttachments().add(attachment);
            }
        }

        // import movie
        EstateAttachmentImpl movieAttachment = this.createAttachment(record.getMovie(), null);
        // The movie and the document are passed a null type, so createAttachment leaves their
        // attachment type at its default.
        if (movieAttachment != null) estate.getAttachments().add(movieAttachment);

        // import document
        EstateAttachmentImpl documentAttachment = this.createAttachment(record.getDocument(), null);
        if (documentAttachment != null) estate.getAttachments().add(documentAttachment);

        return estate;
    }

    @Override
    protected IdxParser createParser(InputStream in)
            throws IOException
    {
        // Builds the IDX parser over a byte stream. The Reader overload below does the same for
        // character input.
        return IdxParser.create(in);
    }

    @Override
    protected IdxParser createParser(Reader in)
            throws IOException
    {
        return IdxParser.create(in);
    }

    protected String getCountry(String idxCountry)
    {
        // Delegates to IdxFormat.getCountryCode. Overriding this one method changes the country
        // conversion for agents, contacts and estate addresses at once.
        return IdxFormat.getCountryCode(idxCountry);
    }

    protected OpenEstateAction getEstateAction(IdxRecord record, AbstractTypeImpl estateTypeImpl)
            throws OpenEstateException
    {
        // SALE maps to PURCHASE. RENT maps to the first action the type supports, checked in the
        // order RENT, LEASE, EMPHYTEUSIS, SHORT_TERM_RENT. For example, a type that supports only
        // LEASE and SHORT_TERM_RENT gets LEASE. Any other offer type, including a missing one,
        // throws.
        OfferType offerType = record.getOfferType();
        if (OfferType.SALE.equals(offerType)) {
            return OpenEstateAction.PURCHASE;
        } else if (OfferType.RENT.equals(offerType)) {
            if (estateTypeImpl.hasAction(OpenEstateAction.RENT))
                return OpenEstateAction.RENT;
            if (estateTypeImpl.hasAction(OpenEstateAction.LEASE))
                return OpenEstateAction.LEASE;
            if (estateTypeImpl.hasAction(OpenEstateAction.EMPHYTEUSIS))
                return OpenEstateAction.EMPHYTEUSIS;
            if (estateTypeImpl.hasAction(OpenEstateAction.SHORT_TERM_RENT))
                return OpenEstateAction.SHORT_TERM_RENT;
            // Returning null instead of throwing lets createEstate report this case with its own
            // "unknown estate action" message.
            return null;
        }

        throw new OpenEstateException("unknown offer type: " + offerType);
    }

    protected OpenEstateType getEstateType(IdxRecord record)
            throws OpenEstateException
    {

        // Maps the IDX category and the object type to an OpenEstate type. Every known category
        // ends with a fallback return, so an unknown object type within a category never fails. A
        // category outside the listed ones, including a null category, reaches the final else
        // branch and throws.
        ObjectCategory objectCategory = record.getObjectCategory();
        ObjectType objectType = record.getObjectType();

        if (ObjectCategory.AGRI.equals(objectCategory)) {
            if (ObjectType.AGRI_ALPINE.equals(objectType)) return OpenEstateType.FARM;
            if (ObjectType.AGRI_FARM.equals(objectType)) return OpenEstateType.FARM;
            if (ObjectType.AGRI_GENERAL.equals(objectType)) return OpenEstateType.GENERAL_AGRICULTURE;
            return OpenEstateType.GENERAL_AGRICULTURE;

        } else if (ObjectCategory.APPT.equals(objectCategory)) {
            // In this category the record flags win over the object type. A flat-sharing record is
            // APARTMENT_SHARE even if its type is a loft, and a raised ground floor is MEZZANINE.
            if (record.isFlatSharingCommunity()) return OpenEstateType.APARTMENT_SHARE;
            if (record.isRaisedGroundFloor()) return OpenEstateType.MEZZANINE;
            if (ObjectType.APPT_ATTIC.equals(objectType)) return OpenEstateType.RESIDENCE;
            if (ObjectType.APPT_ATTIC_FLAT.equals(objectType)) return OpenEstateType.ATTIC_APARTMENT;
            if (ObjectType.APPT_BACHERLOR_FLAT.equals(objectType)) return OpenEstateType.RESIDENCE;
            if (ObjectType.APPT_DUPLEX.equals(objectType)) return OpenEstateType.MAISONETTE;
            if (ObjectType.APPT_GENERAL.equals(objectType)) return OpenEstateType.RESIDENCE;
            if (ObjectType.APPT_LOFT.equals(objectType)) return OpenEstateType.LOFT;
            if (ObjectType.APPT_ROOF_FLAT.equals(objectType)) return OpenEstateType.ATTIC_APARTMENT;
            if (ObjectType.APPT_SINGLE_ROOM.equals(objectType)) return OpenEstateType.ROOM;
            if (ObjectType.APPT_STUDIO.equals(objectType)) return OpenEstateType.STUDIO;
            if (ObjectType.APPT_TERRACE_FLAT.equals(objectType)) return OpenEstateType.TERRACE_APARTMENT;
            if (ObjectType.APPT_FURNISHED_FLAT.equals(objectType)) return OpenEstateType.RESIDENCE;
            return OpenEstateType.RESIDENCE;

        } else if (ObjectCategory.GARDEN.equals(objectCategory)) {
            if (ObjectType.GARDEN_GENERAL.equals(objectType)) return OpenEstateType.GARDEN_GROUND;
            return OpenEstateType.GARDEN_GROUND;

        } else if (ObjectCategory.GASTRO.equals(objectCategory)) {
            if (ObjectType.GASTRO_BAR.equals(objectType)) return OpenEstateType.RESTAURANT_BAR;
            if (ObjectType.GASTRO_CAFE.equals(objectType)) return OpenEstateType.BISTRO_CAFE;
            if (ObjectType.GASTRO_CAMPING.equals(objectType)) return OpenEstateType.LEISURE_FACILITY;
            if (ObjectType.GASTRO_CASINO.equals(objectType)) return OpenEstateType.LEISURE_FACILITY;
            if (ObjectType.GASTRO_CINEMA_THEATRE.equals(objectType)) return OpenEstateType.LEISURE_FACILITY;
            if (ObjectType.GASTRO_CLUB_DISCO.equals(objectType)) return OpenEstateType.DISCOTHEQUE;
            if (ObjectType.GASTRO_GOLF.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            if (ObjectType.GASTRO_HOTEL.equals(objectType)) return OpenEstateType.HOTEL;
            if (ObjectType.GASTRO_INDOOR_SWIMMING.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            if (ObjectType.GASTRO_INDOOR_TENNIS.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            if (ObjectType.GASTRO_MOTEL.equals(objectType)) return OpenEstateType.HOSTEL;
            if (ObjectType.GASTRO_OUTDOOR_SWIMMING.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            if (ObjectType.GASTRO_OUTDOOR_TENNIS.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            if (ObjectType.GASTRO_PUB.equals(objectType)) return OpenEstateType.RESTAURANT_BAR;
            if (ObjectType.GASTRO_RESTAURANT.equals(objectType)) return OpenEstateType.RESTAURANT;
            if (ObjectType.GASTRO_SPORTS_HALL.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            if (ObjectType.GASTRO_SQUASH_BADMINTON.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            return OpenEstateType.GASTRONOMY;

        } else if (ObjectCategory.HOUSE.equals(objectCategory)) {
            // The corner-house flag is checked before the middle-house flag, so a record with both
            // set becomes TERRACED_HOUSE_CORNERSIDE whatever its object type is.
            if (record.isCornerHouse()) return OpenEstateType.TERRACED_HOUSE_CORNERSIDE;
            if (record.isMiddleHouse()) return OpenEstateType.TERRACED_HOUSE_MIDDLE;
            if (ObjectType.HOUSE_CASTLE.equals(objectType)) return OpenEstateType.CASTLE;
            if (ObjectType.HOUSE_CAVE_HOUSE.equals(objectType)) return OpenEstateType.HOUSE; // or GENERAL_OTHER ???
            if (ObjectType.HOUSE_CHALET.equals(objectType)) return OpenEstateType.CHALET;
            if (ObjectType.HOUSE_DUPLEX.equals(objectType)) return OpenEstateType.DUPLEX_HOUSE;
            if (ObjectType.HOUSE_FARM.equals(objectType)) return OpenEstateType.FARMHOUSE;
            if (ObjectType.HOUSE_GRANNY_FLAT.equals(objectType)) return OpenEstateType.RESIDENCE;
            if (ObjectType.HOUSE_MULTI_FAMILY.equals(objectType)) return OpenEstateType.MULTI_FAMILY_HOUSE;
            if (ObjectType.HOUSE_ROW.equals(objectType)) return OpenEstateType.TERRACED_HOUSE;
            if (ObjectType.HOUSE_RUSTICO.equals(objectType)) return OpenEstateType.RUSTICO;
            if (ObjectType.HOUSE_SINGLE_FAMILY.equals(objectType)) return OpenEstateType.SINGLE_FAMILY_HOUSE;
            if (ObjectType.HOUSE_TERRACE.equals(objectType)) return OpenEstateType.HOUSE; // or GENERAL_OTHER ???
            if (ObjectType.HOUSE_VILLA.equals(objectType)) return OpenEstateType.VILLA;
            return OpenEstateType.HOUSE;

        } else if (ObjectCategory.INDUS.equals(objectCategory)) {
            // The commercial types map to the closest OpenEstate type, and GENERAL_COMMERCIAL
            // catches every type not listed here.
            if (ObjectType.INDUS_ADVERTISING.equals(objectType)) return OpenEstateType.EXHIBITION_AREA; // or COMMERCIAL_GROUND... Werbeflächen
            if (ObjectType.INDUS_ARCADE.equals(objectType)) return OpenEstateType.GENERAL_COMMERCIAL;
            if (ObjectType.INDUS_ATELIER.equals(objectType)) return OpenEstateType.ATELIER;
            if (ObjectType.INDUS_BAKERY.equals(objectType)) return OpenEstateType.PRODUCTION; // or SHOP???
            if (ObjectType.INDUS_BUTCHER.equals(objectType)) return OpenEstateType.PRODUCTION; // or SHOP???
            if (ObjectType.INDUS_CARPENTRY.equals(objectType)) return OpenEstateType.PRODUCTION; // or SHOP???
            if (ObjectType.INDUS_CHEESE_FACTORY.equals(objectType)) return OpenEstateType.PRODUCTION; // or SHOP???
            if (ObjectType.INDUS_COMMERCIAL.equals(objectType)) return OpenEstateType.MANUFACTORING_AREA;
            if (ObjectType.INDUS_DEPARTMENT_STORE.equals(objectType)) return OpenEstateType.COMMERCIAL_BUILDING;
            if (ObjectType.INDUS_DISPLAY_WINDOW.equals(objectType)) return OpenEstateType.EXHIBITION_AREA; // GENERAL_COMMERCIAL ??? Schaufläche
            if (ObjectType.INDUS_FACTORY.equals(objectType)) return OpenEstateType.MANUFACTORING_AREA;
            if (ObjectType.INDUS_FUEL_STATION.equals(objectType)) return OpenEstateType.PETROL_STATION;
            if (ObjectType.INDUS_GARAGE.equals(objectType)) return OpenEstateType.GARAGE;
            if (ObjectType.INDUS_GARDENING.equals(objectType)) return OpenEstateType.GARDENING;
            if (ObjectType.INDUS_HAIRDRESSER.equals(objectType)) return OpenEstateType.PRODUCTION; // or SHOP???
            if (ObjectType.INDUS_HOME.equals(objectType)) return OpenEstateType.HOUSING_COMPLEX;
            if (ObjectType.INDUS_HOSPITAL.equals(objectType)) return OpenEstateType.HOSPITAL_CLINIC;
            if (ObjectType.INDUS_INDUSTRY.equals(objectType)) return OpenEstateType.INDUSTRIAL_FACILITY;
            if (ObjectType.INDUS_KIOSK.equals(objectType)) return OpenEstateType.KIOSK;
            if (ObjectType.INDUS_LABORATORY.equals(objectType)) return OpenEstateType.GENERAL_COMMERCIAL;
            if (ObjectType.INDUS_LIBRARY.equals(objectType)) return OpenEstateType.GENERAL_COMMERCIAL;
            if (ObjectType.INDUS_LIVING_COMMERCIAL.equals(objectType)) return OpenEstateType.HOUSING_COMPLEX;
            if (ObjectType.INDUS_MINI_GOLF.equals(objectType)) return OpenEstateType.SPORTS_FACILITY;
            if (ObjectType.INDUS_NURSING.equals(objectType)) return OpenEstateType.HOUSING_COMPLEX;
            if (ObjectType.INDUS_OFFICE.equals(objectType)) return OpenEstateType.OFFICE;
            if (ObjectType.INDUS_OLD_AGE_HOME.equals(objectType)) return OpenEstateType.SENIOR_HOUSING_COMPLEX;
            if (ObjectType.INDUS_PARKING_GARAGE.equals(objectType)) return OpenEstateType.CAR_PARK;
            if (ObjectType.INDUS_PARKING_SURFACE.equals(objectType)) return OpenEstateType.PARKING_SPACE;
            if (ObjectType.INDUS_PARTY_ROOM.equals(objectType)) return OpenEstateType.GENERAL_COMMERCIAL;
            if (ObjectType.INDUS_RIDING_HALL.equals(objectType)) return OpenEstateType.RIDING_ESTATE;
            if (ObjectType.INDUS_SANATORIUM.equals(objectType)) return OpenEstateType.SANATORIUM;
            if (ObjectType.INDUS_SAUNA.equals(objectType)) return OpenEstateType.LEISURE_SPORTS_FACILITY;
            if (ObjectType.INDUS_SHOP.equals(objectType)) return OpenEstateType.SHOP;
            if (ObjectType.INDUS_SHOPPING_CENTRE.equals(objectType)) return OpenEstateType.SHOPPING_CENTER;
            if (ObjectType.INDUS_SOLARIUM.equals(objectType)) return OpenEstateType.TANNING_SALON;
            if (ObjectType.INDUS_STORAGE.equals(objectType)) return OpenEstateType.WAREHOUSE;
            if (ObjectType.INDUS_SURGERY.equals(objectType)) return OpenEstateType.SURGERY;
            if (ObjectType.INDUS_WORKSHOP.equals(objectType)) return OpenEstateType.WORKSHOP;
            return OpenEstateType.GENERAL_COMMERCIAL;

        } else if (ObjectCategory.PARK.equals(objectCategory)) {
            // Bicycle, boat and horse places map onto generic parking types. Only the landing
            // stage gets a dedicated BERTH type.
            if (ObjectType.PARK_BIKE_INDOOR.equals(objectType)) return OpenEstateType.PARKING_SPACE;
            if (ObjectType.PARK_BIKE_OUTDOOR.equals(objectType)) return OpenEstateType.OUTDOOR_CAR_PARKING_SPACE;
            if (ObjectType.PARK_BOAT_DRY_DOCK.equals(objectType)) return OpenEstateType.PARKING_SPACE;
            if (ObjectType.PARK_BOAT_LANDING_STAGE.equals(objectType)) return OpenEstateType.BERTH;
            if (ObjectType.PARK_BOAT_MOORING.equals(objectType)) return OpenEstateType.PARKING_SPACE;
            if (ObjectType.PARK_COVERED_SLOT.equals(objectType)) return OpenEstateType.CARPORT;
            if (ObjectType.PARK_DOUBLE_GARAGE.equals(objectType)) return OpenEstateType.DOUBLE_GARAGE;
            if (ObjectType.PARK_HORSE_BOX.equals(objectType)) return OpenEstateType.PARKING_SPACE;
            if (ObjectType.PARK_OPEN_SLOT.equals(objectType)) return OpenEstateType.PARKING_SPACE;
            if (ObjectType.PARK_SINGLE_GARAGE.equals(objectType)) return OpenEstateType.GARAGE;
            if (ObjectType.PARK_UNDERGROUND_SLOT.equals(objectType)) return OpenEstateType.UNDERGROUND_CAR_PARK_UNIT;
            return OpenEstateType.GENERAL_PARKING;

        } else if (ObjectCategory.PROP.equals(objectCategory)) {
            if (ObjectType.PROP_AGRICULTURAL.equals(objectType)) return OpenEstateType.AGRICULTURAL_FORESTRY_GROUND;
            if (ObjectType.PROP_BUILDING.equals(objectType)) return OpenEstateType.GENERAL_PIECE_OF_LAND;
            if (ObjectType.PROP_COMMERCIAL.equals(objectType)) return OpenEstateType.COMMERCIAL_GROUND;
            if (ObjectType.PROP_INDUSTRIAL.equals(objectType)) return OpenEstateType.INDUSTRIAL_GROUND;
            return OpenEstateType.GENERAL_PIECE_OF_LAND;

        } else {
            // Building the message by string concatenation also works for a null category, which
            // appears as "null".
            throw new OpenEstateException("unknown category: " + objectCategory);
        }
    }

    /**
     * Does nothing here. Both readers call this hook on each record before their try block, so an
     * exception thrown by an override is not caught by the per-line error handling and ends the
     * read.
     */
    protected void initRecord(IdxRecord record)
    {
    }

    @Override
    protected AgencyImpl readAgency(IdxParser parser)
    {
        // Reads the whole feed into one agency. The agent comes only from the first record, even
        // if later records carry a different agency id. Contacts and estates from all records are
        // collected in the same agency.
        this.getErrorMap().clear();
        AgencyImpl output = this.createEmptyAgency();
        boolean firstRecord = true;

        while (parser.hasNext()) {
            IdxRecord record = parser.next();
            this.initRecord(record);

            try {

                if (firstRecord) {
                    firstRecord = false;
                    // import agent data
                    output.setAgent(this.createAgent(record));
                }

                // import contact data
                AgentContactImpl contact = this.createContact(record);
                // Ids are numbered from the current map size, and entries are stored only after
                // createEstate succeeds. A failing line therefore leaves no contact and consumes
                // no number: if rows 1 and 3 succeed and row 2 fails, the ids are NewContact.1 and
                // NewContact.2.
                contact.setId("NewContact." + (output.getContacts().size() + 1));

                // import estate data
                EstateImpl estate = this.createEstate(record);
                estate.setId("NewEstate." + (output.getEstates().size() + 1));
                // The estate refers to its contact only through this id, which is why the contact
                // id is assigned before the estate is linked.
                estate.setContactId(contact.getId());

                output.getContacts().put(contact.getId(), contact);
                output.getEstates().put(estate.getId(), estate);

            } catch (Exception ex) {
                // The error is stored under the parser's current line number as a string, and the
                // loop goes on with the next record.
                LOGGER.error("Can't read line " + parser.getCurrentLineNumber() + "!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                this.putError(String.valueOf(parser.getCurrentLineNumber()),
                        "Can't read line " + parser.getCurrentLineNumber() + "! " + ex.getLocalizedMessage());
            }
        }

        return output;
    }

    @Override
    protected TransferImpl readTransfer(IdxParser parser)
    {
        // Splits the feed into transfer agencies by agency id. The ids are compared after trimming
        // and ignoring case, and only against the directly preceding agency. A new agency
        // therefore starts at every change of id: the ids A, A, B, " a" yield three agencies.
        this.getErrorMap().clear();
        TransferImpl output = this.createEmptyTransfer();
        TransferAgencyImpl transferAgency = null;

        while (parser.hasNext()) {
            IdxRecord record = parser.next();
            this.initRecord(record);

            try {

                // A null transferAgency means this is the first record processed, so that record
                // always opens an agency.
                if ((transferAgency == null)
                        || !StringUtils.trimToEmpty(transferAgency.getAgent().getId()).equalsIgnoreCase(StringUtils.trimToEmpty(record.getAgencyId()))) {
                    transferAgency = this.createEmptyTransferAgency();

                    // import agent data
                    transferAgency.setAgent(this.createAgent(record));

                    // The agency is added to the output as soon as it is created, before any of
                    // its estates is converted.
                    output.getAgencies().add(transferAgency);
                }

                // import contact data
                AgentContactImpl contact = this.createContact(record);
                // Numbering restarts for each transfer agency, so two agencies can both hold a
                // NewContact.1. Ids are unique only within one agency.
                contact.setId("NewContact." + (transferAgency.getContacts().size() + 1));

                // import estate data
                EstateImpl estate = this.createEstate(record);
                estate.setId("NewEstate." + (transferAgency.getEstatesToSave().size() + 1));
                estate.setContactId(contact.getId());

                transferAgency.getContacts().put(contact.getId(), contact);
                // Estates go into the agency's list of estates to save, in record order, with the
                // same numbering rule as the contacts.
                transferAgency.getEstatesToSave().add(estate);

            } catch (Exception ex) {
                LOGGER.error("Can't read line " + parser.getCurrentLineNumber() + "!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                // Failures are recorded as in readAgency. A failed record still counts toward the
                // agency change, because the comparison above runs before the conversion that can
                // fail.
                this.putError(String.valueOf(parser.getCurrentLineNumber()),
                        "Can't read line " + parser.getCurrentLineNumber() + "! " + ex.getLocalizedMessage());
            }
        }

        return output;
    }
}
