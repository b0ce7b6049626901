/*
 * Turns the estates of an agency, or of a transfer's first agency, into Daft.ie XML ads: each
 * purchase estate becomes a sale ad and each rent, short-term rent, lease or emphyteusis estate
 * becomes a rental ad, all collected under a root that createRoot stamps with the format version.
 * convertEstateForSale and convertEstateForRent each fill one ad from the estate, the agent and an
 * optional contact, and report problems through the caller's error list. When that list is
 * non-empty, the estate is recorded with putErrors and left out of the root. Both converters share
 * helpers that map the type hierarchy, build the description, pick up to ten features and list
 * attachment URLs. The baseUrl and energy certificate settings are instance state read during
 * conversion, so they must be set before writing; photo and PDF links are only produced when the
 * base URL is not blank.
 */
package com.jallalio.openestate.impl.daft_ie;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.condition.Age;
import com.jallalio.openestate.impl.attribs.features.ClimateBuildingStandard;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.prices.BasicRent;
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
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.daft_ie.DaftIeDocument;
import org.openestate.io.daft_ie.DaftIeUtils;
import org.openestate.io.daft_ie.xml.CommercialType;
import org.openestate.io.daft_ie.xml.Daft;
import org.openestate.io.daft_ie.xml.FeaturesType;
import org.openestate.io.daft_ie.xml.HouseType;
import org.openestate.io.daft_ie.xml.ObjectFactory;
import org.openestate.io.daft_ie.xml.OverseasRentalAdType;
import org.openestate.io.daft_ie.xml.OverseasSaleAdType;
import org.openestate.io.daft_ie.xml.PdfsType;
import org.openestate.io.daft_ie.xml.PhotosType;
import org.openestate.io.daft_ie.xml.PropertyType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class enables you to write Daft.ie-XML-documents.
 */
public class DaftIeWriter extends AbstractXmlWriter<DaftIeDocument,Daft> {

  private static final Logger LOGGER = LoggerFactory.getLogger(DaftIeWriter.class);
  /**
   * One shared factory creates every JAXB element built here, including the lazily created sales
   * and rental containers and the feature, photo and PDF lists.
   */
  private static final ObjectFactory FACTORY = DaftIeUtils.getFactory();

  /**
   * Read by getDescription on every conversion; while false, no energy certificate text is added
   * to ad descriptions.
   */
  private boolean energyCertificateAppendedToDescription = false;
  /**
   * Read by getPhotos and getPdfs, which trim it and return null for a null or blank value, so ads
   * carry no photo or PDF links until a base URL is set.
   */
  private String baseUrl = null;

  /**
   * Create a new writer with default language.
   */
  public DaftIeWriter() {
    this(DaftIeUtils.DEFAULT_LOCALE);
  }

  /**
   * Create a new writer for the provided {@code locale}.
   *
   * @param locale language to use for translations
   */
  public DaftIeWriter(Locale locale) {
    // A null locale falls back to the Daft.ie default, so getOpenEstateLanguage always has a
    // locale for translating titles, descriptions and feature names.
    if (locale == null) locale = DaftIeUtils.DEFAULT_LOCALE;
    setOpenEstateLanguage(locale);
  }

