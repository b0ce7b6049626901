package com.jallalio.openestate.impl.trovit;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.condition.Age;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.descriptions.PriceDescription;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.features.BalconyTerraceDirection;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.trovit.TrovitDocument;
import org.openestate.io.trovit.TrovitUtils;
import org.openestate.io.trovit.xml.AdType;
import org.openestate.io.trovit.xml.ObjectFactory;
import org.openestate.io.trovit.xml.PictureType;
import org.openestate.io.trovit.xml.Trovit;
import org.openestate.io.trovit.xml.types.AreaUnitValue;
import org.openestate.io.trovit.xml.types.OrientationValue;
import org.openestate.io.trovit.xml.types.PricePeriodValue;
import org.openestate.io.trovit.xml.types.TypeValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The writer creates XML files for the Trovit estate portal.
 */
public class TrovitWriter extends AbstractXmlWriter<TrovitDocument, Trovit> {

    /* CONSTANTS */
    private static final Logger LOGGER = LoggerFactory.getLogger(TrovitWriter.class);
    /**
     * One factory is shared by all instances and is used for every element this writer creates.
     */
    private static final ObjectFactory FACTORY = TrovitUtils.getFactory();

    /* FIELDS */
    private Date now;
    private String baseUrl;
    /**
     * Disabled by default, so descriptions contain no energy certificate unless it is switched on.
     */
    private boolean energyCertificateAppendedToDescription = false;

    /**
     * Creates a writer instance.
     */
    public TrovitWriter() {
        // The timestamp is taken once per writer. Every estate without a publish begin shares this
        // same date, even across several conversions.
        now = new Date();
        baseUrl = null;
    }

    /**
     * Creates a writer instance.
     *
     * @param openEstateLanguage The default language for the exported XML
     *                           document. It is also used
     *                           for some special enum entries at the moment.
     */
    public TrovitWriter(Locale openEstateLanguage) {
        // Calling this() first makes sure the timestamp and base URL are initialised before the
        // language is set.
        this();
        setOpenEstateLanguage(openEstateLanguage);
    }

