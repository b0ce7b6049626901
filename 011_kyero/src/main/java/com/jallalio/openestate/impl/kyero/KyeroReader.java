/*
 * Converts a parsed Kyero XML document into OpenEstate objects, either as one agency or as a
 * transfer holding one agency. createXmlDocument wraps the DOM document, and convertToAgency or
 * convertToTransfer walk the root. Both build a single agent from the root agent record through
 * convertAnbieter and turn every property record into an estate through convertImmobilie. A
 * property that throws is logged and skipped, so it never stops the rest. convertImmobilie
 * resolves the estate type, picks an action from the price frequency, then fills in prices, areas,
 * address, counts, descriptions, images and titles, using putLanguage to record each language only
 * once.
 */
package com.jallalio.openestate.impl.kyero;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.EffectiveDate;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.features.SwimmingPool;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.AbstractXmlReader;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.kyero.KyeroDocument;
import org.openestate.io.kyero.KyeroLanguage;
import org.openestate.io.kyero.KyeroUtils;
import org.openestate.io.kyero.xml.ImagesType;
import org.openestate.io.kyero.xml.PriceFreqType;
import org.openestate.io.kyero.xml.PropertyType;
import org.openestate.io.kyero.xml.Root;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * A reader which processes XML-files on the format of <b>Kyero IDP</b>.
 *
 * @see KyeroType
 *
 */