  /**
   * Convert to a renting object.
   *
   * @param estate property data
   * @param agent estate agent
   * @param contact contact person
   * @param errors error messages that occured
   */
  public OverseasRentalAdType convertEstateForRent(EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> errors) {
    // Returns null after recording a message in errors when the estate type or short-term rent
    // period cannot be mapped; convertToXmlObject then skips the estate because the error list is
    // non-empty.
    OverseasRentalAdType overseasRent = FACTORY.createOverseasRentalAdType();
    overseasRent.setAgentId(agent.getId());
    overseasRent.setExternalId(estate.getId());

    /* Immobilien-Typ ermitteln */
    try {
      // The parent path lists the most general classification first, and the getXxxType helpers
      // scan it from the end, so the most specific matching type wins.
      List<OpenEstateType> types = Arrays.asList(estate.getType().getParentPath());
      PropertyType internalType = getPropertyType(types);
      // getPropertyType returns null when no entry in the path is recognised; throwing here sends
      // that case through the same catch block as any other failure while reading the type.
      if (internalType == null) throw new Exception("Unsupported estate type: "+estate.getType()+"!");
      overseasRent.setPropertyType(internalType);
      // Sub-types are only meaningful for their own property type, so the house type is set only
      // for HOUSE and the commercial type only for COMMERCIAL, and both are cleared otherwise.
      if (PropertyType.HOUSE.equals(internalType)) overseasRent.setHouseType(getHouseType(types));
      else overseasRent.setHouseType(null);
      if (PropertyType.COMMERCIAL.equals(internalType)) overseasRent.setCommercialType(getCommercialType(types));
      else overseasRent.setCommercialType(null);
    } catch (Exception ex) {
      LOGGER.warn("Can't set estate-type!");
      LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
      errors.add("Can't set estate-type: "+ex.getLocalizedMessage());
      return null;
    }

    /* Adresse anpassen */
    overseasRent.setCountry(estate.getAddress().getCountry());
    // When the region is blank it falls back to the city, and the city is also always used as the
    // area, so an estate with only a city fills both fields with the same value.
    overseasRent.setRegion(estate.getAddress().getRegion());
    if (StringUtils.isBlank(overseasRent.getRegion())) {
      overseasRent.setRegion(estate.getAddress().getCity());
    }
    overseasRent.setArea(estate.getAddress().getCity());
    // Unpublished addresses reveal only the postal code; published ones become "street, postal
    // code" built from writeStreet.
    if (estate.getAddress().isPublished()) {
      overseasRent.setAddress(estate.getAddress().writeStreet()+", "+estate.getAddress().getPostalCode());
    } else {
      overseasRent.setAddress(estate.getAddress().getPostalCode());
    }

    /* Kontaktdaten anpassen */
    PersonAddressImpl person = (contact!=null) ? contact : agent.getCompany();
    overseasRent.setContactName(person.writePersonFullName());
    if (StringUtils.isBlank(overseasRent.getContactName())) {
      overseasRent.setContactName(agent.getCompany().getCompanyName());
    }
    overseasRent.setMainEmail(person.getPersonMail());
    if (StringUtils.isBlank(overseasRent.getMainEmail())) {
      overseasRent.setMainEmail(agent.getCompany().getCompanyMail());
    }
    overseasRent.setPhone1(person.getPersonPhone());
    if (StringUtils.isBlank(overseasRent.getPhone1())) {
      overseasRent.setPhone1(agent.getCompany().getCompanyPhone());
    }
    overseasRent.setPhone2(person.getPersonMobilePhone());
    if (StringUtils.isBlank(overseasRent.getPhone2())) {
      overseasRent.setPhone2(agent.getCompany().getCompanyMobilePhone());
    }

    /* Preis ausgeben */
    if (OpenEstateAction.RENT.equals(estate.getAction())) {
      overseasRent.setRent(BasicRent.getAsBigInteger(estate));
      // compareTo(...) < 1 treats zero and negative amounts like a missing value. For example, a
      // basic rent of 0 with a net rent of 900 yields 900; if all three rent attributes are
      // missing or not positive, the last one read is kept as is.
      if (overseasRent.getRent() == null || overseasRent.getRent().compareTo(BigInteger.ZERO) < 1) {
        overseasRent.setRent(RentExcludingServiceCharges.getAsBigInteger(estate));
      }
      if (overseasRent.getRent() == null || overseasRent.getRent().compareTo(BigInteger.ZERO) < 1) {
        overseasRent.setRent(RentIncludingServiceCharges.getAsBigInteger(estate));
      }
      overseasRent.setRentCollectionPeriod(OverseasRentalAdType.RentPeriod.MONTHLY);
    } else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
      // Short-term rents use the flat rate, and the collection period comes from RentFlatRatePer
      // rather than being fixed to monthly.
      overseasRent.setRent(RentFlatRate.getAsBigInteger(estate));
      RentFlatRatePer.Option period = RentFlatRatePer.get(estate);
      if (RentFlatRatePer.Option.MONTH.equals(period)) {
        overseasRent.setRentCollectionPeriod(OverseasRentalAdType.RentPeriod.MONTHLY);
      } else if (RentFlatRatePer.Option.WEEK.equals(period)) {
        overseasRent.setRentCollectionPeriod(OverseasRentalAdType.RentPeriod.WEEKLY);
      } else if (period != null) {
        errors.add("Unssupported rent period: "+period+"!");
        return null;
      } else {
        overseasRent.setRentCollectionPeriod(OverseasRentalAdType.RentPeriod.MONTHLY);
      }
    } else if (OpenEstateAction.LEASE.equals(estate.getAction())) {
      overseasRent.setRent(Lease.getAsBigInteger(estate));
      overseasRent.setRentCollectionPeriod(OverseasRentalAdType.RentPeriod.MONTHLY);
    } else if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
      overseasRent.setRent(Lease.getAsBigInteger(estate));
      overseasRent.setRentCollectionPeriod(OverseasRentalAdType.RentPeriod.MONTHLY);
    }

    overseasRent.setBathroomNumber(CountBathrooms.getAsBigInteger(estate));
    overseasRent.setBedroomNumber(CountBedrooms.getAsBigInteger(estate));
    overseasRent.setDescription(getDescription(estate));
    // The appliance flags are always written as false, because no estate attribute is mapped to
    // them.
    overseasRent.setDishwasher(false);
    overseasRent.setDryer(false);
    overseasRent.setMicrowave(false);
    overseasRent.setWashingMachine(false);

    List<Technics.Option> techics = Technics.getAsList(estate);
    // Either the cable/satellite option or the plain cable option is enough to mark cable
    // television.
    overseasRent.setCableTelevision(techics.contains(Technics.Option.CABLE_SAT_TV) || techics.contains(Technics.Option.CABLE_TV));

    Furnished.Option furnished = Furnished.get(estate);
    if (Furnished.Option.YES.equals(furnished)) {
      overseasRent.setFurnished(OverseasRentalAdType.Furnished.FURNISHED);
    } else if (Furnished.Option.NO.equals(furnished)) {
      overseasRent.setFurnished(OverseasRentalAdType.Furnished.UNFURNISHED);
    } else if (Furnished.Option.PARTIAL.equals(furnished)) {
      overseasRent.setFurnished(OverseasRentalAdType.Furnished.FURNISHED);
    } else {
      overseasRent.setFurnished(OverseasRentalAdType.Furnished.EITHER);
    }

    overseasRent.setAvailableFrom(AvailabilityBeginDate.getAsCalendar(estate));
    // The bed count is used as the number of people the rental can house.
    overseasRent.setNumberPeople(CountBeds.getAsBigInteger(estate));
    overseasRent.setFeatures(getFeatures(estate));
    overseasRent.setPhotos(getPhotos(estate));
    return overseasRent;
  }

  /**
   * Convert to a sales object.
   *
   * @param estate property data
   * @param agent estate agent
   * @param contact contact person
   * @param errors error messages that occured
   */
  public OverseasSaleAdType convertEstateForSale(EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> errors) {
    // Mirrors convertEstateForRent for type, address and contact handling, and adds the sale
    // price, energy rating, area, new-development flag and PDF links.
    OverseasSaleAdType overseasSale = FACTORY.createOverseasSaleAdType();
    overseasSale.setAgentId(agent.getId());
    overseasSale.setExternalId(estate.getId());
    overseasSale.setPropertyStatus(OverseasSaleAdType.PropertyStatus.FOR_SALE);

    /* Immobilien-Typ ermitteln */
    try {
      List<OpenEstateType> types = Arrays.asList(estate.getType().getParentPath());
      PropertyType internalType = getPropertyType(types);
      if (internalType == null) throw new Exception("Unsupported estate type: "+estate.getType()+"!");
      overseasSale.setPropertyType(internalType);
      if (PropertyType.HOUSE.equals(internalType)) overseasSale.setHouseType(getHouseType(types));
      else overseasSale.setHouseType(null);
      if (PropertyType.COMMERCIAL.equals(internalType)) overseasSale.setCommercialType(getCommercialType(types));
      else overseasSale.setCommercialType(null);
    } catch (Exception ex) {
      LOGGER.warn("Can't set estate-type!");
      LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
      errors.add("Can't set estate-type: "+ex.getLocalizedMessage());
      return null;
    }

    /* Adresse anpassen */
    overseasSale.setCountry(estate.getAddress().getCountry());
    overseasSale.setRegion(estate.getAddress().getRegion());
    if (StringUtils.isBlank(overseasSale.getRegion())) {
      overseasSale.setRegion(estate.getAddress().getCity());
    }
    overseasSale.setArea(estate.getAddress().getCity());
    if (estate.getAddress().isPublished()) {
      overseasSale.setAddress(estate.getAddress().writeStreet()+", "+estate.getAddress().getPostalCode());
    } else {
      overseasSale.setAddress(estate.getAddress().getPostalCode());
    }

    /* Kontaktdaten anpassen */
    PersonAddressImpl person = (contact!=null) ? contact : agent.getCompany();
    overseasSale.setContactName(person.writePersonFullName());
    if (StringUtils.isBlank(overseasSale.getContactName())) {
      overseasSale.setContactName(agent.getCompany().getCompanyName());
    }
    overseasSale.setMainEmail(person.getPersonMail());
    if (StringUtils.isBlank(overseasSale.getMainEmail())) {
      overseasSale.setMainEmail(agent.getCompany().getCompanyMail());
    }
    overseasSale.setPhone1(person.getPersonPhone());
    if (StringUtils.isBlank(overseasSale.getPhone1())) {
      overseasSale.setPhone1(agent.getCompany().getCompanyPhone());
    }
    overseasSale.setPhone2(person.getPersonMobilePhone());
    if (StringUtils.isBlank(overseasSale.getPhone2())) {
      overseasSale.setPhone2(agent.getCompany().getCompanyMobilePhone());
    }

    /* Preis ausgeben */
    if (estate.isHiddenPrices()) {
      overseasSale.setPrice(BigInteger.ZERO);
      overseasSale.setPriceType(OverseasSaleAdType.PriceType.ON_APPLICATION);
    } else {
      overseasSale.setPrice(PurchasePrice.getAsBigInteger(estate));
      overseasSale.setPriceType(OverseasSaleAdType.PriceType.REGION);
    }

    overseasSale.setBathroomNumber(CountBathrooms.getAsBigInteger(estate));
    overseasSale.setBedroomNumber(CountBedrooms.getAsBigInteger(estate));
    overseasSale.setDescription(getDescription(estate));
    // The energy rating is taken from the climate building standard, translated to the writer's
    // language.
    overseasSale.setEnergyRating(ClimateBuildingStandard.get(estate, getOpenEstateLanguage()));

    // The area falls back through total, plot, residential, commercial, sales and car parking
    // area, in that order, taking the first positive value in square metres. For example, a
    // missing total area and a plot area of 500 give 500. If none is positive, neither square
    // metres nor acres is written.
    BigDecimal squareMetres = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (squareMetres == null || squareMetres.compareTo(BigDecimal.ZERO) < 1) squareMetres = PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (squareMetres == null || squareMetres.compareTo(BigDecimal.ZERO) < 1) squareMetres = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (squareMetres == null || squareMetres.compareTo(BigDecimal.ZERO) < 1) squareMetres = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (squareMetres == null || squareMetres.compareTo(BigDecimal.ZERO) < 1) squareMetres = SalesArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (squareMetres == null || squareMetres.compareTo(BigDecimal.ZERO) < 1) squareMetres = CarParkingArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (squareMetres != null && squareMetres.compareTo(BigDecimal.ZERO) > 0) {
      overseasSale.setSquareMetres(squareMetres);
      // Acres are derived from the same square-metre figure, so both fields always describe the
      // same chosen area.
      overseasSale.setAcres(AreaValue.convert(squareMetres, AreaValue.Unit.SQM, AreaValue.Unit.AC));
    }

    Age.Option age = Age.get(estate);
    // Ages other than new or old building leave the new-development flag unset instead of forcing
    // false.
    if (Age.Option.NEW_BUILDING.equals(age)) {
      overseasSale.setIsNewDevelopment(true);
    } else if (Age.Option.OLD_BUILDING.equals(age)) {
      overseasSale.setIsNewDevelopment(false);
    }

    overseasSale.setFeatures(getFeatures(estate));
    overseasSale.setPhotos(getPhotos(estate));
    overseasSale.setPdfs(getPdfs(estate));
    return overseasSale;
  }

  /**
   * Converts every estate in the agency's estate map. A failure in one estate is logged and the
   * loop moves on, so the returned root holds the ads that converted cleanly. A null agency yields
   * a root with no ads.
   */
  @Override
  protected Daft convertToXmlObject(AgencyImpl agency) {
    Daft xmlRoot = createRoot();

    if (agency == null) {
      LOGGER.warn("No agency was provided!");
      return xmlRoot;
    }

    for (EstateImpl estate : agency.getEstates().values()) {
      try {
        // A fresh error list per estate keeps one estate's problems from suppressing the next
        // estate's ad.
        List<String> errors = new ArrayList<>();
        String agentContactId = estate.getContactId();
        // A contact id that is not in the agency's contact map gives a null contact, which makes
        // the converters fall back to the agent's company.
        AgentContactImpl agentContact = agency.getContacts().containsKey(agentContactId) ? agency.getContacts().get(agentContactId) : null;

        if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
          OverseasSaleAdType xmlEstate = convertEstateForSale(estate, agency.getAgent(), agentContact, errors);
          if (!errors.isEmpty()) {
            putErrors(estate.getId(), errors);
            continue;
          }
          // The sales container is created only when the first sale ad is added, so a root without
          // sale ads has no sales element at all; the rental container below follows the same
          // rule.
          if (xmlRoot.getOverseasSales()==null) xmlRoot.setOverseasSales(FACTORY.createDaftOverseasSales());
          xmlRoot.getOverseasSales().getOverseasSaleAd().add(xmlEstate);
        } else if (OpenEstateAction.RENT.equals(estate.getAction()) ||
            OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction()) ||
            OpenEstateAction.LEASE.equals(estate.getAction()) ||
            OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
          OverseasRentalAdType xmlEstate = convertEstateForRent(estate, agency.getAgent(), agentContact, errors);
          if (!errors.isEmpty()) {
            putErrors(estate.getId(), errors);
            continue;
          }
          if (xmlRoot.getOverseasRental()==null) xmlRoot.setOverseasRental(FACTORY.createDaftOverseasRental());
          xmlRoot.getOverseasRental().getOverseasRentalAd().add(xmlEstate);
        } else {
          // Actions outside purchase and the four rental kinds are recorded as an error for the
          // estate and produce no ad.
          LOGGER.warn("Unsupported action '"+estate.getAction()+"' for property '"+estate.getId()+"'!");
          putError(estate.getId(), "Unsupported property action '"+estate.getAction()+"'!");
        }
      } catch (Exception ex) {
        // Exceptions thrown during conversion are only logged here and are not added through
        // putError.
        LOGGER.error("Fehler beim Parsen der Immobilie!");
        LOGGER.error("> "+ex.getLocalizedMessage(), ex);
      }
    }

    return xmlRoot;
  }

  /**
   * Same per-estate flow as the agency variant, but it reads from a transfer, and only its estates
   * to save become ads.
   */
  @Override
  protected Daft convertToXmlObject(TransferImpl transfer) {
    Daft xmlRoot = createRoot();

    if (transfer == null) {
      LOGGER.warn("No transfer was provided!");
      return xmlRoot;
    }
    // Only the first agency of the transfer is converted; any further agencies are not read.
    TransferAgencyImpl agency = transfer.getAgencies().iterator().next();
    if (agency == null) {
      LOGGER.warn("No agency was provided!");
      return xmlRoot;
    }

    // Only estates listed by getEstatesToSave are written; the transfer's other estates produce no
    // ad.
    for (EstateImpl estate : agency.getEstatesToSave()) {
      try {
        List<String> errors = new ArrayList<>();
        String agentContactId = estate.getContactId();
        AgentContactImpl agentContact = agency.getContacts().containsKey(agentContactId) ? agency.getContacts().get(agentContactId) : null;

        if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
          OverseasSaleAdType xmlEstate = convertEstateForSale(estate, agency.getAgent(), agentContact, errors);
          if (!errors.isEmpty()) {
            putErrors(estate.getId(), errors);
            continue;
          }
          if (xmlRoot.getOverseasSales()==null) xmlRoot.setOverseasSales(FACTORY.createDaftOverseasSales());
          xmlRoot.getOverseasSales().getOverseasSaleAd().add(xmlEstate);
        } else if (OpenEstateAction.RENT.equals(estate.getAction()) ||
            OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction()) ||
            OpenEstateAction.LEASE.equals(estate.getAction()) ||
            OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
          OverseasRentalAdType xmlEstate = convertEstateForRent(estate, agency.getAgent(), agentContact, errors);
          if (!errors.isEmpty()) {
            putErrors(estate.getId(), errors);
            continue;
          }
          if (xmlRoot.getOverseasRental()==null) xmlRoot.setOverseasRental(FACTORY.createDaftOverseasRental());
          xmlRoot.getOverseasRental().getOverseasRentalAd().add(xmlEstate);
        } else {
          LOGGER.warn("Unsupported action '"+estate.getAction()+"' for property '"+estate.getId()+"'!");
          putError(estate.getId(), "Unsupported property action '"+estate.getAction()+"'!");
        }
      } catch (Exception ex) {
        LOGGER.error("Fehler beim Parsen der Immobilie!");
        LOGGER.error("> "+ex.getLocalizedMessage(), ex);
      }
    }

    return xmlRoot;
  }

  @Override
  protected DaftIeDocument createXmlDocument(Daft xmlRoot) throws ParserConfigurationException, JAXBException {
    // The root must already be filled by one of the convertToXmlObject methods; this call only
    // wraps it into a document.
    return DaftIeDocument.newDocument(xmlRoot);
  }

  /**
   * Return a new root object prefilled with meta data.
   */
  protected Daft createRoot() {
    // Every root, including one returned early for a null agency or transfer, carries the Daft.ie
    // format version in readable form.
    Daft root = FACTORY.createDaft();
    root.setVersion(DaftIeUtils.VERSION.toReadableVersion());
    return root;
  }

  /**
   * Return the base URL which is prepended to document resources.
   */
  public String getBaseUrl() {
    return baseUrl;
  }

  /**
   * Get the type of commercial property.
   *
   * @param types
   *        list of property classifications,
   *        higher level classifications are coming first
   */
  protected CommercialType getCommercialType(List<OpenEstateType> types) {
    // Scans from the most specific classification upwards; hospitality maps to hotel, commercial
    // ground and agriculture map to land, and anything else defaults to shop.
    for (int i=types.size()-1; i>=0; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.HOSPITALITY_INDUSTRY.equals(type)) return CommercialType.HOTEL;
      if (OpenEstateType.COMMERCIAL_GROUND.equals(type)) return CommercialType.LAND;
      if (OpenEstateType.GENERAL_AGRICULTURE.equals(type)) return CommercialType.LAND;
    }
    return CommercialType.SHOP;
  }

  /**
   * Return a description of the property.
   *
   * @param estate property data
   */
  protected String getDescription(EstateImpl estate) {
    // The order of this array is the order in which the texts appear in the description, after the
    // title.
    OpenEstateAttrib[] attribs = new OpenEstateAttrib[] {
        OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,
        OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION,
        OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION,
        OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION
    };
    StringBuilder buffer = new StringBuilder();

    String title = estate.getTitle(getOpenEstateLanguage());
    // Blank titles and texts are skipped entirely, so no separator is written for them.
    if (!StringUtils.isBlank(title)) buffer.append(title);

    for (OpenEstateAttrib attr : attribs) {
      // Each listed attribute is read as a complex string and formatted in the writer's language.
      ComplexStringAttrib attrValue = (ComplexStringAttrib) estate.getAttribute(attr);
      if (attrValue!=null) {
        String description = attrValue.getFormattedValue(getOpenEstateLanguage());
        if (!StringUtils.isBlank(description)) {
          // A separator line framed by blank lines is added only when something already precedes
          // the text. For example, a title and one location text give "title, separator,
          // location", while a location text alone is written without a separator.
          if (buffer.length()>0) buffer.append(System.lineSeparator())
            .append(System.lineSeparator())
            .append("------------------------------------")
            .append(System.lineSeparator())
            .append(System.lineSeparator());
          buffer.append(description.trim());
        }
      }
    }

    /* beschreibung mit energie-z. */
    if (isEnergyCertificateAppendedToDescription()) {
      // The certificate text is built with the XML line separator and is added with the same
      // separator, but only when it is not null.
      String zertificate = OpenEstateUtils.writeEnergyCertificate(estate, getOpenEstateLanguage(), getXmlLineSeparator());
      if (zertificate!=null) {
        buffer.append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("------------------------------------")
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append(zertificate);
      }
    }

    /* prüfen & zurückliefern */
    return OpenEstateUtils.serializeString(buffer.toString(), getXmlLineSeparator());
  }

  /**
   * Return the property features.
   *
   * @param estate property data
   */
  protected FeaturesType getFeatures(EstateImpl estate) {
    // The order of this array decides which features survive the limit of ten applied below.
    OpenEstateAttrib[] attribs = new OpenEstateAttrib[] {
        OpenEstateAttrib.FEATURES_AIR_CONDITIONED,
        OpenEstateAttrib.FEATURES_BARRIER_FREE,
        OpenEstateAttrib.FEATURES_APPLICABILITY,
        OpenEstateAttrib.FEATURES_BASEMENT,
        OpenEstateAttrib.FEATURES_TECHNICS,
        OpenEstateAttrib.FEATURES_TYPE_OF_HEATING,
        OpenEstateAttrib.FEATURES_FIREPLACE,
        OpenEstateAttrib.FEATURES_KITCHEN,
        OpenEstateAttrib.FEATURES_BATHROOM,
        OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS,
        OpenEstateAttrib.FEATURES_GARDEN_USE,
        OpenEstateAttrib.FEATURES_CONSERVATORY,
        OpenEstateAttrib.FEATURES_SWIMMING_POOL,
        OpenEstateAttrib.FEATURES_BALCONY_TERRACE,
        OpenEstateAttrib.FEATURES_LIFT,
        OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES,
        OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR,
        OpenEstateAttrib.FEATURES_GLAZING,
        OpenEstateAttrib.FEATURES_CHIMNEY_PORT,
        OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS,
        OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR,
        OpenEstateAttrib.FEATURES_LIFTING_PLATFORM,
        OpenEstateAttrib.FEATURES_RAMP,
        OpenEstateAttrib.FEATURES_CRANE,
        OpenEstateAttrib.FEATURES_PIT,
        OpenEstateAttrib.FEATURES_OIL_SEPARATOR,
        OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA,
        OpenEstateAttrib.FEATURES_COMMERCIAL_SERVICES,
        OpenEstateAttrib.FEATURES_ATTACHED_GASTRONOMY,
        OpenEstateAttrib.FEATURES_WELLNESS_AREA,
        OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION,
        OpenEstateAttrib.FEATURES_SPORTS_FACILITIES,
        OpenEstateAttrib.FEATURES_BOWLING,
        OpenEstateAttrib.FEATURES_NINEPINS_ALLEY,
        OpenEstateAttrib.FEATURES_SAUNA,
        OpenEstateAttrib.FEATURES_SOLARIUM,
        OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY,
        OpenEstateAttrib.FEATURES_BUILDING_STYLE
    };
    List<String> items = new ArrayList<>();

    for (OpenEstateAttrib attr : attribs) {
      AbstractAttribImpl attrValue = estate.getAttribute(attr);
      if (attrValue==null) continue;

      // A true boolean attribute contributes its own translated attribute name, a simple enum
      // contributes its chosen option's translation, and a complex enum contributes one
      // translation per selected option.
      if (attrValue instanceof SimpleBooleanAttrib) {
        SimpleBooleanAttrib booleanAttr = (SimpleBooleanAttrib) attrValue;
        if (Boolean.TRUE.equals(booleanAttr.getValue())) {
          String feature = attr.getTranslation(getOpenEstateLanguage());
          if (!StringUtils.isBlank(feature)) items.add(feature);
        }

      } else if (attrValue instanceof SimpleEnumAttrib) {
        SimpleEnumAttrib enumAttr = (SimpleEnumAttrib) attrValue;
        Enum<?> enumValue = enumAttr.getValue();
        if (enumValue!=null) {
          String feature = enumAttr.getOptionTranslation(enumValue, getOpenEstateLanguage());
          if (!StringUtils.isBlank(feature)) items.add(feature);
        }

      } else if (attrValue instanceof ComplexEnumAttrib) {
        ComplexEnumAttrib enumAttr = (ComplexEnumAttrib) attrValue;
        Enum<?>[] enumValues = enumAttr.getValue();
        if (!ArrayUtils.isEmpty(enumValues)) {
          for (Enum<?> enumValue : enumValues) {
            String feature = enumAttr.getOptionTranslation(enumValue, getOpenEstateLanguage());
            if (!StringUtils.isBlank(feature)) items.add(feature);
          }
        }

      } else {
        // Attributes of any other kind are logged and contribute nothing.
        LOGGER.warn("Can't read feature from attribute!");
        LOGGER.warn("> attrib : "+attr.getGroup()+" / "+attr);
        LOGGER.warn("> type   : "+attr.getClass().getName());
      }
    }

    // Returns null rather than an empty element when no non-blank feature was found.
    FeaturesType features = null;
    if (!items.isEmpty()) {
      for (String item : items) {
        if (StringUtils.isBlank(item)) continue;
        if (features==null) features = FACTORY.createFeaturesType();
        features.getFeature().add(item.trim());
        /* Maximal 10 Merkmale zurückliefern */
        if (features.getFeature().size()>=10) return features;
      }
    }
    return features;
  }

  /**
   * Get the type of house.
   *
   * @param types
   *        list of property classifications,
   *        higher level classifications are coming first
   */
  protected HouseType getHouseType(List<OpenEstateType> types) {
    // Scans from the most specific classification; end-of-terrace, semi-detached, terraced and
    // townhouse are recognised, and any other house is treated as detached.
    for (int i=types.size()-1; i>=0; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.TERRACED_HOUSE_TAIL.equals(type)) return HouseType.END_OF_TERRACE;
      if (OpenEstateType.SEMIDETACHED_HOUSE.equals(type)) return HouseType.SEMI_DETACHED;
      if (OpenEstateType.TERRACED_HOUSE.equals(type)) return HouseType.TERRACED;
      if (OpenEstateType.TOWN_HOUSE.equals(type)) return HouseType.TOWNHOUSE;
    }
    return HouseType.DETACHED;
  }

  /**
   * Return links to PDF resources.
   *
   * @param estate property data
   */
  protected PdfsType getPdfs(EstateImpl estate) {
    // PDF links are absolute URLs resolved against the trimmed base URL, so without a base URL
    // there are no links at all.
    String baseUrl = StringUtils.trimToNull(getBaseUrl());
    if (baseUrl==null) return null;

    PdfsType pdfs = null;
    for (EstateAttachmentImpl attach : estate.getAttachments()) {
      // Null attachments, non-PDF attachments and attachments that cannot be resolved to a URL are
      // skipped, so none of them counts toward the limit of three.
      if (attach==null || !attach.isMimeType("application/pdf")) continue;

      URI pdfUri = attach.getAbsoluteUrl(baseUrl);
      if (pdfUri==null) continue;

      if (pdfs==null) pdfs = FACTORY.createPdfsType();
      pdfs.getPdf().add(pdfUri);
      // The loop stops once three PDFs are collected, and the rest of the attachments are ignored.
      // If none qualifies, null is returned.
      if (pdfs.getPdf().size()>=3) break;
    }
    return pdfs;
  }

  /**
   * Return links to image resources.
   *
   * @param estate property data
   */
  protected PhotosType getPhotos(EstateImpl estate) {
    String baseUrl = StringUtils.trimToNull(getBaseUrl());
    if (baseUrl==null) return null;

    // Unlike getPdfs, this method has no upper limit: every image attachment that resolves to a
    // URL is added in attachment order, and null is returned when none qualifies.
    PhotosType photos = null;
    for (EstateAttachmentImpl attach : estate.getAttachments()) {
      if (attach==null || !attach.isImageType()) continue;

      URI imageUri = attach.getAbsoluteUrl(baseUrl);
      if (imageUri==null) continue;

      if (photos==null) photos = FACTORY.createPhotosType();
      photos.getPhoto().add(imageUri);
    }
    return photos;
  }

  /**
   * Get the type of property.
   *
   * @param types
   *        list of property classifications,
   *        higher level classifications are coming first
   */
  protected PropertyType getPropertyType(List<OpenEstateType> types) {
    // Scans from the most specific classification, so a more specific match replaces a more
    // general one. Given the list [GENERAL_RESIDENCE, BUNGALOW], BUNGALOW is checked first and
    // wins over HOUSE. A null result makes the converters reject the estate.
    for (int i=types.size()-1; i>=0; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.RESIDENCE.equals(type)) return PropertyType.APARTMENT;
      if (OpenEstateType.BUNGALOW.equals(type)) return PropertyType.BUNGALOW;
      if (OpenEstateType.COMMERCIAL_GROUND.equals(type)) return PropertyType.COMMERCIAL;
      if (OpenEstateType.GENERAL_AGRICULTURE.equals(type)) return PropertyType.COMMERCIAL;
      if (OpenEstateType.GENERAL_COMMERCIAL.equals(type)) return PropertyType.COMMERCIAL;
      if (OpenEstateType.DUPLEX_HOUSE.equals(type)) return PropertyType.DUPLEX;
      if (OpenEstateType.TWO_FAMILY_HOUSE.equals(type)) return PropertyType.DUPLEX;
      if (OpenEstateType.HOUSE.equals(type)) return PropertyType.HOUSE;
      if (OpenEstateType.GENERAL_RESIDENCE.equals(type)) return PropertyType.HOUSE;
      if (OpenEstateType.GENERAL_PIECE_OF_LAND.equals(type)) return PropertyType.SITE;
    }
    return null;
  }

  /**
   * Whether the energy certificate is appended to the property
   * description.
   */
  public boolean isEnergyCertificateAppendedToDescription() {
    return energyCertificateAppendedToDescription;
  }

  /**
   * Set the base URL which is prepended to document resources.
   *
   * @param baseUrl URL, for example https://www.example.com
   */
  public void setBaseUrl(String baseUrl) {
    // The value is stored as given; trimming and the blank check happen on each read in getPhotos
    // and getPdfs.
    this.baseUrl = baseUrl;
  }

  /**
   * Whether the energy certificate should be appended to the
   * property description.
   *
   * @param flag set to {@code true} to append the certificate
   */
  public void setEnergyCertificateAppendedToDescription(boolean flag) {
    // Takes effect for descriptions built after the call, because getDescription reads the flag on
    // every conversion.
    this.energyCertificateAppendedToDescription = flag;
  }

}
