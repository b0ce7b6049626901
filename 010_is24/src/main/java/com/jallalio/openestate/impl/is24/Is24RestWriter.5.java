package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.administration.Usage;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.utils.AbstractConverter;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.CountryCode;
import org.openestate.is24.restapi.xml.common.CountryRegion;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.RealEstateState;
import org.openestate.is24.restapi.xml.common.Wgs84Address;
import org.openestate.is24.restapi.xml.common.Wgs84Coordinate;
import org.openestate.is24.restapi.xml.realestates.ApartmentBuy;
import org.openestate.is24.restapi.xml.realestates.ApartmentRent;
import org.openestate.is24.restapi.xml.realestates.AssistedLiving;
import org.openestate.is24.restapi.xml.realestates.CompulsoryAuction;
import org.openestate.is24.restapi.xml.realestates.FlatShareRoom;
import org.openestate.is24.restapi.xml.realestates.GarageBuy;
import org.openestate.is24.restapi.xml.realestates.GarageRent;
import org.openestate.is24.restapi.xml.realestates.Gastronomy;
import org.openestate.is24.restapi.xml.realestates.HouseBuy;
import org.openestate.is24.restapi.xml.realestates.HouseRent;
import org.openestate.is24.restapi.xml.realestates.HouseType;
import org.openestate.is24.restapi.xml.realestates.Industry;
import org.openestate.is24.restapi.xml.realestates.Investment;
import org.openestate.is24.restapi.xml.realestates.LivingBuySite;
import org.openestate.is24.restapi.xml.realestates.LivingRentSite;
import org.openestate.is24.restapi.xml.realestates.Office;
import org.openestate.is24.restapi.xml.realestates.RealEstate;
import org.openestate.is24.restapi.xml.realestates.SeniorCare;
import org.openestate.is24.restapi.xml.realestates.ShortTermAccommodation;
import org.openestate.is24.restapi.xml.realestates.SpecialPurpose;
import org.openestate.is24.restapi.xml.realestates.Store;
import org.openestate.is24.restapi.xml.realestates.TradeSite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Is24RestWriter extends AbstractConverter {

  private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestWriter.class);

  /**
   * Writes the general data of the exposé.
   *
   * @param realestate the exposé, which must be written
   * @param errors receives messages about unsupported or missing data
   * @return the written real estate, or null if any message was collected
   */
  public RealEstate writeEstate(EstateImpl realestate, List<String> errors) {

    ObjectFactory commonFactory = new ObjectFactory();
    org.openestate.is24.restapi.xml.realestates.ObjectFactory realestateFactory = new org.openestate.is24.restapi.xml.realestates.ObjectFactory();

    OpenEstateAction action = realestate.getAction();
    // Action and type are required to choose a schema type, so a missing value throws an exception
    // instead of being collected as an error message.
    if (action == null) throw new IllegalArgumentException("unbekannte Vermarktungsart!");
    OpenEstateType type = realestate.getType();
    if (type == null) throw new IllegalArgumentException("unbekannte Immobilienart!");
    List<OpenEstateType> path = Arrays.asList(type.getParentPath());
    List<Usage.Option> usage = Usage.getAsList(realestate);

    // decide which object must be used
    Object estate = null;
    // The order of these branches decides the schema type. An investment purchase of a general
    // commercial or residential type is checked first, so it never reaches the residence, house or
    // commercial branches below.
    if (usage.contains(Usage.Option.INVESTMENT) && OpenEstateAction.PURCHASE.equals(action) && (path.contains(OpenEstateType.GENERAL_COMMERCIAL) || path.contains(OpenEstateType.GENERAL_RESIDENCE))) {
      estate = realestateFactory.createInvestment();
    } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
      // A short-term rent of a non-residential type leaves estate null, and the method returns
      // through the unsupported-type error below.
      if (path.contains(OpenEstateType.GENERAL_RESIDENCE)) estate = realestateFactory.createShortTermAccommodation();
    } else if (OpenEstateAction.AUCTION.equals(action)) {
      estate = realestateFactory.createCompulsoryAuction();
    } else if (OpenEstateAction.RENT.equals(action) && path.contains(OpenEstateType.APARTMENT_SHARE)) {
      estate = realestateFactory.createFlatShareRoom();
    } else if (path.contains(OpenEstateType.RESIDENCE) || path.contains(OpenEstateType.ROOM)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createApartmentBuy();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createApartmentRent();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createApartmentRent();
      }
    } else if (path.contains(OpenEstateType.HOUSE)) {
      if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createHouseRent();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createHouseRent();
      } else if (OpenEstateAction.PURCHASE.equals(action)) {
        // Only a plot area above zero square metres makes this a HouseBuy. A missing plot area, or
        // one of zero or less, gives a HouseType instead.
        BigDecimal pa = PlotArea.getAsBigDecimal(realestate, AreaValue.Unit.SQM);
        if (pa != null && pa.compareTo(BigDecimal.ZERO) > 0) {
          estate = realestateFactory.createHouseBuy();
        } else {
          estate = realestateFactory.createHouseType();
        }
      }
    } else if (path.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
      // The commercial usage check and the commercial, industrial and agricultural ground types
      // all map to a TradeSite, whatever the action. Only the remaining land types depend on the
      // action.
      if (usage.contains(Usage.Option.COMMERCIAL)) {
        estate = realestateFactory.createTradeSite();
      } else if (path.contains(OpenEstateType.COMMERCIAL_GROUND)) {
        estate = realestateFactory.createTradeSite();
      } else if (path.contains(OpenEstateType.INDUSTRIAL_GROUND)) {
        estate = realestateFactory.createTradeSite();
      } else if (path.contains(OpenEstateType.AGRICULTURAL_FORESTRY_GROUND)) {
        estate = realestateFactory.createTradeSite();
      } else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
        estate = realestateFactory.createLivingBuySite();
      } else if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createLivingBuySite();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createLivingRentSite();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createLivingRentSite();
      }
    } else if (path.contains(OpenEstateType.OFFICE_SURGERY) || path.contains(OpenEstateType.OFFICE_COMMERCIAL_BUILDING)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createOffice();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createOffice();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createOffice();
      }
    } else if (path.contains(OpenEstateType.RETAIL)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createStore();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createStore();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createStore();
      }
    } else if (path.contains(OpenEstateType.GASTRONOMY) || path.contains(OpenEstateType.HOSPITALITY_INDUSTRY)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createGastronomy();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createGastronomy();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createGastronomy();
      }
    } else if (path.contains(OpenEstateType.PRODUCTION) || path.contains(OpenEstateType.HALL_WAREHOUSE)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createIndustry();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createIndustry();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createIndustry();
      }
    } else if (path.contains(OpenEstateType.GENERAL_COMMERCIAL) || path.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createSpecialPurpose();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createSpecialPurpose();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createSpecialPurpose();
      }
    } else if (path.contains(OpenEstateType.GENERAL_PARKING)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createGarageBuy();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createGarageRent();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createGarageRent();
      }
    } else {
      // Types that match no branch above are written as an Investment, but only for a purchase.
      // Any other action leaves estate null and is reported as unsupported.
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createInvestment();
      }
    }

    // No schema type fits this combination of type and action. The method stops here with a single
    // message and does not go on to check any other fields.
    if (estate == null) {
      LOGGER.warn("kein xml-schema gefunden für immobilie #" + realestate.getId() + " / " + type + " / " + action);
      errors.add("Von IS24-REST-XML nicht unterstützt: " + type + " / " + action);
      return null;
    }

    // external id
    ((RealEstate) estate).setExternalId(realestate.getId());
    // The external id is copied without trimming. A blank id is recorded as an error but is still
    // set on the object.
    if (StringUtils.isBlank(((RealEstate) estate).getExternalId())) {
      errors.add("IS24-Pflichtfeld 'ExternalId' nicht angegeben!");
    }

    // group number
    String tmpId = StringUtils.trimToNull(realestate.getGroupId());
    if (tmpId != null) {
      try {
        tmpId = Long.valueOf(tmpId).toString();
      } catch (NumberFormatException e) {
        // Group ids that do not parse as a long are replaced by the absolute value of their hash
        // code. Math.abs(Integer.MIN_VALUE) stays negative, so that one value is shifted up by one
        // first, which keeps the result non-negative.
        int hashcode = tmpId.hashCode();
        if (hashcode == Integer.MIN_VALUE) hashcode++;
        tmpId = String.valueOf(Math.abs(hashcode));
      }
      // Cuts the text to at most ten digits before Integer.valueOf. A long such as 12345678901
      // becomes 1234567890. A ten-digit value above 2147483647 still makes Integer.valueOf throw
      // NumberFormatException, and nothing in this method catches it.
      if (tmpId.length() > 10) tmpId = tmpId.substring(0, 10);
      ((RealEstate) estate).setGroupNumber(Integer.valueOf(tmpId));
    }

    // contact
    tmpId = StringUtils.trimToNull(realestate.getContactId());
    if (tmpId != null) {
      RealEstate.Contact contact = realestateFactory.createRealEstateContact();
      contact.setExternalId(tmpId);
      ((RealEstate) estate).setContact(contact);
    }

    // address
    Wgs84Address address = commonFactory.createWgs84Address();
    address.setCity(StringUtils.trimToNull(realestate.getAddress().getCity()));
    address.setPostcode(StringUtils.trimToNull(realestate.getAddress().getPostalCode()));
    address.setQuarter(StringUtils.trimToNull(realestate.getAddress().getDistrict()));
    address.setStreet(StringUtils.trimToNull(realestate.getAddress().getStreet()));
    tmpId = StringUtils.trimToNull(realestate.getAddress().getStreetNr());
    // A house number is always written. It is "0" when none is given, and the precise flag is set
    // only when a real number exists and the address is published.
    address.setHouseNumber(tmpId != null ? tmpId : "0");
    // Precise house number and showAddress both follow the published flag of the address, so an
    // unpublished address is still sent but marked as not shown.
    address.setPreciseHouseNumber(realestate.getAddress().isPublished() && tmpId != null);
    if (realestate.getAddress().getLatitude() != null && realestate.getAddress().getLongitude() != null) {
      Wgs84Coordinate coordinate = commonFactory.createWgs84Coordinate();
      coordinate.setLatitude(realestate.getAddress().getLatitude());
      coordinate.setLongitude(realestate.getAddress().getLongitude());
      address.setWgs84Coordinate(coordinate);
    }
    CountryCode country = null;
    try {
      tmpId = StringUtils.trimToNull(realestate.getAddress().getCountry());
      // The country is turned into an ISO-3 code and looked up among the CountryCode constants.
      // Any failure in this step is logged and does not abort the export; the country then falls
      // back to DEU.
      if (tmpId != null) tmpId = OpenEstateUtils.convertToIso3Country(tmpId);
      if (tmpId != null) country = CountryCode.valueOf(tmpId.toUpperCase());
    } catch (Exception ex) {
      LOGGER.warn("Can't read country code '" + realestate.getAddress().getCountry() + "'!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
    if (country == null) country = CountryCode.DEU;
    // The international country region is only set for countries other than DEU. A German address
    // carries no country element.
    if (!CountryCode.DEU.equals(country)) {
      CountryRegion countryRegion = commonFactory.createCountryRegion();
      countryRegion.setCountry(country);
      address.setInternationalCountryRegion(countryRegion);
    }
    if (StringUtils.isBlank(address.getPostcode())) {
      errors.add("IS24-Pflichtfeld 'Postcode' nicht angegeben!");
    }
    if (StringUtils.isBlank(address.getCity())) {
      errors.add("IS24-Pflichtfeld 'City' nicht angegeben!");
    }
    ((RealEstate) estate).setAddress(address);
    ((RealEstate) estate).setShowAddress(realestate.getAddress().isPublished());

    // detailed description
    ((RealEstate) estate).setDescriptionNote(StringUtils.trimToNull(getText(DetailledDescription.get(realestate, getOpenEstateLanguage()))));

    // feature description
    ((RealEstate) estate).setFurnishingNote(StringUtils.trimToNull(getText(FeatureDescription.get(realestate, getOpenEstateLanguage()))));

    // location description
    ((RealEstate) estate).setLocationNote(StringUtils.trimToNull(getText(LocationDescription.get(realestate, getOpenEstateLanguage()))));

    // other description
    List<String> tmpDescr = new ArrayList<>();
    for (OpenEstateAttrib key : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {
      // These description attributes are either written to their own fields above or are not
      // exported at all, so they are left out of the other note.
      if (OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_KEYWORDS.equals(key)) continue;
      AbstractAttribImpl attrib = realestate.getAttribute(key);
      if (attrib == null) continue;
      String t = StringUtils.trimToNull(attrib.getFormattedValue(getOpenEstateLanguage()));
      if (t == null) continue;
      tmpDescr.add(t);
    }
    if (!tmpDescr.isEmpty()) {
      ((RealEstate) estate).setOtherNote(getText(StringUtils.join(tmpDescr, StringUtils.repeat(System.lineSeparator(), 3))));
    }

    // turn realestate into live mode
    ((RealEstate) estate).setRealEstateState(RealEstateState.ACTIVE);

    // publish channels
    PublishChannels channels = getEstatePublishChannels(realestate);
    // When no publish channels are returned, the field is left unset.
    if (channels != null) {
      ((RealEstate) estate).setPublishChannels(channels);
    }

    // title
    tmpId = StringUtils.trimToNull(realestate.getTitle(getOpenEstateLanguage()));
    ((RealEstate) estate).setTitle(tmpId != null ? tmpId : realestate.getFallbackTitle(getOpenEstateLanguage()));
    // The title falls back to the generated fallback title. The error is added only when that
    // fallback is blank as well.
    if (StringUtils.isBlank(((RealEstate) estate).getTitle())) {
      errors.add("IS24-Pflichtfeld 'Title' nicht angegeben!");
    }

    // detailed realestate values
    if (estate instanceof ApartmentBuy) {
      writeEstate(realestate, (ApartmentBuy) estate, path, errors);
    } else if (estate instanceof ApartmentRent) {
      writeEstate(realestate, (ApartmentRent) estate, path, errors);
    } else if (estate instanceof AssistedLiving) {
      writeEstate(realestate, (AssistedLiving) estate, path, errors);
    } else if (estate instanceof CompulsoryAuction) {
      writeEstate(realestate, (CompulsoryAuction) estate, path, errors);
    } else if (estate instanceof FlatShareRoom) {
      writeEstate(realestate, (FlatShareRoom) estate, path, errors);
    } else if (estate instanceof GarageBuy) {
      writeEstate(realestate, (GarageBuy) estate, path, errors);
    } else if (estate instanceof GarageRent) {
      writeEstate(realestate, (GarageRent) estate, path, errors);
    } else if (estate instanceof Gastronomy) {
      writeEstate(realestate, (Gastronomy) estate, path, errors);
    } else if (estate instanceof HouseBuy) {
      writeEstate(realestate, (HouseBuy) estate, path, errors);
    } else if (estate instanceof HouseRent) {
      writeEstate(realestate, (HouseRent) estate, path, errors);
    } else if (estate instanceof HouseType) {
      writeEstate(realestate, (HouseType) estate, path, errors);
    } else if (estate instanceof Industry) {
      writeEstate(realestate, (Industry) estate, path, errors);
    } else if (estate instanceof Investment) {
      writeEstate(realestate, (Investment) estate, path, errors);
    } else if (estate instanceof LivingBuySite) {
      writeEstate(realestate, (LivingBuySite) estate, path, errors);
    } else if (estate instanceof LivingRentSite) {
      writeEstate(realestate, (LivingRentSite) estate, path, errors);
    } else if (estate instanceof Office) {
      writeEstate(realestate, (Office) estate, path, errors);
    } else if (estate instanceof SeniorCare) {
      writeEstate(realestate, (SeniorCare) estate, path, errors);
    } else if (estate instanceof ShortTermAccommodation) {
      writeEstate(realestate, (ShortTermAccommodation) estate, path, errors);
    } else if (estate instanceof SpecialPurpose) {
      writeEstate(realestate, (SpecialPurpose) estate, path, errors);
    } else if (estate instanceof Store) {
      writeEstate(realestate, (Store) estate, path, errors);
    } else if (estate instanceof TradeSite) {
      writeEstate(realestate, (TradeSite) estate, path, errors);
    }

    // Returns null whenever the error list is non-empty, including messages that were already in
    // the list when the caller passed it in. The object is still built in full, so the caller sees
    // every collected message at once.
    return errors.isEmpty() ? (RealEstate) estate : null;
  }
}