public class KyeroReader
extends AbstractXmlReader<KyeroDocument, Root>
{

  /**
   * Used only to warn about property records that failed to convert and were skipped.
   */
  private final static Logger LOGGER = LoggerFactory.getLogger(KyeroReader.class);

  /** All available OpenEstate languages. */
  private Locale[] locales = OpenEstateUtils.getAvailableLocales();

  /**
   * Default constructor.
   */
  public KyeroReader()
  {
    super();
  }

  /**
   * Initializes the reader instance.
   *
   * @param locale In most use cases, you would like to import only localized
   * elements from the XML source, that are relevant for the currently used
   * locale. Thus you will have to specify the valid locale with this parameter.
   */
  public KyeroReader(final Locale locale)
  {
    this();
    this.setOpenEstateLanguage(locale);
  }

  /**
   * Converts an <span title="translation missing: de.kyero.agent">agent</span> record from Kyero-XML format
   * to OpenEstate-XML format.
   *
   * @param anbieter <span title="translation missing: de.kyero.agent">agent</span> record to convert
   * @return converted company information
   */
  protected AgentImpl convertAnbieter(Root.Agent anbieter)
  {
    // Starts from an empty agent and copies each Kyero agent field directly into its company, with
    // no trimming or validation; addr1 and addr2 become the two street lines and town becomes the
    // city.
    final AgentImpl agent = createEmptyAgent();

    agent.getCompany().setStreet(anbieter.getAddr1());
    agent.getCompany().setStreet2(anbieter.getAddr2());
    agent.getCompany().setCompanyMail(anbieter.getEmail());
    agent.getCompany().setCompanyFax(anbieter.getFax());
    agent.getCompany().setCompanyMobilePhone(anbieter.getMob());
    agent.getCompany().setCompanyName(anbieter.getName());
    agent.getCompany().setPostalCode(anbieter.getPostcode());
    agent.getCompany().setRegion(anbieter.getRegion());
    agent.getCompany().setCompanyPhone(anbieter.getTel());
    agent.getCompany().setCity(anbieter.getTown());

    return agent;
  }

  /**
   * Converts a <span title="translation missing: de.kyero.property">property</span> record from Kyero-XML format
   * to OpenEstate-XML format.
   *
   * @param property <span title="translation missing: de.kyero.property">property</span> record to convert
   * @param contacts all found personal contacts
   * @return converted property information
   * @throws OpenEstateException if an error occurs
   */
  @SuppressWarnings("deprecation")
  protected EstateImpl convertImmobilie(PropertyType property, Map<String, AgentContactImpl> contacts)
  throws OpenEstateException
  {
    final EstateImpl estate = createEmptyEstate();

    // find type id
    OpenEstateType openEstateType = null;
    // Surrounding whitespace is dropped before matching; the first pass ignores case, so "Town
    // House" matches the entry "town house".
    String typeVal = StringUtils.trimToNull(property.getType());
    typeLoop:
    for (KyeroType kyeroType : KyeroType.values())
    {
      // The first pass compares against the Kyero XML values of the enum in declaration order and
      // stops at the first match whose mapped type is set.
      if (kyeroType.getXmlValue().equalsIgnoreCase(typeVal))
      {
        openEstateType = kyeroType.getType();
        if (openEstateType != null)
          break typeLoop;
      }
    }
    if (openEstateType == null)
    {
      // The fallback strips every non-word character, meaning anything but letters, digits and
      // underscore, so " Town-House!" becomes "TownHouse" before it is compared with the internal
      // type names and their translations.
      String modTypeVal = typeVal.replaceAll("\\W", "").trim();
      typeLoop:
      for (OpenEstateType internalType : OpenEstateType.values())
      {
        // Underscores survive the stripping, so a value must spell the enum name with them, e.g.
        // "terraced_house" matches TERRACED_HOUSE but "terraced house" does not.
        if (internalType.name().replaceAll("\\W", "").trim().equalsIgnoreCase(modTypeVal))
        {
          openEstateType = internalType;
          break typeLoop;
        }
        // Each available locale's translation is also tried after the same stripping, so a
        // translated name matches regardless of spacing, punctuation or case; blank translations
        // are skipped.
        for (Locale locale : locales)
        {
          String name = internalType.getTranslation(locale);
          if (StringUtils.isBlank(name))
            continue;
          if (name.replaceAll("\\W", "").trim().equalsIgnoreCase(modTypeVal))
          {
            openEstateType = internalType;
            break typeLoop;
          }
        }
      }
    }
    // The caller catches this, logs it and leaves the property out of the result.
    if (openEstateType == null)
      throw new OpenEstateException("Unsupported kyero-type: "+typeVal);

    // The type implementation is used only to ask which actions the type allows.
    final AbstractTypeImpl typeClass = openEstateType.createImpl();

    // set action and key facts according to object type
    OpenEstateAction action = null;
    // SALE gives LEASE when the record is flagged leasehold and the type supports leasing,
    // otherwise PURCHASE. WEEK and MONTH give RENT and also store the rent period. Any other
    // frequency, including a missing one, leaves the action null and the record is rejected below.
    if (PriceFreqType.SALE.equals(property.getPriceFreq()))
    {
      if (Boolean.TRUE.equals(property.isLeasehold()) && typeClass.hasAction(OpenEstateAction.LEASE))
      {
        // leasehold
        action = OpenEstateAction.LEASE;
      }
      else {
        // purchase
        action = OpenEstateAction.PURCHASE;
      }
      estate.setType(openEstateType, action);
    }
    else if (PriceFreqType.WEEK.equals(property.getPriceFreq()))
    {
      action = OpenEstateAction.RENT;
      estate.setType(openEstateType, action);
      RentFlatRatePer.put(estate, RentFlatRatePer.Option.WEEK);
    }
    else if (PriceFreqType.MONTH.equals(property.getPriceFreq()))
    {
      action = OpenEstateAction.RENT;
      estate.setType(openEstateType, action);
      RentFlatRatePer.put(estate, RentFlatRatePer.Option.MONTH);
    }

    // Types that allow only short-term rent are switched to SHORT_TERM_RENT and the type is set
    // again; the weekly or monthly period stored above is kept.
    if (OpenEstateAction.RENT.equals(action) && !typeClass.hasAction(OpenEstateAction.RENT) && typeClass.hasAction(OpenEstateAction.SHORT_TERM_RENT))
    {
      action = OpenEstateAction.SHORT_TERM_RENT;
      estate.setType(openEstateType, action);
    }

    if (action==null)
      throw new OpenEstateException("Unknown estate-action!");

    // The parent path decides below which area attribute holds the built area and whether a room
    // count is written.
    final List<OpenEstateType> parents = Arrays.asList(openEstateType.getParentPath());

    estate.setId(property.getId());
    estate.setPublicId(property.getRef());
    // A missing currency falls back to EUR; Currency.getInstance throws for a code it does not
    // know, which rejects the record.
    estate.setCurrency(Currency.getInstance(property.getCurrency() != null ? property.getCurrency().value() : "EUR"));

    // The single Kyero price goes into the attribute for the final action, e.g. a weekly rent on a
    // short-term-only type lands in RentFlatRate, not RentExcludingServiceCharges.
    if (OpenEstateAction.PURCHASE.equals(action))
      PurchasePrice.put(estate, property.getPrice());
    else if (OpenEstateAction.RENT.equals(action))
      RentExcludingServiceCharges.put(estate, property.getPrice());
    else if (OpenEstateAction.SHORT_TERM_RENT.equals(action))
      RentFlatRate.put(estate, property.getPrice());
    else if (OpenEstateAction.LEASE.equals(action) || OpenEstateAction.EMPHYTEUSIS.equals(action))
      Lease.put(estate, property.getPrice());

    // Plot area is always stored. The built area goes to the attribute of the first matching
    // parent category in the order checked: residence, commercial, agriculture, parking, land,
    // otherwise total area. A parking type therefore gets CarParkingArea. All areas are in square
    // metres.
    if (property.getSurfaceArea() != null)
    {
      PlotArea.put(estate, property.getSurfaceArea().getPlot(), AreaValue.Unit.SQM);
      if (parents.contains(OpenEstateType.GENERAL_RESIDENCE))
        ResidentialArea.put(estate, property.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
      else if (parents.contains(OpenEstateType.GENERAL_COMMERCIAL))
        CommercialArea.put(estate, property.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
      else if (parents.contains(OpenEstateType.GENERAL_AGRICULTURE))
        UsableArea.put(estate, property.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
      else if (parents.contains(OpenEstateType.GENERAL_PARKING))
        CarParkingArea.put(estate, property.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
      else if (parents.contains(OpenEstateType.GENERAL_PIECE_OF_LAND))
        UsableArea.put(estate, property.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
      else
        TotalArea.put(estate, property.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
    }

    estate.getAddress().setCity(property.getTown());
    estate.getAddress().setDistrict(property.getLocationDetail());
    estate.getAddress().setRegion(property.getProvince());
    // The country is fixed to Spain because the record carries no country field here.
    estate.getAddress().setCountry("ES");

    CountBathrooms.put(estate, property.getBaths());
    CountBedrooms.put(estate, property.getBeds());

    // Residential types get a room count equal to the bedroom count, e.g. 3 beds give 3 rooms,
    // while missing or non-positive beds give 0.
    if (parents.contains(OpenEstateType.GENERAL_RESIDENCE))
    {
      BigInteger rooms = BigInteger.ZERO;
      if (property.getBeds() != null && property.getBeds().compareTo(BigInteger.ZERO) > 0)
        rooms = rooms.add(property.getBeds());
      CountRooms.put(estate, rooms);
    }

    // Only a true pool flag is written; false or missing leaves the attribute unset.
    if (Boolean.TRUE.equals(property.isPool()))
      SwimmingPool.put(estate, true);

    EffectiveDate.put(estate, property.getDate());

    if (property.getDesc() != null)
    {
      // One description is stored for each language present, and the language is registered first,
      // so the estate's language list covers every language that has text.
      for (KyeroLanguage lang : KyeroLanguage.getLanguages(property.getDesc()))
      {
        String langCode = lang.toLanguageCode();
        putLanguage(estate, langCode);
        DetailledDescription.putValue(estate, langCode, lang.getText(property.getDesc()));
      }
    }

    if (property.getImages() != null)
    {
      // Each image becomes an attachment whose file is the image URL; each title language is also
      // registered on the estate.
      for (ImagesType.Image image : property.getImages().getImage())
      {
        EstateAttachmentImpl attachment = createEmptyAttachment();
        attachment.setFile(image.getUrl());
        if (image.getTitle() != null)
        {
          for (KyeroLanguage lang : KyeroLanguage.getLanguages(image.getTitle()))
          {
            String langCode = lang.toLanguageCode();
            putLanguage(estate, langCode);
            attachment.setTitle(lang.getText(image.getTitle()), langCode);
          }
        }
        estate.getAttachments().add(attachment);
      }
    }

    // initialize estate-titles
    for (String langCode : estate.getLanguages())
    {
      // Picks the first available locale whose language equals the code; a code with no such
      // locale leaves that language without a title.
      Locale locale = null;
      for (Locale loc : OpenEstateUtils.getAvailableLocales())
      {
        if (loc.getLanguage().equals(langCode))
        {
          locale = loc;
          break;
        }
      }
      if (locale != null)
        estate.setTitle(estate.getFallbackTitle(locale), langCode);
    }

    return estate;
  }

  /**
   * Converts a <span title="translation missing: de.kyero.root">root</span> record from Kyero-XML format
   * to OpenEstate-XML agency.
   *
   * @param root <span title="translation missing: de.kyero.root">root</span> record
   * @return agency
   */
  @Override
  protected AgencyImpl convertToAgency(Root root)
  {
    // A document without an agent record still gets an empty agent. The id is always "Agent.1", so
    // each document yields exactly one agent.
    final AgentImpl agent = (root.getAgent() == null ? createEmptyAgent() : convertAnbieter(root.getAgent()));
    agent.setId("Agent.1");

    final AgencyImpl agency = createEmptyAgency();
    agency.setAgent(agent);

    // Contacts gathered while converting properties are copied into the agency once all properties
    // are done.
    Map<String, AgentContactImpl> contacts = new HashMap<String, AgentContactImpl>();
    for (PropertyType propRoot : root.getProperty())
    {
      // Catching per record means a failing property produces two warnings, and the remaining
      // properties are still converted.
      try {
        EstateImpl estate = convertImmobilie(propRoot, contacts);
        // Estates are keyed by their Kyero id in the agency's map.
        if (estate != null)
          agency.getEstates().put(estate.getId(), estate);
      }
      catch (Exception ex) {
        LOGGER.warn("could not read agency-estate!");
        LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
      }
    }
    for (Map.Entry<String, AgentContactImpl> e : contacts.entrySet())
      agency.getContacts().put(e.getKey(), e.getValue());

    return agency;
  }

  /**
   * Converts a <span title="translation missing: de.kyero.root">root</span> record from Kyero-XML format
   * to OpenEstate-XML transfer.
   *
   * @param root <span title="translation missing: de.kyero.root">root</span> record
   * @return converted supplier information
   */
  @Override
  protected TransferImpl convertToTransfer(Root root)
  {
    // Builds the agent the same way as convertToAgency, with the same fixed id.
    final AgentImpl agent = (root.getAgent() == null ? createEmptyAgent() : convertAnbieter(root.getAgent()));
    agent.setId("Agent.1");

    // Unlike convertToAgency, the estates go into the save list of a single transfer agency
    // instead of a keyed map, and that agency is flagged not to remove unmodified estates.
    final TransferImpl transfer = createEmptyTransfer();
    final TransferAgencyImpl agency = createEmptyTransferAgency();
    agency.setRemoveUnmodifiedEstates(false);
    agency.setAgent(agent);

    Map<String, AgentContactImpl> contacts = new HashMap<String, AgentContactImpl>();
    for (PropertyType propRoot : root.getProperty())
    {
      try {
        EstateImpl estate = convertImmobilie(propRoot, contacts);
        if (estate != null)
          agency.getEstatesToSave().add(estate);
      }
      catch (Exception ex) {
        LOGGER.warn("could not read agency-estate!");
        LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
      }
    }
    for (Map.Entry<String, AgentContactImpl> e : contacts.entrySet())
      agency.getContacts().put(e.getKey(), e.getValue());

    transfer.getAgencies().add(agency);

    return transfer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected KyeroDocument createXmlDocument(final Document backend)
  {
    // Wrapping the DOM document is left to KyeroUtils.
    return KyeroUtils.createDocument(backend);
  }

  /**
   * Add a language-code to an estate, if the code was not registered yet.
   * @param estate estate
   * @param code language-code
   */
  private void putLanguage(EstateImpl estate, String code)
  {
    // The contains check keeps the language list free of duplicates when several descriptions or
    // image titles share a language.
    if (!estate.getLanguages().contains(code))
      estate.getLanguages().add(code);
  }

}
