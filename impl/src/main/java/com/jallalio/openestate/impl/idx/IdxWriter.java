/*
 * Turns an agency's or a transfer's real estates into IDX records and prints them, one record per
 * estate, through the printer this writer creates. For each estate, the matching agent contact is
 * looked up and createRecord fills a fresh record: object type from the estate's type path, offer
 * type from its action, then address, texts, prices, sizes, features, distances, agency data and
 * media. Estates that can't be mapped, or whose printing throws, go into the inherited error map
 * under their estate id instead of being printed. The language set in the constructor and the
 * energy certificate flag are read on every createRecord call, so both should be set before a
 * write call.
 */
package com.jallalio.openestate.impl.idx;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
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
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.descriptions.ShortDescription;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.ChimneyPort;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.Fireplace;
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
import com.jallalio.openestate.impl.attribs.measures.CountBalconies;
import com.jallalio.openestate.impl.attribs.measures.CountResidentialUnits;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.CubatureVolume;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePricePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToCityCentre;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToCollege;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToComprehensiveSchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToDayNursery;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToElementarySchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToHighSchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToJuniorHighSchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMainLineStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextShopping;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextTrainStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToSecondarySchool;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToUniversity;
import com.jallalio.openestate.impl.attribs.surroundings.View;
import com.jallalio.openestate.impl.utils.AbstractCsvWriter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.idx.IdxPrinter;
import org.openestate.io.idx.IdxRecord;
import org.openestate.io.idx.types.Media;
import org.openestate.io.idx.types.ObjectType;
import org.openestate.io.idx.types.OfferType;
import org.openestate.io.idx.types.PriceUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IdxWriter extends AbstractCsvWriter<IdxPrinter> {

    /**
     * Used only by the two write methods, to log estates whose record could not be printed.
     */
    final static private Logger LOGGER = LoggerFactory.getLogger(IdxWriter.class);

    /**
     * Image cap per record: the image branch in createRecord accepts an attachment only while
     * fewer than 13 images are held, so a 14th image and any after it are dropped.
     */
    public final static int MAX_IMAGES_PER_OBJECT = 13;
    public final static int MAX_MOVIES_PER_OBJECT = 1;
    public final static int MAX_DOCUMENTS_PER_OBJECT = 1;

    /**
     * When true, createRecord appends the written energy certificate to the description. The
     * default is false, so nothing is appended unless the setter is called.
     */
    private boolean energyCertificateAppendedToDescription = false;

    /**
     * Delegates with null, which the other constructor turns into OpenEstateUtils.DEFAULT_LOCALE.
     */
    public IdxWriter() {
        this(null);
    }

    /**
     * The language chosen here selects which localized title, descriptions, floor text and
     * attachment titles createRecord reads from each estate.
     */
    public IdxWriter(Locale openEstateLanguage) {
        setOpenEstateLanguage(openEstateLanguage != null ? openEstateLanguage : OpenEstateUtils.DEFAULT_LOCALE);
    }

    /**
     * Every record this writer builds starts here with the fixed sender id "OpenEstate-Impl". A
     * subclass can override it to preset other fields for all records.
     */
    protected IdxRecord createEmptyRecord() {
        IdxRecord record = new IdxRecord();
        record.setSenderId("OpenEstate-Impl");
        return record;
    }

    /**
     * Both overloads hand the stream or writer straight to IdxPrinter.create, so the encoding and
     * format are whatever IdxPrinter applies.
     */
    @Override
    protected IdxPrinter createPrinter(OutputStream out) throws IOException {
        return IdxPrinter.create(out);
    }

    @Override
    protected IdxPrinter createPrinter(Writer out) throws IOException {
        return IdxPrinter.create(out);
    }

    /**
     * Builds one record, or returns null after adding a message to errors when no object type or
     * no offer type fits. The callers print only when errors stays empty, so any message added
     * here also stops printing. When contact is null, the agency fields come from
     * agent.getCompany(), so agent must not be null.
     */
    protected IdxRecord createRecord(EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> errors) {
        IdxRecord record = createEmptyRecord();
        record.setAgencyId(agent.getId());
        record.setRefObject(estate.getId());

        // The full type path (the type and its parents) is checked with contains() throughout, so
        // a flag such as raised ground floor is set whether the matching type is the estate's own
        // type or one of its parents.
        final List<OpenEstateType> parentPath = Arrays.asList(estate.getType().getParentPath());

        // The object type is resolved first; if it is null the method returns before the offer
        // type is looked at, so errors holds at most one of the two messages.
        final ObjectType objectType = getObjectType(estate, parentPath);
        if (objectType == null) {
            errors.add("Keine passende Objektart gefunden!");
            return null;
        } else {
            record.setObjectType(objectType);
        }

        final OfferType offerType = getOfferType(estate);
        if (offerType == null) {
            errors.add("Keine passende Vermarktungsart gefunden!");
            return null;
        } else {
            record.setOfferType(offerType);
        }

        // These five flags come straight from membership in the type path and are set to false,
        // not left unset, when the type is absent.
        record.setRaisedGroundFloor(parentPath.contains(OpenEstateType.MEZZANINE));
        record.setFlatSharingCommunity(parentPath.contains(OpenEstateType.APARTMENT_SHARE));
        record.setCornerHouse(parentPath.contains(OpenEstateType.TERRACED_HOUSE_CORNERSIDE));
        record.setMiddleHouse(parentPath.contains(OpenEstateType.TERRACED_HOUSE_MIDDLE));
        record.setGardenhouse(parentPath.contains(OpenEstateType.SUMMER_HOUSE));

        // Address
        record.setObjectCity(estate.getAddress().getCity());
        // All address parts are copied as stored. Only the street is composed, through
        // writeStreet, rather than read as one field.
        record.setObjectCountry(estate.getAddress().getCountry());
        record.setObjectState(estate.getAddress().getRegion());
        record.setObjectStreet(estate.getAddress().writeStreet());
        record.setObjectZip(estate.getAddress().getPostalCode());

        // Availability
        record.setAvailableFrom(AvailabilityBeginDate.get(estate));

        // Title and description
        record.setObjectTitle(StringUtils.defaultIfBlank(
                estate.getTitle(getOpenEstateLanguage()),
                estate.getFallbackTitle(getOpenEstateLanguage())));
        // The description falls back in a fixed order: detailed, then features, then location,
        // then short description, then the title. Each step is taken only while the text so far is
        // blank. A blank title at the end still leaves the description blank.
        String description = DetailledDescription.get(estate, getOpenEstateLanguage());
        if (StringUtils.isBlank(description)) description = FeatureDescription.get(estate, getOpenEstateLanguage());
        if (StringUtils.isBlank(description)) description = LocationDescription.get(estate, getOpenEstateLanguage());
        if (StringUtils.isBlank(description)) description = ShortDescription.get(estate, getOpenEstateLanguage());
        if (StringUtils.isBlank(description)) description = record.getObjectTitle();
        // The certificate text uses CRLF line breaks and is passed to appendTextToDescription with
        // 4000 as its size limit. A null certificate leaves the description as it is.
        if (isEnergyCertificateAppendedToDescription()) {
            final String certificate = OpenEstateUtils.writeEnergyCertificate(estate, getOpenEstateLanguage(), "\r\n");
            if (certificate != null)
                description = OpenEstateUtils.appendTextToDescription(description, certificate, "\r\n", 4000, false);
        }
        record.setObjectDescription(description);

        // Price
        record.setCurrency(estate.getCurrency());
        // For a purchase, the absolute price wins over the price per area. With neither set, no
        // selling price and no price unit are written.
        if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
            Long priceAbsolute = PurchasePrice.getAsLong(estate);
            Long priceRelative = PurchasePricePerArea.getAsLong(estate);
            if (priceAbsolute != null) {
                record.setSellingPrice(priceAbsolute);
                record.setPriceUnit(PriceUnit.SELL);
            } else if (priceRelative != null) {
                record.setSellingPrice(priceRelative);
                record.setPriceUnit(PriceUnit.SELLM2);
            }
        } else if (
                OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction()) ||
                        OpenEstateAction.LEASE.equals(estate.getAction())) {
            // Emphyteusis and lease share one branch: the lease amount becomes the selling price,
            // and the unit is always monthly.
            record.setSellingPrice(Lease.getAsLong(estate));
            record.setPriceUnit(PriceUnit.MONTHLY);
        } else if (OpenEstateAction.RENT.equals(estate.getAction())) {
            // For a rent, the selling price is the total rent computed by OpenEstateUtils and the
            // net rent is written separately. Both use the monthly unit.
            record.setSellingPrice(OpenEstateUtils.getTotalRent(estate));
            record.setRentNet(RentExcludingServiceCharges.getAsLong(estate));
            record.setPriceUnit(PriceUnit.MONTHLY);
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            // The short-term flat rate is always copied as the selling price. Its unit is mapped
            // from RentFlatRatePer, and a null or unmatched option leaves the price unit unset.
            record.setSellingPrice(RentFlatRate.getAsLong(estate));
            RentFlatRatePer.Option unit = RentFlatRatePer.get(estate);
            if (RentFlatRatePer.Option.YEAR.equals(unit)) {
                record.setPriceUnit(PriceUnit.YEARLY);
            } else if (RentFlatRatePer.Option.MONTH.equals(unit)) {
                record.setPriceUnit(PriceUnit.MONTHLY);
            } else if (RentFlatRatePer.Option.WEEK.equals(unit)) {
                record.setPriceUnit(PriceUnit.WEEKLY);
            } else if (RentFlatRatePer.Option.DAY.equals(unit)) {
                record.setPriceUnit(PriceUnit.DAILY);
            }
        }
        // Service charges are written for every action, including purchases, whenever the
        // attribute has a value.
        record.setRentExtra(ServiceCharges.getAsLong(estate));


        // Floor, rooms and apartments
        final String floorStr = Floor.get(estate, getOpenEstateLanguage());
        // The floor is stored as localized text. Text that parseNumber rejects with
        // NumberFormatException is skipped, so the floor stays unset instead of failing the
        // record.
        if (!StringUtils.isBlank(floorStr)) {
            try {
                record.setFloor(OpenEstateUtils.parseNumber(floorStr));
            } catch (NumberFormatException e) {
                // ignore exception
            }
        }
        record.setNumberOfFloors(CountFloors.getAsLong(estate));
        record.setNumberOfRooms(CountRooms.getAsFloat(estate));
        record.setNumberOfApartments(CountResidentialUnits.getAsFloat(estate));

        // Areas
        record.setSurfaceLiving(ResidentialArea.getAsLong(estate, AreaValue.Unit.SQM));
        // Areas are converted to square metres and volumes to cubic metres before being stored as
        // whole numbers.
        record.setSurfaceProperty(PlotArea.getAsLong(estate, AreaValue.Unit.SQM));
        // A usable area that is null or below 1 counts as missing, so a stored 0 is replaced by
        // the total area, which may itself be null.
        Long usableArea = UsableArea.getAsLong(estate, AreaValue.Unit.SQM);
        if (usableArea == null || usableArea < 1)
            usableArea = TotalArea.getAsLong(estate, AreaValue.Unit.SQM);
        record.setSurfaceUsable(usableArea);
        record.setVolume(CubatureVolume.getAsLong(estate, VolumeValue.Unit.CUM));

        // Constructional details
        record.setYearBuilt(BuildYear.getAsInteger(estate));
        record.setYearRenovated(RefurbishmentYear.getAsInteger(estate));

        // Equipment
        record.setView(!ArrayUtils.isEmpty(View.get(estate)));
        // The fireplace flag is true when there is a chimney port or at least one fireplace
        // option. An empty or null option array counts as none.
        record.setFireplace(Boolean.TRUE.equals(ChimneyPort.get(estate)) || !ArrayUtils.isEmpty(Fireplace.get(estate)));
        final List<Technics.Option> technics = Technics.getAsList(estate);
        // Either cable-or-satellite TV or plain cable TV sets the cable TV flag; other technics
        // options do not.
        record.setCableTv(technics.contains(Technics.Option.CABLE_SAT_TV) || technics.contains(Technics.Option.CABLE_TV));
        // A passenger lift or a freight elevator both set the elevator flag. A null Boolean counts
        // as false.
        record.setElevator(Boolean.TRUE.equals(Lift.get(estate)) || Boolean.TRUE.equals(FreightElevator.get(estate)));
        record.setParking(!ArrayUtils.isEmpty(CarParkingType.get(estate)));
        // A missing balcony count defaults to 0, so the balcony flag then depends only on the
        // balcony/terrace attribute. For example, a count of 2 with no terrace flag still yields
        // true.
        final int balconyCount = ObjectUtils.defaultIfNull(CountBalconies.getAsInteger(estate), 0);
        record.setBalcony(Boolean.TRUE.equals(BalconyTerrace.get(estate)) || balconyCount > 0);

        // Administration
        final List<Applicability.Option> applicability = Applicability.getAsList(estate);
        // Wheelchair access is true when the estate is barrier free or lists wheelchair
        // applicability.
        record.setWheelchairAccessible(
                Boolean.TRUE.equals(BarrierFree.get(estate)) ||
                        applicability.contains(Applicability.Option.WHEELCHAIR));
        // Only an explicit YES allows animals; other options and null give false.
        record.setAnimalAllowed(Pets.Option.YES.equals(Pets.get(estate)));

        // Industrial and commercial property
        record.setHallHeight(WarehouseHeight.getAsBigDecimal(estate, LengthValue.Unit.M));
        // Hall height is converted to metres and kept as a BigDecimal. The load and capacity
        // values below are copied as floats without unit conversion.
        record.setMaximalFloorLoading(FloorLoading.getAsFloat(estate));
        record.setCarryingCapacityCrane(CraneLiftingCapacity.getAsFloat(estate));
        record.setCarryingCapacityElevator(FreightElevatorCapacity.getAsFloat(estate));
        record.setRamp(Boolean.TRUE.equals(Ramp.get(estate)));
        record.setLiftingPlatform(Boolean.TRUE.equals(LiftingPlatform.get(estate)));

        // Holiday apartment
        record.setRestrooms(ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET));

        // General
        final Development.Option development = Development.get(estate);
        // Building land counts as connected when development is partial or complete; any other
        // option or null gives false.
        record.setBuildingLandConnected(
                Development.Option.PARTIALLY.equals(development) ||
                        Development.Option.COMPLETELY.equals(development));
        // Age is read once, so new building and old building can't both be true. An estate with
        // neither option gets false for both.
        final Age.Option age = Age.get(estate);
        record.setNewBuilding(Age.Option.NEW_BUILDING.equals(age));
        record.setOldBuilding(Age.Option.OLD_BUILDING.equals(age));
        record.setSwimmingpool(Boolean.TRUE.equals(SwimmingPool.get(estate)));

        // Distances
        record.setDistanceKindergarten(DistanceToDayNursery.getAsLong(estate, LengthValue.Unit.M));
        // All distances below are converted to metres. Each fallback treats null or a value below
        // 1 as missing.
        record.setDistanceMotorway(DistanceToMotorway.getAsLong(estate, LengthValue.Unit.M));

        // Public transport distance tries the next train station, then the bus station, then the
        // main line station. For example, train 0 and bus 350 yield 350.
        Long publicTransportDistance = DistanceToNextTrainStation.getAsLong(estate, LengthValue.Unit.M);
        if (publicTransportDistance == null || publicTransportDistance < 1)
            publicTransportDistance = DistanceToBusStation.getAsLong(estate, LengthValue.Unit.M);
        if (publicTransportDistance == null || publicTransportDistance < 1)
            publicTransportDistance = DistanceToMainLineStation.getAsLong(estate, LengthValue.Unit.M);
        record.setDistancePublicTransport(publicTransportDistance);

        // The shop distance falls back to the distance to the city centre when no shopping
        // distance above 0 is stored.
        Long shopDistance = DistanceToNextShopping.getAsLong(estate, LengthValue.Unit.M);
        if (shopDistance == null || shopDistance < 1)
            shopDistance = DistanceToCityCentre.getAsLong(estate, LengthValue.Unit.M);
        record.setDistanceShop(shopDistance);

        // School 1 takes the elementary school only. School 2 walks comprehensive, high, junior
        // high, college, secondary school and university in that order, keeping the first value of
        // at least 1.
        record.setDistanceSchool1(DistanceToElementarySchool.getAsLong(estate, LengthValue.Unit.M));
        Long schoolTwo = DistanceToComprehensiveSchool.getAsLong(estate, LengthValue.Unit.M);
        if (schoolTwo == null || schoolTwo < 1)
            schoolTwo = DistanceToHighSchool.getAsLong(estate, LengthValue.Unit.M);
        if (schoolTwo == null || schoolTwo < 1)
            schoolTwo = DistanceToJuniorHighSchool.getAsLong(estate, LengthValue.Unit.M);
        if (schoolTwo == null || schoolTwo < 1)
            schoolTwo = DistanceToCollege.getAsLong(estate, LengthValue.Unit.M);
        if (schoolTwo == null || schoolTwo < 1)
            schoolTwo = DistanceToSecondarySchool.getAsLong(estate, LengthValue.Unit.M);
        if (schoolTwo == null || schoolTwo < 1)
            schoolTwo = DistanceToUniversity.getAsLong(estate, LengthValue.Unit.M);
        record.setDistanceSchool2(schoolTwo);

        // Real estate agency
        record.setAgencyCity(contact != null ? contact.getCity() : agent.getCompany().getCity());
        // Each contact detail prefers the estate's contact person and otherwise uses the agent's
        // company. The company name and its addition always come from the company.
        record.setAgencyCountry(contact != null ? contact.getCountry() : agent.getCompany().getCountry());
        record.setAgencyEmail(contact != null ? contact.getPersonMail() : agent.getCompany().getCompanyMail());
        record.setAgencyFax(contact != null ? contact.getPersonFax() : agent.getCompany().getCompanyFax());
        record.setAgencyName(agent.getCompany().getCompanyName());
        record.setAgencyName2(agent.getCompany().getCompanyNameAddition());
        record.setAgencyPhone(contact != null ? contact.getPersonPhone() : agent.getCompany().getCompanyPhone());
        // With a contact, the reference is that person's full name; without one, it is the full
        // name stored on the company.
        record.setAgencyReference(contact != null ? contact.writePersonFullName() : agent.getCompany().writePersonFullName());
        record.setAgencyStreet(contact != null ? contact.writeStreet() : agent.getCompany().writeStreet());
        record.setAgencyZip(contact != null ? contact.getPostalCode() : agent.getCompany().getPostalCode());

        // Medias
        Media mainDocument = null;
        // Only the first document and the first movie found are kept. Later ones of the same kind
        // are skipped.
        Media mainMovie = null;
        List<Media> images = new ArrayList<>();


        // Attachments are visited in the order the estate returns them, and that order decides
        // which document, movie and images are kept. The document check comes first, then movie,
        // then image, so a file name matching several kinds lands in the first matching one.
        for (EstateAttachmentImpl attachment : estate.getAttachments()) {
            // The stored file name is preferred over the URL. Only its last path segment is used,
            // so directory parts are removed.
            final String fileAsName = StringUtils.trimToNull(attachment.getFileAsName());
            final URI fileAsUrl = attachment.getFileAsUrl();
            String fileName = null;
            if (fileAsName != null) {
                fileName = FilenameUtils.getName(fileAsName);
            } else if (fileAsUrl != null) {
                // Without a file name, the name is taken from the last segment of the URL path.
                fileName = FilenameUtils.getName(StringUtils.trimToNull(fileAsUrl.getPath()));
            } else {
                // Attachments with neither a name nor a URL can't be named and are skipped.
                continue;
            }

            // Each kept medium gets the file name, the localized attachment title, null for the
            // third argument and the URL text when a URL exists. Images past the cap of 13 are
            // ignored rather than reported.
            if (Media.isDocument(fileName)) {
                // document found
                if (mainDocument == null) {
                    mainDocument = new Media(fileName,
                            attachment.getTitle(getOpenEstateLanguage()),
                            null,
                            fileAsUrl != null ? fileAsUrl.toString() : null);
                }
            } else if (Media.isMovie(fileName)) {
                // movie found
                if (mainMovie == null) {
                    mainMovie = new Media(fileName,
                            attachment.getTitle(getOpenEstateLanguage()),
                            null,
                            fileAsUrl != null ? fileAsUrl.toString() : null);
                }
            } else if (Media.isImage(fileName) && images.size() <= (MAX_IMAGES_PER_OBJECT - 1)) {
                // image found
                images.add(new Media(fileName,
                        attachment.getTitle(getOpenEstateLanguage()),
                        null,
                        fileAsUrl != null ? fileAsUrl.toString() : null));
            }
        }
        // The picture list is always set, even when empty.
        record.setDocument(mainDocument);
        record.setMovie(mainMovie);
        record.setPictures(images);

        return record;
    }

    /**
     * Maps the type path to an IDX object type, and the order of the checks decides conflicts: the
     * first branch whose type is in the path wins. For example, a path holding both ATELIER and
     * GENERAL_COMMERCIAL becomes INDUS_ATELIER. The estate is used only to read the furnished
     * state of apartments.
     */
    protected ObjectType getObjectType(EstateImpl estate, List<OpenEstateType> parentPath) {
        if (parentPath.contains(OpenEstateType.ATELIER)) {
            return ObjectType.INDUS_ATELIER;
        } else if (parentPath.contains(OpenEstateType.GARDENING)) {
            return ObjectType.INDUS_GARDENING;
        } else if (parentPath.contains(OpenEstateType.SUMMER_HOUSE) || parentPath.contains(OpenEstateType.GARDEN_GROUND)) {
            return ObjectType.GARDEN_GENERAL;
        } else if (parentPath.contains(OpenEstateType.CAR_PARK_UNIT)) {
            // Car park units are caught before the general parking branch, so they map to a
            // parking garage even if parking is also in the path.
            return ObjectType.INDUS_PARKING_GARAGE;
        } else if (parentPath.contains(OpenEstateType.GENERAL_PARKING)) {
            // Within parking, the subtypes are checked in a fixed order, and any other parking
            // type becomes a parking surface.
            if (parentPath.contains(OpenEstateType.BERTH)) {
                return ObjectType.PARK_BOAT_LANDING_STAGE;
            } else if (parentPath.contains(OpenEstateType.CARPORT)) {
                return ObjectType.PARK_COVERED_SLOT;
            } else if (parentPath.contains(OpenEstateType.DOUBLE_GARAGE)) {
                return ObjectType.PARK_DOUBLE_GARAGE;
            } else if (parentPath.contains(OpenEstateType.OUTDOOR_CAR_PARKING_SPACE)) {
                return ObjectType.PARK_OPEN_SLOT;
            } else if (parentPath.contains(OpenEstateType.GARAGE)) {
                return ObjectType.PARK_SINGLE_GARAGE;
            } else if (parentPath.contains(OpenEstateType.UNDERGROUND_CAR_PARK_UNIT)) {
                return ObjectType.PARK_UNDERGROUND_SLOT;
            } else {
                // The fallback for parking covers paths that contain GENERAL_PARKING but none of
                // the six listed parking subtypes.
                return ObjectType.INDUS_PARKING_SURFACE;
            }
        } else if (parentPath.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
            if (parentPath.contains(OpenEstateType.FARM) ||
                    parentPath.contains(OpenEstateType.OUTLYING_FARM)) {
                return ObjectType.AGRI_FARM;
            } else {
                return ObjectType.AGRI_GENERAL;
            }
        } else if (parentPath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
            if (parentPath.contains(OpenEstateType.AGRICULTURAL_FORESTRY_GROUND)) {
                return ObjectType.PROP_AGRICULTURAL;
            } else if (parentPath.contains(OpenEstateType.COMMERCIAL_GROUND)) {
                return ObjectType.PROP_COMMERCIAL;
            } else if (parentPath.contains(OpenEstateType.INDUSTRIAL_GROUND)) {
                return ObjectType.PROP_INDUSTRIAL;
            } else {
                return ObjectType.PROP_BUILDING;
            }
        } else if (parentPath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
            // A residence containing HOUSE is mapped to a house kind. With no listed house subtype
            // it falls back to single family, so HOUSE_SINGLE_FAMILY can come from two branches.
            if (parentPath.contains(OpenEstateType.HOUSE)) {
                if (parentPath.contains(OpenEstateType.CASTLE) || parentPath.contains(OpenEstateType.PALACE)) {
                    return ObjectType.HOUSE_CASTLE;
                } else if (parentPath.contains(OpenEstateType.CHALET)) {
                    return ObjectType.HOUSE_CHALET;
                } else if (parentPath.contains(OpenEstateType.DUPLEX_HOUSE)) {
                    return ObjectType.HOUSE_DUPLEX;
                } else if (parentPath.contains(OpenEstateType.FARMHOUSE)) {
                    return ObjectType.HOUSE_FARM;
                } else if (parentPath.contains(OpenEstateType.MULTI_FAMILY_HOUSE)) {
                    return ObjectType.HOUSE_MULTI_FAMILY;
                } else if (parentPath.contains(OpenEstateType.TERRACED_HOUSE)) {
                    return ObjectType.HOUSE_ROW;
                } else if (parentPath.contains(OpenEstateType.COUNTRY_HOUSE) || parentPath.contains(OpenEstateType.RUSTICO)) {
                    return ObjectType.HOUSE_RUSTICO;
                } else if (parentPath.contains(OpenEstateType.SINGLE_FAMILY_HOUSE)) {
                    return ObjectType.HOUSE_SINGLE_FAMILY;
                } else if (parentPath.contains(OpenEstateType.VILLA)) {
                    return ObjectType.HOUSE_VILLA;
                } else {
                    return ObjectType.HOUSE_SINGLE_FAMILY;
                }
            } else {
                // Every residence without HOUSE in its path is treated as an apartment. The
                // furnished state is consulted only after all apartment subtypes fail to match;
                // YES or PARTIAL then gives a furnished flat.
                final Furnished.Option furnished = Furnished.get(estate);
                if (parentPath.contains(OpenEstateType.ATTIC_APARTMENT)) {
                    return ObjectType.APPT_ROOF_FLAT;
                } else if (parentPath.contains(OpenEstateType.MAISONETTE)) {
                    return ObjectType.APPT_DUPLEX;
                } else if (parentPath.contains(OpenEstateType.LOFT)) {
                    return ObjectType.APPT_LOFT;
                } else if (parentPath.contains(OpenEstateType.ROOM)) {
                    return ObjectType.APPT_SINGLE_ROOM;
                } else if (parentPath.contains(OpenEstateType.STUDIO)) {
                    return ObjectType.APPT_STUDIO;
                } else if (parentPath.contains(OpenEstateType.TERRACE_APARTMENT)) {
                    return ObjectType.APPT_TERRACE_FLAT;
                } else if (Furnished.Option.YES.equals(furnished) || Furnished.Option.PARTIAL.equals(furnished)) {
                    return ObjectType.APPT_FURNISHED_FLAT;
                } else {
                    return ObjectType.APPT_GENERAL;
                }
            }
        } else if (parentPath.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
            // Gastronomy and leisure/sports facilities share one sub-mapping. RESTAURANT_BAR is
            // tested before RESTAURANT, and an unmatched gastronomy type falls back to restaurant.
            if (parentPath.contains(OpenEstateType.GASTRONOMY) ||
                    parentPath.contains(OpenEstateType.LEISURE_SPORTS_FACILITY)) {
                if (parentPath.contains(OpenEstateType.RESTAURANT_BAR)) {
                    return ObjectType.GASTRO_BAR;
                } else if (parentPath.contains(OpenEstateType.BISTRO_CAFE)) {
                    return ObjectType.GASTRO_CAFE;
                } else if (parentPath.contains(OpenEstateType.DISCOTHEQUE)) {
                    return ObjectType.GASTRO_CLUB_DISCO;
                } else if (parentPath.contains(OpenEstateType.HOTEL)) {
                    return ObjectType.GASTRO_HOTEL;
                } else if (parentPath.contains(OpenEstateType.HOSTEL)) {
                    return ObjectType.GASTRO_MOTEL;
                } else if (parentPath.contains(OpenEstateType.RESTAURANT)) {
                    return ObjectType.GASTRO_RESTAURANT;
                } else if (parentPath.contains(OpenEstateType.LEISURE_SPORTS_FACILITY)) {
                    return ObjectType.GASTRO_SPORTS_HALL;
                } else {
                    return ObjectType.GASTRO_RESTAURANT;
                }
            } else {
                // The remaining commercial subtypes are tried one by one, and anything unmatched
                // becomes a general commercial object. A path with none of the top-level
                // categories reaches the final return null, which createRecord reports as an
                // error.
                if (parentPath.contains(OpenEstateType.EXHIBITION_AREA)) {
                    return ObjectType.INDUS_ADVERTISING;
                } else if (parentPath.contains(OpenEstateType.OFFICE_COMMERCIAL_BUILDING)) {
                    return ObjectType.INDUS_DEPARTMENT_STORE;
                } else if (parentPath.contains(OpenEstateType.INDUSTRIAL_FACILITY) ||
                        parentPath.contains(OpenEstateType.INDUSTRIAL_WAREHOUSE)) {
                    return ObjectType.INDUS_INDUSTRY;
                } else if (parentPath.contains(OpenEstateType.PRODUCTION)) {
                    return ObjectType.INDUS_FACTORY;
                } else if (parentPath.contains(OpenEstateType.PETROL_STATION)) {
                    return ObjectType.INDUS_FUEL_STATION;
                } else if (parentPath.contains(OpenEstateType.SENIOR_HOUSING_COMPLEX)) {
                    return ObjectType.INDUS_OLD_AGE_HOME;
                } else if (parentPath.contains(OpenEstateType.HOUSING_COMPLEX)) {
                    return ObjectType.INDUS_HOME;
                } else if (parentPath.contains(OpenEstateType.SANATORIUM)) {
                    return ObjectType.INDUS_SANATORIUM;
                } else if (parentPath.contains(OpenEstateType.HOSPITAL_CLINIC)) {
                    return ObjectType.INDUS_HOSPITAL;
                } else if (parentPath.contains(OpenEstateType.KIOSK)) {
                    return ObjectType.INDUS_KIOSK;
                } else if (parentPath.contains(OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING)) {
                    return ObjectType.INDUS_LIVING_COMMERCIAL;
                } else if (parentPath.contains(OpenEstateType.SURGERY) || parentPath.contains(OpenEstateType.SURGERY_FLOOR) || parentPath.contains(OpenEstateType.SURGERY_AREA)) {
                    return ObjectType.INDUS_SURGERY;
                } else if (parentPath.contains(OpenEstateType.OFFICE_SURGERY)) {
                    return ObjectType.INDUS_OFFICE;
                } else if (parentPath.contains(OpenEstateType.RIDING_ESTATE)) {
                    return ObjectType.INDUS_RIDING_HALL;
                } else if (parentPath.contains(OpenEstateType.STORE) || parentPath.contains(OpenEstateType.SALES_AREA) || parentPath.contains(OpenEstateType.OFFICE_COMMERCIAL_PREMISE)) {
                    return ObjectType.INDUS_SHOP;
                } else if (parentPath.contains(OpenEstateType.SHOPPING_CENTER) || parentPath.contains(OpenEstateType.CONSUMER_STORE) || parentPath.contains(OpenEstateType.SHOWROOM) || parentPath.contains(OpenEstateType.SELF_SERVICE_MARKET)) {
                    return ObjectType.INDUS_SHOPPING_CENTRE;
                } else if (parentPath.contains(OpenEstateType.TANNING_SALON)) {
                    return ObjectType.INDUS_SOLARIUM;
                } else if (parentPath.contains(OpenEstateType.HALL_WAREHOUSE)) {
                    return ObjectType.INDUS_STORAGE;
                } else if (parentPath.contains(OpenEstateType.WORKSHOP)) {
                    return ObjectType.INDUS_WORKSHOP;
                } else {
                    return ObjectType.INDUS_COMMERCIAL;
                }
            }
        }

        // no match found!
        return null;
    }

    /**
     * Purchase maps to sale; emphyteusis, rent, lease and short-term rent all map to rent. A null
     * or any other action returns null, which createRecord turns into an error.
     */
    protected OfferType getOfferType(EstateImpl estate) {
        OpenEstateAction action = estate.getAction();
        if (OpenEstateAction.PURCHASE.equals(action)) {
            return OfferType.SALE;
        } else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
            return OfferType.RENT;
        } else if (OpenEstateAction.RENT.equals(action)) {
            return OfferType.RENT;
        } else if (OpenEstateAction.LEASE.equals(action)) {
            return OfferType.RENT;
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
            return OfferType.RENT;
        }

        // no match found!
        return null;
    }

    /**
     * Read by createRecord for each estate, so changing it between write calls affects later
     * records only.
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    public void setEnergyCertificateAppendedToDescription(boolean energyCertificateAppendedToDescription) {
        this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
    }

    /**
     * Writes every estate of the agency, in the iteration order of its estate map, to the given
     * printer.
     */
    @Override
    public void write(AgencyImpl agency, IdxPrinter out) {
        // Clearing first leaves only the errors from this call in the map.
        getErrorMap().clear();

        for (EstateImpl estate : agency.getEstates().values()) {
            try {
                AgentContactImpl contact = null;
                // The contact id is trimmed, and an id that is blank or absent from the agency's
                // contacts leaves contact null. The record then falls back to company data.
                final String contactId = StringUtils.trimToNull(estate.getContactId());
                if (contactId != null && agency.getContacts().containsKey(contactId)) {
                    contact = agency.getContacts().get(contactId);
                }

                final List<String> errors = new ArrayList<>();
                // Each estate gets its own error list, so messages never leak between estates.
                final IdxRecord record = createRecord(estate, agency.getAgent(), contact, errors);
                if (!errors.isEmpty()) {
                    putErrors(estate.getId(), errors);
                } else {
                    // A record is printed only when no errors were collected. The null check also
                    // covers an override that returns null without adding an error.
                    if (record != null) out.printRecord(record);
                }
            } catch (Exception e) {
                // Any exception, from building the record or from printing it, is stored under the
                // estate id and logged. The loop then goes on with the next estate.
                putError(estate.getId(), "Can't print record! " + e.getLocalizedMessage());
                LOGGER.warn("Can't print record for real estate '" + estate.getId() + "'!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    @Override
    public void write(TransferImpl transfer, IdxPrinter out) {
        // Like the agency variant, this clears earlier errors, then handles each agency of the
        // transfer in turn.
        getErrorMap().clear();

        for (TransferAgencyImpl transferAgency : transfer.getAgencies()) {
            // Only estates marked for saving are printed; the contact lookup and error handling
            // match the agency variant.
            for (EstateImpl estate : transferAgency.getEstatesToSave()) {
                try {
                    AgentContactImpl contact = null;
                    final String contactId = StringUtils.trimToNull(estate.getContactId());
                    if (contactId != null && transferAgency.getContacts().containsKey(contactId)) {
                        contact = transferAgency.getContacts().get(contactId);
                    }

                    final List<String> errors = new ArrayList<>();
                    final IdxRecord record = createRecord(estate, transferAgency.getAgent(), contact, errors);
                    if (!errors.isEmpty()) {
                        putErrors(estate.getId(), errors);
                    } else {
                        if (record != null) out.printRecord(record);
                    }
                } catch (Exception e) {
                    putError(estate.getId(), "Can't print record! " + e.getLocalizedMessage());
                    LOGGER.warn("Can't print record for real estate '" + estate.getId() + "'!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }
            // IDX output has no removal records, so each estate id marked for removal is recorded
            // as an error and logged, and nothing is printed for it.
            for (String estateId : transferAgency.getEstateIdsToRemove()) {
                putError(estateId, "Removals are not supported in IDX format.");
                LOGGER.warn("Can't print record for removal of real estate '" + estateId + "'! " +
                        "Removals are not supported in IDX format.");
            }
        }
    }
}
