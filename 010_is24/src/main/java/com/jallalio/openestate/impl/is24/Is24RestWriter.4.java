package com.jallalio.openestate.impl.is24;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import com.jallalio.openestate.impl.utils.AbstractConverter;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.Address;
import org.openestate.is24.restapi.xml.common.Attachment;
import org.openestate.is24.restapi.xml.common.CountryCode;
import org.openestate.is24.restapi.xml.common.CountryRegion;
import org.openestate.is24.restapi.xml.common.Link;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.common.PDFDocument;
import org.openestate.is24.restapi.xml.common.Picture;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.common.SalutationType;
import org.openestate.is24.restapi.xml.common.SiteDevelopmentType;
import org.openestate.is24.restapi.xml.common.SpecialPurposeType;
import org.openestate.is24.restapi.xml.common.StoreType;
import org.openestate.is24.restapi.xml.common.StreamingVideo;
import org.openestate.is24.restapi.xml.common.SupplyType;
import org.openestate.is24.restapi.xml.common.TvConnectionType;
import org.openestate.is24.restapi.xml.common.UtilizationTradeSite;
import org.openestate.is24.restapi.xml.common.YesNoNotApplicableType;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Is24RestWriter extends AbstractConverter {

  private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestWriter.class);

  protected SiteDevelopmentType getEstateSiteDevelopmentType(EstateImpl estate) {
    final Development.Option dev = Development.get(estate);
    if (Development.Option.PARTIALLY.equals(dev)) {
      return SiteDevelopmentType.DEVELOPED_PARTIALLY;
    } else if (Development.Option.UNDEVELOPED.equals(dev)) {
      return SiteDevelopmentType.NOT_DEVELOPED;
    } else if (Development.Option.COMPLETELY.equals(dev)) {
      return SiteDevelopmentType.DEVELOPED;
    } else {
      return SiteDevelopmentType.NO_INFORMATION;
    }
  }

  protected SpecialPurposeType getEstateSpecialPurposeType(EstateImpl estate, List<OpenEstateType> types) {
    // the last matching type in the list wins
    for (int i = types.size()-1; i > -1; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.FARM.equals(type)) {
        return SpecialPurposeType.FARM;
      } else if (OpenEstateType.LEISURE_SPORTS_FACILITY.equals(type)) {
        return SpecialPurposeType.LEISURE_FACILITY;
      } else if (OpenEstateType.GENERAL_COMMERCIAL.equals(type)) {
        return SpecialPurposeType.INDUSTRIAL_AREA;
      } else if (OpenEstateType.RIDING_ESTATE.equals(type)) {
        return SpecialPurposeType.HORSE_FARM;
      } else if (OpenEstateType.VINICULTURE.equals(type)) {
        return SpecialPurposeType.VINEYARD;
      } else if (OpenEstateType.WORKSHOP.equals(type)) {
        return SpecialPurposeType.REPAIR_SHOP;
      }
    }

    return SpecialPurposeType.INDUSTRIAL_AREA;
  }

  protected StoreType getEstateStoreType(EstateImpl estate, List<OpenEstateType> types) {
    // The last matching type wins here too. Several source types (SHOP, STORE, PREMISE,
    // OFFICE_COMMERCIAL_PREMISE) map to StoreType.STORE.
    for (int i = types.size()-1; i > -1; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.EXHIBITION_AREA.equals(type)) {
        return StoreType.SHOWROOM_SPACE;
      } else if (OpenEstateType.SHOPPING_CENTER.equals(type)) {
        return StoreType.SHOPPING_CENTRE;
      } else if (OpenEstateType.DEPARTMENT_STORE.equals(type)) {
        return StoreType.DEPARTMENT_STORE;
      } else if (OpenEstateType.KIOSK.equals(type)) {
        return StoreType.KIOSK;
      } else if (OpenEstateType.SHOP.equals(type)
      || OpenEstateType.STORE.equals(type)
      || OpenEstateType.PREMISE.equals(type)
      || OpenEstateType.OFFICE_COMMERCIAL_PREMISE.equals(type)) {
        return StoreType.STORE;
      } else if (OpenEstateType.SELF_SERVICE_MARKET.equals(type)) {
        return StoreType.SELF_SERVICE_MARKET;
      } else if (OpenEstateType.SALES_AREA.equals(type)) {
        return StoreType.SALES_AREA;
      } else if (OpenEstateType.SHOWROOM.equals(type)) {
        return StoreType.SALES_HALL;
      }
    }

    // This is the result for an empty list or for types with no mapping.
    return StoreType.SALES_AREA;
  }

  protected SupplyType getEstateSupplyType(EstateImpl estate) {
    List<SupplyAccess.Option> supplies = SupplyAccess.getAsList(estate);
    // The order of these checks decides the result when several options are present. DIRECT_ACCESS
    // beats ALL_DAY, which beats NO_DIRECT_ACCESS, and so on.
    if (supplies.contains(SupplyAccess.Option.DIRECT_ACCESS)) {
      return SupplyType.DIRECT_APPROACH;
    } else if (supplies.contains(SupplyAccess.Option.ALL_DAY)) {
      return SupplyType.FULL_TIME;
    } else if (supplies.contains(SupplyAccess.Option.NO_DIRECT_ACCESS)) {
      return SupplyType.NO_DIRECT_APPROACH;
    } else if (supplies.contains(SupplyAccess.Option.CAR_ACCESS)) {
      return SupplyType.CAR_APPROACH;
    } else if (supplies.contains(SupplyAccess.Option.FROM_BACK_SIDE)) {
      return SupplyType.APPROACH_TO_THE_BACK;
    } else if (supplies.contains(SupplyAccess.Option.FROM_FRONT_SIDE)) {
      return SupplyType.APPROACH_TO_THE_FRONT;
    } else if (supplies.contains(SupplyAccess.Option.MORNING)) {
      return SupplyType.FORENOON;
    } else {
      return SupplyType.NO_INFORMATION;
    }
  }

  protected TvConnectionType getEstateTvConnectionType(EstateImpl estate) {
    List<Technics.Option> tech = Technics.getAsList(estate);
    // The combined cable/satellite option is checked first, so it wins over the separate CABLE_TV
    // or SAT_TV entries.
    if (tech.contains(Technics.Option.CABLE_SAT_TV)) {
      return TvConnectionType.CABLE_AND_SATELLITE;
    } else if (tech.contains(Technics.Option.CABLE_TV)) {
      return TvConnectionType.CABLE;
    } else if (tech.contains(Technics.Option.SAT_TV)) {
      return TvConnectionType.SATELLITE;
    } else {
      return TvConnectionType.NO_INFORMATION;
    }
  }

  protected UtilizationTradeSite getEstateUtilizationTradeSite(EstateImpl estate, List<OpenEstateType> types) {
    // The last matching type wins. Anything unmatched, including an empty list, yields TRADE.
    for (int i = types.size()-1; i > -1; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.LEISURE_GROUND.equals(type)) {
        return UtilizationTradeSite.LEISURE;
      } else if (OpenEstateType.COMMERCIAL_GROUND.equals(type)) {
        return UtilizationTradeSite.TRADE;
      } else if (OpenEstateType.AGRICULTURAL_FORESTRY_GROUND.equals(type)) {
        return UtilizationTradeSite.AGRICULTURE_FORESTRY;
      }
    }

    return UtilizationTradeSite.TRADE;
  }

  protected Phonenumber.PhoneNumber getPhoneNumber(String number, String country) {
    try {
      number = StringUtils.trimToNull(number);
      country = StringUtils.trimToNull(country);
      // After the trim above, a blank input is already null. It returns null without calling the
      // parser.
      if (StringUtils.isBlank(number)) return null;
      // A null region is allowed here, but then the number must carry its own "+" country prefix
      // or parsing fails. That failure is caught below and yields null.
      return PhoneNumberUtil.getInstance().parse(number, country);
    } catch (final NumberParseException ex) {
      LOGGER.warn("Can't parse phone number '" + number + "'!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      return null;
    }
  }

  protected String[] getPhoneNumberSegments(String number, String country) {
    Phonenumber.PhoneNumber num = getPhoneNumber(number, country);
    if (num == null) return null;

    // international format: "<country code> <area code> <subscriber>"
    number = PhoneNumberUtil.getInstance().format(num, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    number = StringUtils.trimToNull(number);
    if (number == null) return null;

    // Limit 3 keeps the third segment whole, so a subscriber part that itself has spaces stays in
    // arr[2]. For example "+49 30 1234 5678" splits into "+49", "30" and "1234 5678". Numbers with
    // fewer than three space-separated parts give a shorter array, which callers reject.
    String[] res = StringUtils.split(number, " ", 3);
    return res;
  }

  protected SalutationType getSalutationType(Gender gender) {
    if (Gender.FEMALE.equals(gender)) {
      return SalutationType.FEMALE;
    } else if (Gender.MALE.equals(gender)) {
      return SalutationType.MALE;
    } else {
      return SalutationType.NO_SALUTATION;
    }
  }

  protected String getText(String str) {
    str = StringUtils.trimToNull(str);
    if (str == null) return null;

    // Line-break tags must become newlines before the general tag strip below, or they would be
    // removed without a break. For example "a<br/>b<p>c</p>" becomes "a\nb" followed by "c". The
    // result is not trimmed again, so leftover whitespace can remain.
    str = str.replaceAll("<br[^>]*>", "\n");
    str = str.replaceAll("<[^>]*>", "");
    return str;
  }

  protected YesNoNotApplicableType getYesNoNotApplicable(Boolean value) {
    if (Boolean.TRUE.equals(value)) {
      return YesNoNotApplicableType.YES;
    } else if (Boolean.FALSE.equals(value)) {
      return YesNoNotApplicableType.NO;
    } else {
      return YesNoNotApplicableType.NOT_APPLICABLE;
    }
  }

  protected YesNotApplicableType getYesNotApplicable(Boolean value) {
    // FALSE and null both map to NOT_APPLICABLE, because this type has no "no" value.
    if (Boolean.TRUE.equals(value)) {
      return YesNotApplicableType.YES;
    } else {
      return YesNotApplicableType.NOT_APPLICABLE;
    }
  }

  public Attachment writeAttachment(EstateAttachmentImpl attachment, List<String> attributes) {
    return writeAttachment(attachment, false, attributes);
  }

  public Attachment writeAttachment(EstateAttachmentImpl attachment, boolean titlePicture, List<String> attributes) {
    Attachment res = null;
    ObjectFactory of = new ObjectFactory();
    // A null MIME type becomes "", which matches no branch, so the method returns null. PDF is
    // compared exactly, ignoring case. Images and videos are matched by prefix.
    String type = StringUtils.trimToEmpty(attachment.getMimeType());
    if (type.equalsIgnoreCase("application/pdf")) {
      PDFDocument obj = of.createPDFDocument();
      // The floor-plan flag follows the attachment type, not the MIME type.
      obj.setFloorplan(EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType()));
      obj.setTitle(attachment.getTitle(getOpenEstateLanguage()));
      res = obj;
    } else if (type.toLowerCase().startsWith("image/")) {
      Picture obj = of.createPicture();
      obj.setFloorplan(EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType()));
      obj.setTitle(attachment.getTitle(getOpenEstateLanguage()));
      obj.setTitlePicture(titlePicture);
      res = obj;
    } else if (type.toLowerCase().startsWith("video/")) {
      StreamingVideo obj = of.createStreamingVideo();
      obj.setTitle(attachment.getTitle(getOpenEstateLanguage()));
      res = obj;
    }

    // This is null for any MIME type other than PDF, image or video.
    return res;
  }

  public Attachment writeAttachment(EstateLinkImpl link, List<String> attributes) {
    Attachment res = null;
    ObjectFactory of = new ObjectFactory();
    if (link.isWebLink()) {
      Link obj = of.createLink();
      obj.setTitle(link.getTitle(getOpenEstateLanguage()));
      obj.setUrl(link.getWebLink());
      res = obj;
    } else if (link.isProviderLink()) {
      // A provider link without a usable ID produces no attachment, and the method returns null.
      String str = StringUtils.trimToNull(link.getProviderLink().getLinkId());
      if (str != null) {
        Link obj = of.createLink();
        obj.setTitle(link.getTitle(getOpenEstateLanguage()));
        obj.setUrl(link.getProviderLink().getProvider().getUrlFromLinkId(str));
        res = obj;
      }
    }
    // This is null when the link is neither a web link nor a provider link with an ID.
    return res;
  }

  public final RealtorContactDetails writeContact(AgentContactImpl person, List<String> attributes) {
    // The overload passes no company, so the COMPANY salutation below can never apply to this
    // call.
    return writeContact(person, null, attributes);
  }

  public RealtorContactDetails writeContact(AgentContactImpl person, String company, List<String> attributes) {
    ObjectFactory of = new ObjectFactory();
    RealtorContactDetails obj = of.createRealtorContactDetails();
    obj.setAdditionName(StringUtils.trimToNull(person.getPersonMiddleName()));
    obj.setCompany(StringUtils.trimToNull(company));
    obj.setEmail(StringUtils.trimToNull(person.getPersonMail()));
    obj.setExternalId(StringUtils.trimToNull(person.getId()));
    obj.setFirstname(StringUtils.trimToNull(person.getPersonFirstName()));
    // Unlike the other text fields, the website is passed through without trimming.
    obj.setHomepageUrl(person.getContactWebsite());
    obj.setLastname(StringUtils.trimToNull(person.getPersonLastName()));
    obj.setOfficeHours(StringUtils.trimToNull(person.getContactOfficeHours()));
    obj.setTitle(StringUtils.trimToNull(person.getPersonTitle()));
    obj.setSalutation(getSalutationType(person.getPersonGender()));

    // This overrides the gender-based salutation only when no personal name is left after trimming
    // and a company name exists. So it must run after the setSalutation call above.
    if (obj.getFirstname()==null && obj.getLastname()==null && obj.getCompany()!=null) {
      obj.setSalutation(SalutationType.COMPANY);
    }

    if (!StringUtils.isBlank(person.getPersonPhone())) {
      String[] arr = getPhoneNumberSegments(person.getPersonPhone(), person.getCountry());
      // Only an exact three-part split is written. On a null or shorter result, every phone field
      // stays unset and only a warning is logged.
      if (arr != null && arr.length == 3) {
        obj.setPhoneNumber(StringUtils.join(arr, " "));
        obj.setPhoneNumberCountryCode(arr[0]);
        obj.setPhoneNumberAreaCode(arr[1]);
        obj.setPhoneNumberSubscriber(arr[2]);
      } else {
        LOGGER.warn("Can't convert phone nr '" + person.getPersonPhone() + "' into the required format!");
      }
    }

    if (!StringUtils.isBlank(person.getPersonMobilePhone())) {
      String[] arr = getPhoneNumberSegments(person.getPersonMobilePhone(), person.getCountry());
      if (arr != null && arr.length == 3) {
        obj.setCellPhoneNumber(StringUtils.join(arr, " "));
        obj.setCellPhoneNumberCountryCode(arr[0]);
        obj.setCellPhoneNumberAreaCode(arr[1]);
        obj.setCellPhoneNumberSubscriber(arr[2]);
      } else {
        LOGGER.warn("Can't convert cellphone nr '" + person.getPersonMobilePhone() + "' into the required format!");
      }
    }

    if (!StringUtils.isBlank(person.getPersonFax())) {
      String[] arr = getPhoneNumberSegments(person.getPersonFax(), person.getCountry());
      if (arr != null && arr.length == 3) {
        obj.setFaxNumber(StringUtils.join(arr, " "));
        obj.setFaxNumberCountryCode(arr[0]);
        obj.setFaxNumberAreaCode(arr[1]);
        obj.setFaxNumberSubscriber(arr[2]);
      } else {
        LOGGER.warn("Can't convert fax nr '" + person.getPersonFax() + "' into the required format!");
      }
    }

    CountryCode country = null;
    try {
      String str = StringUtils.trimToNull(person.getCountry());
      String iso3Code = null;
      if (str != null) {
        iso3Code = OpenEstateUtils.convertToIso3Country(str);
      }

      // Any failure in the ISO conversion or in valueOf, such as an unknown constant, is caught
      // below. The contact then falls back to DEU instead of aborting.
      if (iso3Code != null) {
        country = CountryCode.valueOf(iso3Code.toUpperCase());
      }
    } catch (Exception ex) {
      LOGGER.warn("Can't read country code '" + person.getCountry() + "'!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
    // A missing, blank or unreadable country always ends up as DEU.
    if (country == null) {
      country = CountryCode.DEU;
    }
    obj.setCountryCode(country);

    Address addr = of.createAddress();
    addr.setCity(StringUtils.trimToNull(person.getCity()));
    addr.setHouseNumber(StringUtils.trimToNull(person.getStreetNr()));
    addr.setPostcode(StringUtils.trimToNull(person.getPostalCode()));
    addr.setStreet(StringUtils.trimToNull(person.getStreet()));

    // The international region is set only for countries other than DEU. A German address is
    // written without it.
    if (!CountryCode.DEU.equals(country)) {
      CountryRegion region = of.createCountryRegion();
      region.setCountry(country);
      addr.setInternationalCountryRegion(region);
    }

    obj.setAddress(addr);
    return obj;
  }

}