    /**
     * Converts a single Open//Estate estate element to a portal compatible XML
     * element.
     *
     * @param estate       a single estate
     * @param agent        the agent of the estate, may be null
     * @param agentContact the contact person of the estate, may be null
     * @param errors       receives messages about failed conversions
     * @return the converted and portal compatible XML element for the portal
     * XML file or null, if the estate is not supported
     */
    @SuppressWarnings("deprecation")
    protected AdType convertEstate(EstateImpl estate, AgentImpl agent, AgentContactImpl agentContact, final List<String> errors) {
        AdType apt = FACTORY.createAdType();

        /**
         * address (mandatory)<br/> Gibt die absolute Adresse der exportierten
         * Immobilie, welche auch auf der Website sichtbar ist, an.
         */
        apt.setAddress(estate.getAddress().writeStreet());

        /**
         * agency<br/> Name der Hausverwaltung.
         */
        apt.setAgency((agent != null) ? agent.getCompany().getCompanyName() : null);

        /**
         * bathrooms<br/> Anzahl der Badezimmer.
         */
        apt.setBathrooms(CountBathrooms.getAsBigDecimal(estate));

        /**
         * byOwner<br/> Wird nicht übermittelt.
         */
        apt.setByOwner(null);

        /*
         * condition
         */
        ConditionType.Option condition = ConditionType.get(estate);
        // Without a condition, the field stays unset. A translation that trims to empty is stored
        // as null.
        if (condition != null) {
            apt.setCondition(StringUtils.trimToNull(condition.getTranslation(getOpenEstateLanguage())));
        }

        /**
         * city (mandatory)<br/> Bezeichnung des Ortes (Stadt, Gemeinde ...).
         */
        apt.setCity(StringUtils.trimToNull(estate.getAddress().getCity()));

        /**
         * cityarea<br/> Bezeichnung des Stadtviertels, in dem sich die exportierte
         * Immobilie befindet.
         */
        apt.setCityArea(StringUtils.trimToNull(estate.getAddress().getDistrict()));

        /**
         * country<br/> Land der Immobilie.
         */
        apt.setCountry(estate.getAddress().getCountry());

        /**
         * date<br/> Beginn der Veröffentlichung, ersatzweise der aktuelle Zeitpunkt.
         */
        apt.setDate(toCalendar(estate.getPublishBegin(), now));

        /**
         * contactEmail<br/> Eigene Kontaktmailadresse
         */
        apt.setContactEmail(StringUtils.defaultIfBlank(
                (agentContact != null) ? agentContact.getPersonMail() : null,
                (agent != null) ? StringUtils.trimToNull(agent.getCompany().getCompanyMail()) : null));

        /**
         * contactName<br/> Vorname + Nachname des Ansprechpartners
         */
        apt.setContactName(StringUtils.defaultIfBlank(
                (agentContact != null) ? agentContact.writePersonFullName() : null,
                (agent != null) ? StringUtils.trimToNull(agent.getCompany().writePersonFullName()) : null));

        /**
         * contactTelephone<br/> Eigene Telefonnummer
         */
        apt.setContactTelephone(StringUtils.defaultIfBlank(
                (agentContact != null) ? agentContact.getPersonPhone() : null,
                (agent != null) ? StringUtils.trimToNull(agent.getCompany().getCompanyPhone()) : null));

        /**
         * content (mandatory)<br/> Detaillierte Beschreibung der Anzeige (HTML-Text).
         */
        /* generate content description */
        String title = estate.getTitle(getOpenEstateLanguage());
        // Each description section below is appended only if its trimmed text is non-empty, and
        // each is preceded by a rule and a bold heading. Their order here is the order in the ad.
        String content = "";
        // A blank title is left out together with its separator. Otherwise the content starts with
        // the title, then type and action, then the full address.
        if (!StringUtils.isBlank(title)) content += title + "<hr/>";
        content += estate.getType().getTranslation(getOpenEstateLanguage());
        content += " / " + estate.getAction().getTranslation(getOpenEstateLanguage());
        content += "<hr/>" + estate.getAddress().writeFullAddress(", ", getOpenEstateLanguage());

        /* append notes */
        String description;
        description = StringUtils.trimToNull(DetailledDescription.get(estate, getOpenEstateLanguage()));
        if (description != null) {
            content += "<hr/><b>"
                    + OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION.getTranslation(getOpenEstateLanguage())
                    + "</b>";
            content += "<br/>" + description;
        }
        description = StringUtils.trimToNull(FeatureDescription.get(estate, getOpenEstateLanguage()));
        if (description != null) {
            content += "<hr/><b>"
                    + OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION.getTranslation(getOpenEstateLanguage())
                    + "</b>";
            content += "<br/>" + description;
        }
        description = StringUtils.trimToNull(PriceDescription.get(estate, getOpenEstateLanguage()));
        if (description != null) {
            content += "<hr/><b>"
                    + OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION.getTranslation(getOpenEstateLanguage())
                    + "</b>";
            content += "<br/>" + description;
        }
        description = StringUtils.trimToNull(AgentFeeInformation.get(estate, getOpenEstateLanguage()));
        if (description != null) {
            content += "<hr/><b>"
                    + OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION.getTranslation(getOpenEstateLanguage())
                    + "</b>";
            content += "<br/>" + description;
        }

        // The energy certificate is appended only when the flag is enabled and the generated text
        // is not blank.
        if (isEnergyCertificateAppendedToDescription()) {
            String energyCertificate = OpenEstateUtils.writeEnergyCertificate(estate, getOpenEstateLanguage(), "<br/>");
            if (!StringUtils.isBlank(energyCertificate)) {
                content += "<hr/>" + energyCertificate;
            }
        }

        // trimToNull removes surrounding whitespace from the assembled HTML before it is stored.
        apt.setContent(StringUtils.trimToNull(content));

        /**
         * ecoScore<br/> Energieeffizienzklasse der Immobilie.
         */
        apt.setEcoScore(EfficiencyCategory.getAsString(estate, getOpenEstateLanguage()));

        /**
         * expirationDate<br/> Ende der Veröffentlichung der Immobilie.
         */
        apt.setExpirationDate(toCalendar(estate.getPublishEnd()));

        /**
         * floorNumber<br/> Etage der Immobilie.
         */
        apt.setFloorNumber(
                StringUtils.trimToNull(
                        Floor.get(estate, getOpenEstateLanguage())
                )
        );

        /**
         * foreclosure<br/> Zwangsversteigerung, wenn die Immobilie versteigert wird.
         */
        apt.setForeclosure(OpenEstateAction.AUCTION.equals(estate.getAction()));

        /**
         * foreclosureType<br/> Art der Zwangsversteigerung.
         */
        apt.setForeclosureType(null);

        /**
         * id (mandatory)<br/> ID der Immobilie.
         */
        apt.setId(StringUtils.trimToNull(estate.getId()));

        /**
         * isFurnished<br/> Wird vorausgestattet ausgeliefert.
         */
        Furnished.Option furnished = Furnished.get(estate);
        // Partial furnishing counts as furnished. An unset value or any other option leaves the
        // field null.
        if (Furnished.Option.YES.equals(furnished) || Furnished.Option.PARTIAL.equals(furnished))
            apt.setIsFurnished(true);
        else if (Furnished.Option.NO.equals(furnished))
            apt.setIsFurnished(false);
        else
            apt.setIsFurnished(null);

        /**
         * isNew<br/> Handelt es sich um ein Neubauobjekt.
         */
        Age.Option age = Age.get(estate);
        // Ages other than new and old building leave isNew unset.
        if (Age.Option.NEW_BUILDING.equals(age))
            apt.setIsNew(true);
        else if (Age.Option.OLD_BUILDING.equals(age))
            apt.setIsNew(false);

        /**
         * isRentToOwn<br/> Ein sogenanntes Rent-to-Own oder Miet-Kaufkonzept.
         */
        apt.setIsRentToOwn(null);

        /**
         * latitude<br/> Der Breitengrad der Position an der die Immobilie liegt.
         */
        apt.setLatitude(estate.getAddress().getLatitude());

        /**
         * longitude<br/> Der Längengrad der Position an der die Immobilie liegt.
         */
        apt.setLongitude(estate.getAddress().getLongitude());

        /**
         * mlsDatabase<br/> Ausgangsdatenbank, von welcher die Immobilie exportiert wird.
         */
        apt.setMlsDatabase(null);

        /**
         * mobileUrl<br/> URL zur mobilen, optimierten Seite.
         */
        apt.setMobileUrl(null);

        /**
         * neighborhood<br/> Nachbarschaft der Immobilie
         */
        apt.setNeighborhood(
                StringUtils.trimToNull(
                        LocationDescription.get(estate, getOpenEstateLanguage())
                )
        );

        /**
         * pictures<br/> Liste der Bilder
         */
        String _siteUrl = StringUtils.trimToNull(getBaseUrl());
        // Without a base URL, absolute attachment URLs cannot be built, so no pictures are
        // exported.
        if (_siteUrl != null) {
            URI _attachmentUrl;
            for (EstateAttachmentImpl attachment : estate.getAttachments()) {
                // Null entries and non-image attachments are skipped, as are images for which no
                // absolute URL can be formed.
                if (attachment == null || !attachment.isImageType()) continue;
                _attachmentUrl = attachment.getAbsoluteUrl(_siteUrl);
                if (_attachmentUrl == null) continue;
                /* add new picture to the TROVIT XML document */
                if (apt.getPictures() == null) apt.setPictures(FACTORY.createAdTypePictures());
                PictureType picture = FACTORY.createPictureType();
                picture.setPictureTitle(attachment.getTitle(getOpenEstateLanguage()));
                picture.setPictureUrl(_attachmentUrl);
                /* the first picture is featured */
                picture.setFeatured((apt.getPictures().getPicture().isEmpty()));
                apt.getPictures().getPicture().add(picture);
            }
        }

        /**
         * plotArea<br/> Wie groß ist das Grundstück, auf dem die Immobilie errichtet
         * wurde? Dargestellt wird dies in Quadratmeter.
         */
        BigInteger plot = PlotArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (plot != null) {
            apt.setPlotArea(FACTORY.createPlotAreaType());
            apt.getPlotArea().setValue(plot);
            apt.getPlotArea().setUnit(AreaUnitValue.METERS);
        }

        /**
         * postcode (mandatory)<br/>
         */
        apt.setPostcode(estate.getAddress().getPostalCode());

        /**
         * price<br/>
         */
        if (estate.isHiddenPrices()) {
            apt.setPrice(FACTORY.createPriceType());
            apt.getPrice().setPeriod(PricePeriodValue.MONTHLY);
            apt.getPrice().setValue(BigDecimal.ZERO);

        } else if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())
                || OpenEstateAction.LEASE.equals(estate.getAction())) {
            BigDecimal price = Lease.getAsBigDecimal(estate);
            if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
                apt.setPrice(FACTORY.createPriceType());
                apt.getPrice().setPeriod(PricePeriodValue.MONTHLY);
                apt.getPrice().setValue(price);
            }

        } else if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
            // Purchase prices get no period. Only a positive value produces a price element.
            BigDecimal price = PurchasePrice.getAsBigDecimal(estate);
            if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
                apt.setPrice(FACTORY.createPriceType());
                apt.getPrice().setValue(price);
            }

        } else if (OpenEstateAction.RENT.equals(estate.getAction())) {
            BigDecimal price = RentExcludingServiceCharges.getAsBigDecimal(estate);
            // compareTo(ZERO) < 1 means the net rent is zero or negative. In that case the rent
            // including service charges is used instead. For example, a net rent of 0 and a gross
            // rent of 850 exports 850.
            if (price == null || price.compareTo(BigDecimal.ZERO) < 1) {
                price = RentIncludingServiceCharges.getAsBigDecimal(estate);
            }
            // A missing, zero or negative rent leaves the price element out completely.
            if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
                apt.setPrice(FACTORY.createPriceType());
                apt.getPrice().setPeriod(PricePeriodValue.MONTHLY);
                apt.getPrice().setValue(price);
            }

        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            BigDecimal price = RentFlatRate.getAsBigDecimal(estate);
            if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
                apt.setPrice(FACTORY.createPriceType());
                apt.getPrice().setValue(price);

                // The period is only set for month, week or day. Any other option leaves a price
                // without a period.
                RentFlatRatePer.Option per = RentFlatRatePer.get(estate);
                if (RentFlatRatePer.Option.MONTH.equals(per))
                    apt.getPrice().setPeriod(PricePeriodValue.MONTHLY);
                else if (RentFlatRatePer.Option.WEEK.equals(per))
                    apt.getPrice().setPeriod(PricePeriodValue.WEEKLY);
                else if (RentFlatRatePer.Option.DAY.equals(per))
                    apt.getPrice().setPeriod(PricePeriodValue.DAILY);
            }
        }

        /**
         * propertyType (mandatory)<br/> Immobilienart
         */
        apt.setPropertyType(estate.getType().getTranslation(getOpenEstateLanguage()));

        /**
         * region<br/> Bundesland, auf welches die Region bezogen wird.
         */
        apt.setRegion(StringUtils.trimToNull(estate.getAddress().getRegion()));

        /**
         * rooms<br/> Anzahl der Zimmer.
         */
        apt.setRooms(CountBedrooms.getAsBigDecimal(estate));

        /**
         * title (mandatory)<br/> Titel der Anzeige
         */
        apt.setTitle(StringUtils.trimToNull(estate.getTitle(getOpenEstateLanguage())));

        /**
         * total floor area (mandatory)<br/> Gesamte Wohnfläche
         */
        BigInteger totalArea = TotalArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        BigInteger residentialArea = ResidentialArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        BigInteger commercialArea = CommercialArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        BigInteger usableArea = UsableArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        // The first positive area wins, in the order total, residential, commercial, usable. For
        // example, total area null, residential 0 and commercial 120 exports 120 m².
        for (BigInteger area : new BigInteger[]{totalArea, residentialArea, commercialArea, usableArea}) {
            /* take first matching area */
            if (area != null && area.compareTo(BigInteger.ZERO) >= 1) {
                apt.setFloorArea(FACTORY.createFloorAreaType());
                apt.getFloorArea().setUnit(AreaUnitValue.METERS);
                apt.getFloorArea().setValue(area);
                break;
            }
        }

        /**
         * parking<br/> Stellplatz vorhanden.
         */
        Integer parkingSpaces = CountParkingSpaces.getAsInteger(estate);
        List<CarParkingType.Option> parkingTypes = CarParkingType.getAsList(estate);
        // Parking is only ever set to true, either by at least one space or by any listed parking
        // type. Otherwise the field stays unset and is never false.
        if ((parkingSpaces != null && parkingSpaces > 0) || (parkingTypes != null && !parkingTypes.isEmpty())) {
            apt.setParking(true);
        }

        /**
         * year<br/> Baujahr der Immobilie.
         */
        apt.setYear(BuildYear.getAsBigInteger(estate));

        /**
         * type (mandatory)<br/> Typ der Anzeige
         */
        /* detect trovit estate type */
        boolean actionSale = OpenEstateAction.PURCHASE.equals(estate.getAction())
                || OpenEstateAction.AUCTION.equals(estate.getAction());

        // Lease and emphyteusis are counted as rentals when choosing the ad type, matching the
        // monthly price handling above.
        boolean actionRent = OpenEstateAction.LEASE.equals(estate.getAction())
                || OpenEstateAction.RENT.equals(estate.getAction())
                || OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction());
        // The type checks below look at the whole parent path, so subtypes are matched through
        // their parents as well as the type itself.
        List<OpenEstateType> typePath = Arrays.asList(estate.getType().getParentPath());

        // Short-term rent is tested before every type check, so any property type offered for
        // short-term rent becomes SHORT_TERM_RENTALS. Apartment shares come next and become
        // ROOMMATE whatever their action is. Reordering these branches changes the type of those
        // ads.
        if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            apt.setType(TypeValue.SHORT_TERM_RENTALS);
        } else if (typePath.contains(OpenEstateType.APARTMENT_SHARE)) {
            apt.setType(TypeValue.ROOMMATE);

        } else if (typePath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND) && actionSale) {
            apt.setType(TypeValue.LAND_FOR_SALE);
        } else if (typePath.contains(OpenEstateType.RETAIL) && actionSale) {
            apt.setType(TypeValue.LOCAL_FOR_SALE);
        } else if (typePath.contains(OpenEstateType.RETAIL) && actionRent) {
            apt.setType(TypeValue.LOCAL_FOR_RENT);
        } else if (typePath.contains(OpenEstateType.OFFICE_SURGERY) && actionSale) {
            apt.setType(TypeValue.OFFICE_FOR_SALE);
        } else if (typePath.contains(OpenEstateType.OFFICE_SURGERY) && actionRent) {
            apt.setType(TypeValue.OFFICE_FOR_RENT);
        } else if (typePath.contains(OpenEstateType.HALL_WAREHOUSE) && actionSale) {
            apt.setType(TypeValue.WAREHOUSE_FOR_SALE);
        } else if (typePath.contains(OpenEstateType.HALL_WAREHOUSE) && actionRent) {
            apt.setType(TypeValue.WAREHOUSE_FOR_RENT);
        } else if (typePath.contains(OpenEstateType.GENERAL_PARKING) && actionSale) {
            apt.setType(TypeValue.PARKING_FOR_SALE);
        } else if (typePath.contains(OpenEstateType.GENERAL_PARKING) && actionRent) {
            apt.setType(TypeValue.PARKING_FOR_RENT);

        } else if (actionRent) {
            apt.setType(TypeValue.FOR_RENT);
        } else if (actionSale) {
            apt.setType(TypeValue.FOR_SALE);

        } else {
            // Reporting an error is what makes the callers drop this estate. They check the error
            // list before using the result, so this null return is never added to the document.
            errors.add("Die Kombination aus Immobilienart (" + estate.getType() + ") und Vermarktungsart ("
                    + estate.getAction() + ") wird nicht unterst\u00fctzt!");
            return null;
        }

        /**
         * url<br/>
         */
        apt.setUrl(null);

        /**
         * virtualTour<br/> URL zu einer virtuellen Tour dieser Immobilie
         */
        apt.setVirtualTour(null);

        /**
         * orientation<br/> Ausrichtung; bei mehreren Richtungen gilt die Reihenfolge
         * Osten, Norden, Süden, Westen.
         */
        List<BalconyTerraceDirection.Option> directions = BalconyTerraceDirection.getAsList(estate);
        // Only one orientation can be exported. When several directions are present, the first
        // match in the order east, north, south, west wins: with N and W present, NORTH is
        // written.
        if (directions.contains(BalconyTerraceDirection.Option.E))
            apt.setOrientation(OrientationValue.EAST);
        else if (directions.contains(BalconyTerraceDirection.Option.N))
            apt.setOrientation(OrientationValue.NORTH);
        else if (directions.contains(BalconyTerraceDirection.Option.S))
            apt.setOrientation(OrientationValue.SOUTH);
        else if (directions.contains(BalconyTerraceDirection.Option.W))
            apt.setOrientation(OrientationValue.WEST);

        /* return conversion result */
        return apt;
    }

    @Override
    protected Trovit convertToXmlObject(AgencyImpl agency) {
        final Trovit root = createRoot();
        // A null agency still yields an empty root rather than null, so a document with no ads can
        // be created.
        if (agency == null) {
            LOGGER.warn("no agency was provided!");
            return root;
        }

        /* process estates as array */
        for (EstateImpl estate : agency.getEstates().values()) try {
            final String sContactId = estate.getContactId();
            // A contact id that has no entry in the contact map leaves the contact null. The
            // contact fields then fall back to the agent's company values.
            AgentContactImpl agentContact = ((sContactId != null) && (agency.getContacts().containsKey(sContactId)) ? agency.getContacts().get(sContactId) : null);
            final List<String> convertErrors = new ArrayList<String>();
            AdType apt = convertEstate(estate, agency.getAgent(), agentContact, convertErrors);
            // A non-empty error list is the only signal that the conversion failed. The result is
            // null in exactly that case, so adding it to the root without this check would insert
            // a null ad.
            if (!convertErrors.isEmpty()) {
                putErrors(estate.getId(), convertErrors);
                continue;
            }
            root.getAd().add(apt);
        } catch (Exception ex) {
            LOGGER.error("Fehler beim Parsen der Immobilie!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }

        return root;
    }

    @Override
    protected Trovit convertToXmlObject(TransferImpl transfer) {
        final Trovit root = createRoot();
        // The null and empty cases both return an empty root, so callers always receive a document
        // object.
        if (transfer == null) {
            LOGGER.warn("no transfer was provided!");
            return root;
        } else if (transfer.getAgencies().isEmpty()) {
            LOGGER.warn("no transferable agent found!");
            return root;
        }

        /* process estates as array */
        TransferAgencyImpl xAgency = transfer.getAgencies().get(0);
        // Same per-estate failure handling as the agency variant. Here only the estates returned
        // by getEstatesToSave are written.
        for (EstateImpl estate : xAgency.getEstatesToSave()) try {
            final String sContactId = estate.getContactId();
            AgentContactImpl agentContact = ((sContactId != null) && (xAgency.getContacts().containsKey(sContactId)) ? xAgency.getContacts().get(sContactId) : null);
            final List<String> convertErrors = new ArrayList<String>();
            AdType apt = convertEstate(estate, xAgency.getAgent(), agentContact, convertErrors);
            if (!convertErrors.isEmpty()) {
                putErrors(estate.getId(), convertErrors);
                continue;
            }
            root.getAd().add(apt);
        } catch (Exception ex) {
            LOGGER.error("Fehler beim Parsen der Immobilie!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }

        return root;
    }

    /**
     * Creates the root element for the XML document.
     */
    protected Trovit createRoot() {
        // Every conversion starts from a fresh root. Overriding this changes the root of both
        // conversion methods.
        return FACTORY.createTrovit();
    }

    @Override
    protected TrovitDocument createXmlDocument(Trovit xmlObject) throws ParserConfigurationException, JAXBException {
        return TrovitDocument.newDocument(xmlObject);
    }

    /**
     * Get the base URL for the absolute and external URLs, that should be used in
     * the generated XML file.
     *
     * @return the baseUrl
     * @see #setBaseUrl(java.lang.String)
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Determine, if an optional part of the energy certificate, that is printed on
     * advertisement material, is appended to the description of the offer.
     *
     * @return <code>true</code>, if the energy certificate is appended to the
     * description; else <code>false</code>
     * @see #setEnergyCertificateAppendedToDescription(boolean)
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    /**
     * Set the base URL for the absolute and external URLs, that should be used in
     * the generated XML file.
     *
     * @param baseUrl the primary base URL for the absolute file URLs
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Set the flag, that determines if an optional part of the energy certificate,
     * that is printed on advertisement material, should be appended to the
     * description of the offer.
     *
     * @param appendEnergyCertificate <code>true</code> enables this option;
     *                                <code>false</code> disables this option.
     * @see #isEnergyCertificateAppendedToDescription()
     */
    public void setEnergyCertificateAppendedToDescription(boolean appendEnergyCertificate) {
        this.energyCertificateAppendedToDescription = appendEnergyCertificate;
    }

    /**
     * Converts a java date field to a JavaXB calendar field.
     *
     * @param date the date field
     * @return the calendar field
     */
    private static Calendar toCalendar(Date date) {
        // There is no fallback here, so a missing date yields null rather than the current time.
        return toCalendar(date, null);
    }

    /**
     * A null date is replaced by the given fallback. Only when both are null is the field left
     * empty. The calendar uses the default time zone and locale of the JVM.
     */
    private static Calendar toCalendar(Date date, Date now) {
        if (date == null) date = now;
        if (date == null) return null;
        Calendar field = Calendar.getInstance();
        field.setTimeInMillis(date.getTime());
        return field;
    }

}
