/*
 * Builds Immobiliare XML feeds from OpenEstate data. write(SerializableXmlElement) sends an agency
 * or a transfer to the matching write overload. Each overload clears the inherited error map,
 * starts from createRoot, turns the agent into the feed publisher with convertAgent, and runs
 * convertEstate once per estate; failed estates are recorded through putErrors and left out of the
 * feed. convertEstate uses the static lookup tables to turn the estate's action and type path into
 * transaction, category, type and business detail, then fills location, features, extra features,
 * energy data and media. The timestamp taken at construction dates every feed and property, and
 * the base URL and energy-certificate flag shape the media and descriptions.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttribsFreitexte;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.impl.xml.immobiliare.Box;
import com.jallalio.openestate.impl.xml.immobiliare.ClassEnergy;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.impl.xml.immobiliare.Floor;
import com.jallalio.openestate.impl.xml.immobiliare.Furniture;
import com.jallalio.openestate.impl.xml.immobiliare.Garden;
import com.jallalio.openestate.impl.xml.immobiliare.Heat;
import com.jallalio.openestate.impl.xml.immobiliare.Kitchen;
import com.jallalio.openestate.impl.xml.immobiliare.Langtxt;
import com.jallalio.openestate.impl.xml.immobiliare.LocationStructure;
import com.jallalio.openestate.impl.xml.immobiliare.NationCode;
import com.jallalio.openestate.impl.xml.immobiliare.Operation;
import com.jallalio.openestate.impl.xml.immobiliare.PictureExtended;
import com.jallalio.openestate.impl.xml.immobiliare.PropertyType;
import com.jallalio.openestate.impl.xml.immobiliare.PropertyTypeBusiness;
import com.jallalio.openestate.impl.xml.immobiliare.Publisher;
import com.jallalio.openestate.impl.xml.immobiliare.Rental;
import com.jallalio.openestate.impl.xml.immobiliare.Status;
import com.jallalio.openestate.impl.xml.immobiliare.TerrainType;
import com.jallalio.openestate.impl.xml.immobiliare.Terrains;
import com.jallalio.openestate.impl.xml.immobiliare.TransactionType;
import com.jallalio.openestate.impl.xml.immobiliare.Version;
import com.jallalio.openestate.impl.xml.immobiliare.VideoProject;
import com.jallalio.openestate.impl.xml.immobiliare.VideoType;
import com.jallalio.openestate.impl.xml.immobiliare.YesNoReady;

import java.math.BigInteger;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * {@link OpenEstateConverter}, which generates XML structures for
 * <a href="http://www.immobiliare.it/">Immobiliare</a>.
 */
public class ImmobiliareWriter
  extends OpenEstateConverter
{

  /**
   * Shared logger for conversion warnings and per-estate failures; it is static, so every writer
   * instance writes to the same category.
   */
  private static final Logger LOGGER = Logger.getLogger(ImmobiliareWriter.class);

  /**
   * Maps an estate action key to the feed transaction; any action that is not a key here makes
   * convertEstate reject the estate before its type is examined.
   */
  private final static Map<String, ImmobiliareUtils.Transaction> ACTIONS;
  /**
   * Category lookup by type-path entry, consulted only when no entry of the path is a key of the
   * VACANZE type map.
   */
  private final static Map<String, ImmobiliareUtils.Category> CATEGORIES;
  /**
   * Per-category table of type-path entry to property type; convertEstate calls get on it for the
   * resolved category without a null check, so each of the three categories it can hold has a map
   * here.
   */
  private final static Map<ImmobiliareUtils.Category, Map<String, PropertyType>> TYPES;
  /**
   * Business detail by property type; the commercial branch of convertEstate looks it up for
   * ATTIVITÀ, TERRENO or IMMOBILE, which are the only types that branch can pick, and all three
   * are keyed here.
   */
  private final static Map<PropertyType, Map<String, PropertyTypeBusiness>> COMMMERCIAL_TYPES;
  /**
   * Terrain kind by type-path entry, used only when an estate resolves to agricultural land.
   */
  private final static Map<String, TerrainType> TERRAINS;

  static {
    // initialize map: action -> transaction-type
    ACTIONS = new HashMap<String, ImmobiliareUtils.Transaction>();
    // Four action keys share the RENT transaction; the price and rent-contract steps of
    // convertEstate tell them apart again by comparing the raw action string.
    ACTIONS.put("MIETE", ImmobiliareUtils.Transaction.RENT);
    ACTIONS.put("PACHT", ImmobiliareUtils.Transaction.RENT);
    ACTIONS.put("ERBPACHT", ImmobiliareUtils.Transaction.RENT);
    ACTIONS.put("WAZ", ImmobiliareUtils.Transaction.RENT);
    ACTIONS.put("KAUF", ImmobiliareUtils.Transaction.SALE);
    // initialize map: raw-type -> category
    CATEGORIES = new HashMap<String, ImmobiliareUtils.Category>();
    // Only MAIN_STELLPLATZ and MAIN_WOHNEN give a residential category; the other three keys are
    // commercial.
    CATEGORIES.put("MAIN_GEWERBE", ImmobiliareUtils.Category.COMMERCIALE);
    CATEGORIES.put("MAIN_GRUND", ImmobiliareUtils.Category.COMMERCIALE);
    CATEGORIES.put("MAIN_LANDWIRTSCHAFT", ImmobiliareUtils.Category.COMMERCIALE);
    CATEGORIES.put("MAIN_STELLPLATZ", ImmobiliareUtils.Category.RESIDENZIALE);
    CATEGORIES.put("MAIN_WOHNEN", ImmobiliareUtils.Category.RESIDENZIALE);
    // initialize map: category + raw-type -> type
    TYPES = new EnumMap<ImmobiliareUtils.Category, Map<String, PropertyType>>(ImmobiliareUtils.Category.class);
    // The local is given a fresh HashMap before each category is filled, so each category owns a
    // separate map inside TYPES.
    Map<String, PropertyType> types;
    types = new HashMap<String, PropertyType>();
    // Only two commercial raw types are listed; a commercial estate matching neither, nor any
    // ATTIVITÀ key, later falls back to IMMOBILE.
    types.put("MAIN_GRUND", PropertyType.TERRENO);
    types.put("MAIN_GEWERBE", PropertyType.IMMOBILE);
    TYPES.put(ImmobiliareUtils.Category.COMMERCIALE, types);
    types = new HashMap<String, PropertyType>();
    types.put("WOHNUNG", PropertyType.APPARTAMENTO);
    types.put("DACHWOHNUNG", PropertyType.MANSARDA);
    types.put("TERRASSENWOHNUNG", PropertyType.ATTICO);
    types.put("PENTHOUSEWOHNUNG", PropertyType.ATTICO);
    // MAIN_STELLPLATZ is residential in CATEGORIES, so a parking path is exported as a residential
    // GARAGE.
    types.put("MAIN_STELLPLATZ", PropertyType.GARAGE);
    types.put("BESONDERES_HAUS", PropertyType.PALAZZO);
    types.put("HAUS", PropertyType.STABILE);
    types.put("LANDHAUS", PropertyType.RUSTICO);
    types.put("BAUERNHAUS", PropertyType.CASALE);
    types.put("VILLA", PropertyType.VILLA);
    types.put("LOFTWOHNUNG", PropertyType.LOFT);
    // A path whose only residential entry is MAIN_WOHNEN gets OTHER, the same value the fallback
    // in convertEstate uses.
    types.put("MAIN_WOHNEN", PropertyType.OTHER);
    types.put("REIHENHAUS", PropertyType.VILLETTA_A_SCHIERA);
    TYPES.put(ImmobiliareUtils.Category.RESIDENZIALE, types);
    types = new HashMap<String, PropertyType>();
    // This map also decides the category: a path entry found here makes the estate VACANZE before
    // CATEGORIES is consulted.
    types.put("BAUERNHOF", PropertyType.AGRITURISMO);
    types.put("BUNGALOW", PropertyType.BUNGALOW);
    types.put("CHALET", PropertyType.CHALET);
    types.put("BERGHUETTE", PropertyType.BAITA);
    types.put("HOTEL", PropertyType.HOTEL);
    types.put("HOSTEL", PropertyType.HOTEL);
    types.put("FREIZEIT_SPORT", PropertyType.PARCO_VACANZE);
    types.put("ZIMMER", PropertyType.STANZA);
    types.put("FERIENHAUS", PropertyType.CASA_PER_FERIE_GRUPPI);
    TYPES.put(ImmobiliareUtils.Category.VACANZE, types);
    // initialize map: type + raw-type -> business-type
    COMMMERCIAL_TYPES = new EnumMap<PropertyType, Map<String, PropertyTypeBusiness>>(PropertyType.class);
    // Three separate maps, one per property type key of COMMMERCIAL_TYPES.
    Map<String, PropertyTypeBusiness> commerce, terrain, other;
    commerce = new HashMap<String, PropertyTypeBusiness>();
    // The ATTIVITÀ map is also probed first in the commercial branch, so any key here turns the
    // property type into ATTIVITÀ; MAIN_LANDWIRTSCHAFT is one of them, so farm paths become
    // ATTIVITÀ with AZIENDA_AGRICOLA.
    commerce.put("EINKAUFSZENTRUM", PropertyTypeBusiness.CENTRO_COMMERCIALE);
    commerce.put("MAIN_LANDWIRTSCHAFT", PropertyTypeBusiness.AZIENDA_AGRICOLA);
    commerce.put("RESTAURANT", PropertyTypeBusiness.RISTORANTE);
    commerce.put("BAR", PropertyTypeBusiness.BAR);
    commerce.put("PIZZERIA", PropertyTypeBusiness.PIZZERIA);
    commerce.put("DISKO", PropertyTypeBusiness.DISCOTECA);
    commerce.put("FREMDENZIMMER", PropertyTypeBusiness.BED_AND_BREAKFAST);
    commerce.put("PENSION", PropertyTypeBusiness.PENSIONE);
    commerce.put("GESCHAEFTSLOKAL", PropertyTypeBusiness.NEGOZIO);
    commerce.put("FITNESSTUDIO", PropertyTypeBusiness.PALESTRA);
    commerce.put("SONNENSTUDIO", PropertyTypeBusiness.ESTETICA_SOLARIUM);
    commerce.put("WERKSTATT", PropertyTypeBusiness.AUTO_OFFICINA);
    COMMMERCIAL_TYPES.put(PropertyType.ATTIVITÀ, commerce);
    terrain = new HashMap<String, PropertyTypeBusiness>();
    // Land details; LAND_FORSTGRUND giving AGRICOLO is the single combination that adds a terrain
    // list.
    terrain.put("WOHNGRUND", PropertyTypeBusiness.RESIDENZIALE);
    terrain.put("MAIN_GRUND", PropertyTypeBusiness.RESIDENZIALE);
    terrain.put("GEWERBEGRUND", PropertyTypeBusiness.COMMERCIALE);
    terrain.put("INDUSTRIEGRUND", PropertyTypeBusiness.INDUSTRIALE);
    terrain.put("LAND_FORSTGRUND", PropertyTypeBusiness.AGRICOLO);
    COMMMERCIAL_TYPES.put(PropertyType.TERRENO, terrain);
    other = new HashMap<String, PropertyTypeBusiness>();
    // Details for general IMMOBILE properties; MAIN_GEWERBE gives ALTRO, so a path with no more
    // specific entry still gets a detail.
    other.put("HALLE_LAGER", PropertyTypeBusiness.CAPANNONE);
    other.put("MAIN_LANDWIRTSCHAFT", PropertyTypeBusiness.AZIENDA_AGRICOLA);
    other.put("MAIN_STELLPLATZ", PropertyTypeBusiness.GARAGE);
    other.put("GESCHAEFTSLOKAL", PropertyTypeBusiness.NEGOZIO);
    other.put("BUERO_PRAXIS", PropertyTypeBusiness.UFFICIO);
    other.put("HAUS", PropertyTypeBusiness.STABILE);
    other.put("INDUSTRIEHALLE", PropertyTypeBusiness.CAPANNONE_INDUSTRIALE);
    other.put("AUSSTELLUNGSFLAECHE", PropertyTypeBusiness.SHOWROOM);
    other.put("GAST", PropertyTypeBusiness.ALBERGO);
    other.put("MAIN_GEWERBE", PropertyTypeBusiness.ALTRO);
    COMMMERCIAL_TYPES.put(PropertyType.IMMOBILE, other);
    // initialize map: raw-type -> terrain-type
    TERRAINS = new HashMap<String, TerrainType>();
    // Both entries feed the terrain list of agricultural land; the list is extended later from the
    // BEBAUBAR_MIT values.
    TERRAINS.put("ACKERBAU", TerrainType.SEMINATIVO);
    TERRAINS.put("WEINBAU", TerrainType.VIGNETO);
  }

  /**
   * current date
   */
  private Date now;
  /**
   * base-url
   */
  private String baseUrl;
  /**
   * append-the-energy-certificate-to-the-estate-description-flag
   */
  private boolean energyCertificateAppendedToDescription;

  /**
   * constructor
   */
  public ImmobiliareWriter()
  {
    // Defaults: certificate text is not prepended, no base URL, so media is skipped until
    // setBaseUrl is called.
    super();
    this.energyCertificateAppendedToDescription = false;
    // Captured once; feed build dates and property update dates from this instance all use this
    // moment, even across several write calls.
    this.now = new Date();
    this.baseUrl = null;
  }

  /**
   * Constructor with immediate export-locale definition.
   *
   * @param language a locale
   */
  public ImmobiliareWriter(Locale language)
  {
    // Chains to the no-argument constructor so the defaults are set before the export language is
    // applied.
    this();
    setOpenEstateLanguage(language);
  }

  /**
   * Converts an {@link AgentImpl} from OpenEstate-XML
   * schema to a related {@link Publisher} for Immobiliare-XML.
   *
   * @param src an {@link AgentImpl}
   * @return a {@link Publisher}.
   */
  public Publisher convertAgent(AgentImpl src)
  {
    // Reads the company of src without null checks, so src and its company must be non-null, or a
    // NullPointerException leaves this method.
    Publisher dst;
    String v;

    dst = ImmobiliareUtils.getFactory().createPublisher();

    dst.setName(src.getCompany().getCompanyName());

    v = StringUtils.trimToNull(src.getCompany().getCompanyPhone());
    // A blank or missing phone falls back to a fixed string, so the publisher always carries a
    // phone value.
    dst.setPhone(v != null ? v : "+3906XXXXX");

    v = StringUtils.trimToNull(src.getCompany().getCompanyMail());
    // Any address rejected by isValidEmailType, including a blank one trimmed to null, is replaced
    // by a fixed address, so an email is always set.
    dst.setEmail(ImmobiliareUtils.isValidEmailType(v) ? v : "unknown@immobiliare.it");

    URL url = src.getCompany().getCompanyWebsite();
    // The site is written only when the URL has a non-blank host; a host-less URL such as file:/x
    // is left out.
    if (url != null && !StringUtils.isBlank(url.getHost())) {
      dst.setSite(url.toString());
    }

    return dst;
  }

  /**
   * Converts an {@link EstateImpl} from OpenEstate-XML
   * schema to a related property for Immobiliare-XML.
   *
   * @param estate an {@link EstateImpl}
   * @param agent an {@link AgentImpl}
   * @param contact an {@link AgentContactImpl}
   * @param errors an error list
   * @return a property.
   */
  public Feed.Properties.Property convertEstate(final EstateImpl estate,
    final AgentImpl agent, final AgentContactImpl contact,
    final List<String> errors)
  {
    // Builds one property or returns null after adding a message to errors when the action, the
    // type path or the category cannot be resolved; the write overloads treat null or a non-empty
    // error list as a failed estate.
    final Feed.Properties.Property dst;
    ValueImpl attr;

    // root element
    dst = ImmobiliareUtils.getFactory().createFeedPropertiesProperty();
    // The building is created first because the category, type, detail, terrain and status steps
    // all write into it.
    dst.setBuilding(ImmobiliareUtils.getFactory().createBuilding());

    // id
    dst.setUniqueId(estate.getId());

    // last update date
    Calendar updateDate = Calendar.getInstance();
    // The update date is the writer's construction time, not a change time of the estate, and is
    // set only if isValidDateUpdatedType accepts it.
    updateDate.setTime(now);
    if (ImmobiliareUtils.isValidDateUpdatedType(updateDate)) {
      dst.setDateUpdated(updateDate);
    }

    // expiring publish date
    if (estate.getPublishEnd() != null) {
      // A Calendar for the present moment is created and then overwritten with the publish end, so
      // only that date remains.
      dst.setDateExpiration(Calendar.getInstance());
      dst.getDateExpiration().setTime(estate.getPublishEnd());
    }

    // action
    if (ACTIONS.containsKey(estate.getAction())) {
      TransactionType xml_transaction =
        ImmobiliareUtils.getFactory().createTransactionType();
      xml_transaction.setValue(
        ACTIONS.get(estate.getAction()).getXmlValue());
      // Auctions are not expressed by the source data, so the flag is always false.
      xml_transaction.setAuction(Boolean.FALSE);
      dst.setTransactionType(xml_transaction);
    }
    else {
      errors.add("Vermarktungsart '" + estate.getAction()
        + "' wird nicht unterstützt!");
      // Rejection happens before the type path is loaded, so an unsupported action yields a single
      // error message.
      return null;
    }

    final List<String> estateTypePath;
    try {
      // The type path is a list of type keys; the resolution loops below walk it from the end
      // backwards, so an entry nearer the end wins, e.g. [MAIN_WOHNEN, WOHNUNG] resolves to
      // APPARTAMENTO rather than OTHER.
      estateTypePath = Arrays.asList(OpenEstateUtils.getEstateTypePath(estate.getType()));
    }
    catch (Exception e) {
      // Any failure while loading the type path is logged and reported as one error, and the
      // estate is dropped.
      LOGGER.warn("could not load estate-types!");
      LOGGER.warn("> " + e.getLocalizedMessage(), e);
      errors.add("Immobilienart konnte nicht ermittelt werden!");
      return null;
    }

    // type => category
    {
      ImmobiliareUtils.Category category = null;

      // handle special types
      for (int idx = estateTypePath.size(); idx > 0; idx--) {
        String typ = estateTypePath.get(idx - 1);
        if (TYPES.get(ImmobiliareUtils.Category.VACANZE).containsKey(typ)) {
          category = ImmobiliareUtils.Category.VACANZE;
          break;
        }
      }

      // check if an estate-type is given
      if (category == null) {
        // Second pass: the entry nearest the end of the path that is a CATEGORIES key sets the
        // category.
        for (int idx = estateTypePath.size(); idx > 0; idx--) {
          String typ = estateTypePath.get(idx - 1);
          if (CATEGORIES.containsKey(typ)) {
            category = CATEGORIES.get(typ);
            break;
          }
        }
      }

      // define root element
      if (category != null) {
        dst.getBuilding().setCategory(category);
      }
      else {
        // The message names the estate type so the failing estate can be identified in the error
        // map.
        errors.add("Immobilienart " + estate.getType().getName()
          + " wird nicht unterstützt!");
        return null;
      }
    }

    // type => type (+ business-type)
    {
      // Residential and vacation estates take their type from the map of their own category, again
      // scanning from the path's end.
      if (ImmobiliareUtils.Category.RESIDENZIALE.equals(dst.getBuilding().getCategory())
        || ImmobiliareUtils.Category.VACANZE.equals(dst.getBuilding().getCategory())) {
        PropertyType type = null;

        for (int idx = estateTypePath.size(); idx > 0; idx--) {
          String typ = estateTypePath.get(idx - 1);
          if (TYPES.get(dst.getBuilding().getCategory()).containsKey(typ)) {
            type = TYPES.get(dst.getBuilding().getCategory()).get(typ);
            break;
          }
        }

        if (type == null) {
          // Fallback so the building always has a type even when no path entry matches the
          // category map.
          type = PropertyType.OTHER;
        }

        dst.getBuilding().setType(type);
      }
      else if (ImmobiliareUtils.Category.COMMERCIALE.equals(dst.getBuilding().getCategory())) {
        PropertyType type = null;
        PropertyTypeBusiness business = null;

        // handle commerce-spaces
        for (int idx = estateTypePath.size(); idx > 0; idx--) {
          String typ = estateTypePath.get(idx - 1);
          if (COMMMERCIAL_TYPES.get(PropertyType.ATTIVITÀ).containsKey(typ)) {
            type = PropertyType.ATTIVITÀ;
            break;
          }
        }

        // handle default-spaces
        if (type == null) {
          // Without a commerce key, the COMMERCIALE map chooses TERRENO for MAIN_GRUND or IMMOBILE
          // for MAIN_GEWERBE.
          for (int idx = estateTypePath.size(); idx > 0; idx--) {
            String typ = estateTypePath.get(idx - 1);
            if (TYPES.get(dst.getBuilding().getCategory()).containsKey(typ)) {
              type = TYPES.get(dst.getBuilding().getCategory()).get(typ);
              break;
            }
          }
        }

        // set default-type
        if (type == null) {
          type = PropertyType.IMMOBILE;
        }

        dst.getBuilding().setType(type);

        // The detail comes from the map of the chosen type and stays null if no path entry
        // matches; e.g. [MAIN_GRUND, WOHNGRUND] gives TERRENO with detail RESIDENZIALE.
        for (int idx = estateTypePath.size(); idx > 0; idx--) {
          String typ = estateTypePath.get(idx - 1);
          if (COMMMERCIAL_TYPES.get(type).containsKey(typ)) {
            business = COMMMERCIAL_TYPES.get(type).get(typ);
            break;
          }
        }

        dst.getBuilding().setDetail(business);

        // farm-land
        if (type == PropertyType.TERRENO && business == PropertyTypeBusiness.AGRICOLO) {
          Terrains xml_terrains = ImmobiliareUtils.getFactory().createTerrains();

          // Forward scan over the whole path; the contains check keeps each terrain kind once.
          for (String typ : estateTypePath) {
            if (TERRAINS.containsKey(typ)) {
              TerrainType xml_val = TERRAINS.get(typ);
              if (!xml_terrains.getTerrain().contains(xml_val)) {
                xml_terrains.getTerrain().add(xml_val);
              }
            }
          }

          // set terrain-values, if defined
          List<String> values;
          String typ = "BEBAUBAR_MIT";
          // Values of VERWALTUNG.BEBAUBAR_MIT add further kinds; e.g. a path with ACKERBAU plus
          // the value ACKER still yields SEMINATIVO only once.
          values = getEstateValueAsList("VERWALTUNG", typ, estate);

          if (values.contains("ACKER")
            && !xml_terrains.getTerrain().contains(TerrainType.SEMINATIVO)) {
            xml_terrains.getTerrain().add(TerrainType.SEMINATIVO);
          }
          if (values.contains("OBSTPFLANZUNG")
            && !xml_terrains.getTerrain().contains(TerrainType.FRUTTETO)) {
            xml_terrains.getTerrain().add(TerrainType.FRUTTETO);
          }
          if (values.contains("WALD")
            && !xml_terrains.getTerrain().contains(TerrainType.PASCOLO_ARBORATO)) {
            xml_terrains.getTerrain().add(TerrainType.PASCOLO_ARBORATO);
          }

          // The terrains element is attached only if at least one kind was found.
          if (!xml_terrains.getTerrain().isEmpty()) {
            dst.getBuilding().setTerrains(xml_terrains);
          }
        }
      }
      else {
        // Any category outside the three handled ones drops the estate with an error.
        errors.add("Immobilien-Kategorie ist ungültig!");
        return null;
      }
    }

    // condition
    {
      Status xml_val;
      List<String> values;
      String typ;

      typ = "ZUSTAND";
      // The branches are tested in order and the first match wins, e.g. values [GUT,
      // RENOVIERT_VOLL] give BUONO, not RISTRUTTURATO; no matching value gives ND.
      values = getEstateValueAsList("ZUSTAND", typ, estate);

      //noinspection IfStatementWithTooManyBranches
      if (values.contains("ERSTBEZUG") || values.contains("NEUWERTIG")) {
        xml_val = Status.NUOVO;
      }
      else if (values.contains("AUSGEZEICHNET")) {
        xml_val = Status.OTTIMO;
      }
      else if (values.contains("GEPFLEGT") || values.contains("GUT")) {
        xml_val = Status.BUONO;
      }
      else if (values.contains("PASSABEL")) {
        xml_val = Status.DISCRETO;
      }
      else if (values.contains("BEWOHNBAR")) {
        xml_val = Status.ABITABILE;
      }
      else if (values.contains("RENOVIERT_TEIL") || values.contains("RENOVIERT_VOLL")
        || values.contains("SANIERT_TEIL") || values.contains("SANIERT_VOLL")
        || values.contains("ERSTBEZUG_NACH_SANIERUNG") || values.contains("MODERNISIERT")) {
        xml_val = Status.RISTRUTTURATO;
      }
      else if (values.contains("SANIERUNGSBEDARF_TEIL")
        || values.contains("SANIERUNGSBEDARF_VOLL") || values.contains("RENOVIERUNGSBEDARF_TEIL")
        || values.contains("RENOVIERUNGSBEDARF_VOLL")) {
        xml_val = Status.DA_RISTRUTTURARE;
      }
      else if (values.contains("BAUFAELLIG") || values.contains("ENTKERNT")
        || values.contains("ROHBAU")) {
        xml_val = Status.IN_COSTRUZIONE;
      }
      else {
        xml_val = Status.ND;
      }

      dst.getBuilding().setStatus(xml_val);
    }

    // agent
    {
      {
        // The office name is empty, not missing, when the agent or its company is null.
        dst.setAgent(ImmobiliareUtils.getFactory().createFeedPropertiesPropertyAgent());
        dst.getAgent().setOfficeName(
          (agent != null && agent.getCompany() != null)
            ? StringUtils.trimToEmpty(agent.getCompany().getCompanyName()) : "");
        // Email preference: the contact's own address, then the company address, then a fixed
        // fallback, each needing to pass isValidEmailType.
        String xml_email = (contact != null)
          ? StringUtils.trimToNull(contact.getPersonMail()) : null;
        if (!ImmobiliareUtils.isValidEmailType(xml_email)) {
          xml_email = (agent != null && agent.getCompany() != null)
            ? StringUtils.trimToNull(agent.getCompany().getCompanyMail()) : null;
        }
        dst.getAgent().setEmail(
          ImmobiliareUtils.isValidEmailType(xml_email) ? xml_email
            : "unknown@immobiliare.it");
      }
    }

    // location
    {
      dst.setLocation(ImmobiliareUtils.getFactory().createLocationStructure());
      // The country is copied as given, while region, city and neighbourhood are trimmed to empty
      // strings so blank values still produce elements.
      dst.getLocation().setCountryCode(estate.getAdress().getCountry());
      dst.getLocation().setAdministrativeArea(StringUtils.trimToEmpty(estate.getAdress().getRegion()));

      {
        dst.getLocation().setSubAdministrativeArea(ImmobiliareUtils.getFactory().createLocationStructureSubAdministrativeArea());
        // The region is written both as administrative and as sub-administrative area.
        dst.getLocation().getSubAdministrativeArea().setValue(StringUtils.trimToEmpty(estate.getAdress().getRegion()));
      }

      {
        dst.getLocation().setCity(ImmobiliareUtils.getFactory().createLocationStructureCity());
        dst.getLocation().getCity().setValue(StringUtils.trimToEmpty(estate.getAdress().getCity()));
      }

      {
        dst.getLocation().setLocality(ImmobiliareUtils.getFactory().createLocationStructureLocality());
        // The postal code is passed on untrimmed.
        dst.getLocation().getLocality().setPostalCode(estate.getAdress().getPostalCode());

        {
          dst.getLocation().getLocality().setNeighbourhood(ImmobiliareUtils.getFactory().createLocationStructureLocalityNeighbourhood());
          dst.getLocation().getLocality().getNeighbourhood().setValue(StringUtils.trimToEmpty(estate.getAdress().getCityPart()));
          // The neighbourhood is always typed AREA, whatever the city part holds.
          dst.getLocation().getLocality().getNeighbourhood().setType(LocationStructure.Locality.Neighbourhood.LocationNeighbourhoodType.AREA);
        }

        {
          Double xml_lat = estate.getAdress().getLatitude();
          Double xml_lon = estate.getAdress().getLongitude();
          // Coordinates are written only as a pair; if either fails validation neither is set.
          if (ImmobiliareUtils.isValidLatitude(xml_lat)
            && ImmobiliareUtils.isValidLongitude(xml_lon)) {
            dst.getLocation().getLocality().setLatitude(xml_lat);
            dst.getLocation().getLocality().setLongitude(xml_lon);
          }
        }

        {
          dst.getLocation().getLocality().setThoroughfare(ImmobiliareUtils.getFactory().createLocationStructureLocalityThoroughfare());
          // Only Boolean.TRUE shows the street; a null published flag hides it like false.
          dst.getLocation().getLocality().getThoroughfare().setDisplay(Boolean.TRUE.equals(estate.getAdress().isAdressPublished()));
          dst.getLocation().getLocality().getThoroughfare().setValue(estate.getAdress().writeStreet());
        }
      }
    }

    // features
    {
      {
        dst.setFeatures(ImmobiliareUtils.getFactory().createFeedPropertiesPropertyFeatures());

        // rooms
        Integer xml_rooms = getEstateValueAsInteger(
          "FLAECHEN", "ANZ_ZIMMER", estate);
        // A room count rejected by isValidRooms is replaced by 1, so the feature is always
        // present.
        if (!ImmobiliareUtils.isValidRooms(xml_rooms)) {
          xml_rooms = 1;
        }
        dst.getFeatures().setRooms(xml_rooms);
      }

      // property-price
      {
        dst.getFeatures().setPrice(
          ImmobiliareUtils.getFactory().createPriceType());
        dst.getFeatures().getPrice().setCurrency(estate.getCurrency());
        // Hidden prices mark the price as reserved and force the value below to zero.
        dst.getFeatures().getPrice().setReserved(estate.isHiddenPrices());

        // calculate property-price
        {
          String typ;
          BigInteger value;

          value = null;

          // Price key depends on the action, with a second key as fallback for MIETE and the two
          // lease actions; e.g. MIETE without KALTMIETE uses WARMMIETE.
          if (estate.isHiddenPrices()) {
            value = BigInteger.ZERO;
          }
          else if ("MIETE".equals(estate.getAction())) {
            typ = "KALTMIETE";
            value = getEstateValueAsBigInteger(
              "PREISE", typ, estate);

            if (value == null) {
              typ = "WARMMIETE";
              value = getEstateValueAsBigInteger(
                "PREISE", typ, estate);
            }
          }
          else if ("PACHT".equals(estate.getAction()) || "ERBPACHT".equals(estate.getAction())) {
            typ = "PACHT";
            value = getEstateValueAsBigInteger(
              "PREISE", typ, estate);

            if (value == null) {
              typ = "PACHT_QM";
              value = getEstateValueAsBigInteger(
                "PREISE", typ, estate);
            }
          }
          else if ("WAZ".equals(estate.getAction())) {
            typ = "PAUSCHALMIETE";
            value = getEstateValueAsBigInteger(
              "PREISE", typ, estate);
          }
          else if ("KAUF".equals(estate.getAction())) {
            typ = "KAUFPREIS";
            value = getEstateValueAsBigInteger(
              "PREISE", typ, estate);
          }

          if (value == null) {
            // No price found for the action leaves the value at zero, so the price element always
            // has a value.
            value = BigInteger.ZERO;
          }

          dst.getFeatures().getPrice().setValue(value);
        }
      }

      // size
      {
        BigInteger value;

        // Surface keys are tried in order until one gives a positive number; e.g. no BRUTTOFLAECHE
        // and GESAMTFLAECHE 0 moves on to GRUNDSTUECKSFLAECHE.
        value = null;

        if (value == null || value.longValue() <= 0) {
          String typ = "BRUTTOFLAECHE";
          value = getEstateValueAsBigInteger(
            "FLAECHEN", typ, estate);
        }

        if (value == null || value.longValue() <= 0) {
          String typ = "GESAMTFLAECHE";
          value = getEstateValueAsBigInteger(
            "FLAECHEN", typ, estate);
        }

        if (value == null || value.longValue() <= 0) {
          String typ = "GRUNDSTUECKSFLAECHE";
          value = getEstateValueAsBigInteger(
            "FLAECHEN", typ, estate);
        }

        if (value == null || value.longValue() <= 0) {
          String typ = "WOHNFLAECHE";
          value = getEstateValueAsBigInteger(
            "FLAECHEN", typ, estate);
        }

        if (value == null || value.longValue() <= 0) {
          String typ = "GEWERBEFLAECHE";
          value = getEstateValueAsBigInteger(
            "FLAECHEN", typ, estate);
        }

        if (value == null || value.longValue() <= 0) {
          String typ = "VERKAUFSFLAECHE";
          value = getEstateValueAsBigInteger(
            "FLAECHEN", typ, estate);
        }

        if (value == null || value.longValue() <= 0) {
          String typ = "STELLPLATZFLAECHE";
          value = getEstateValueAsBigInteger(
            "FLAECHEN", typ, estate);
        }

        // The size is always written in square metres; after the last attempt only null becomes
        // zero, so a final zero or negative surface is written as is.
        dst.getFeatures().setSize(ImmobiliareUtils.getFactory().createSizeType());
        dst.getFeatures().getSize().setUnit(ImmobiliareUtils.SizeUnit.M2);
        dst.getFeatures().getSize().setValue(
          value != null ? value : BigInteger.ZERO);
      }

      // descriptions
      {
        String name;
        NationCode xml_code;
        Langtxt xml_langtxt;

        // Free-text keys are tried in the order getValues returns, skipping KURZ_BESCHR; the first
        // key that yields any description supplies all its languages and ends the search.
        for (String key : OpenEstateAttribsFreitexte.getValues()) {
          if (!"KURZ_BESCHR".equals(key) &&
              estate.hasAttribute("FREITEXTE", key)) {
            attr = estate.getAttribute("FREITEXTE." + key);
            if (attr == null) {
              continue;
            }

            for (String language : attr.getLangages()) {
              name = language;

              try {
                // The attribute language must lowercase to a known NationCode; otherwise that
                // language is logged and skipped.
                xml_code = NationCode.fromValue(name.toLowerCase());
              }
              catch (Exception e) {
                LOGGER.warn("Can't create nation-code from: " + name);
                LOGGER.warn("> " + e.getLocalizedMessage());
                continue;
              }

              // append description for current language
              xml_langtxt = ImmobiliareUtils.getFactory().createLangtxt();
              xml_langtxt.setLanguage(xml_code);
              // Text is serialized with the writer's line separator so line breaks match the rest
              // of the output.
              xml_langtxt.setValue(OpenEstateUtils.serializeString(
                attr.writeValue(OpenEstateUtils.buildLocale(language)), getXmlLineSeparator()));
              dst.getFeatures().getDescription().add(xml_langtxt);

              // Immobiliare.it does not allow unlimited langtexts!
              if (dst.getFeatures().getDescription().size() >= 25) {
                break;
              }
            }

            // immediately quit loop, if any description was added
            if (!dst.getFeatures().getDescription().isEmpty()) {
              break;
            }
          }
        }

        // the description must not be null!
        if (dst.getFeatures().getDescription().isEmpty()) {
          xml_langtxt = ImmobiliareUtils.getFactory().createLangtxt();
          xml_langtxt.setLanguage(NationCode.IT);
          xml_langtxt.setValue("");
          dst.getFeatures().getDescription().add(xml_langtxt);
        }

        // add energy certificate to description, if needed
        if (isEnergyCertificateAppendedToDescription()) {
          // Separator between certificate and description: two line breaks, a row of 15 dashes,
          // two line breaks.
          String separator =
            getXmlLineSeparator() + getXmlLineSeparator()
              + StringUtils.repeat("-", 15) + getXmlLineSeparator()
              + getXmlLineSeparator();

          String value;
          for (Langtxt txt : dst.getFeatures().getDescription()) {
            // The certificate text is rendered in each description's own language; a blank
            // rendering leaves that description unchanged.
            String lang = txt.getLanguage().value().toLowerCase();
            value = OpenEstateUtils.writeEstateEnergyCertificate(
              estate, new Locale(lang.toLowerCase()), getXmlLineSeparator());
            if (StringUtils.isBlank(value)) {
              continue;
            }

            String description = StringUtils.trimToNull(txt.getValue());
            if (description == null) {
              description = value;
            }
            else {
              // The certificate comes first: certificate X and description Y become X, separator,
              // Y; an empty description is replaced by X alone.
              description =  value + separator + description;
            }

            txt.setValue(StringUtils.trimToEmpty(description));
          }
        }
      }
    }

    // extra-features
    {
      // Optional extra features; many values below are passed through even when null, leaving
      // those fields without a value.
      dst.setExtraFeatures(
        ImmobiliareUtils.getFactory().createFeedPropertiesPropertyExtraFeatures());

      // air-conditioning
      dst.getExtraFeatures().setAirConditioning(
        getEstateValueAsBoolean(
          "AUSSTATTUNG", "KLIMATISIERT", estate));

      // balcony
      dst.getExtraFeatures().setBalcony(
        getEstateValueAsBoolean(
          "AUSSTATTUNG", "BALKON_TERRASSE", estate));

      // bathrooms
      dst.getExtraFeatures().setBathrooms(
        getEstateValueAsBigInteger(
          "FLAECHEN", "ANZ_BADEZIMMER", estate));

      // bedrooms
      dst.getExtraFeatures().setBedrooms(
        getEstateValueAsBigInteger(
          "FLAECHEN", "ANZ_SCHLAFZIMMER", estate));

      // number of floors
      dst.getExtraFeatures().setNumFloors(
        getEstateValueAsBigInteger(
          "AUSSTATTUNG", "ETAGE_GESAMT", estate));

      // terrace
      dst.getExtraFeatures().setTerrace(
        getEstateValueAsBoolean(
          "AUSSTATTUNG", "BALKON_TERRASSE", estate));

      // additional costs
      {
        String typ;
        BigInteger value;
        // For a sale the HAUSGELD amount is used first; the running-cost sum below is computed
        // only when that total is zero or less.
        BigInteger total = BigInteger.ZERO;

        if ("KAUF".equals(estate.getAction())) {
          typ = "HAUSGELD";
          value = getEstateValueAsBigInteger(
            "PREISE", typ, estate);
          if (value != null) {
            total = total.add(value);
          }
        }

        // compareTo below 1 means the total is not positive; e.g. NEBENKOSTEN 150 and HEIZKOSTEN
        // 60 give 210, or 150 when NEBENKOSTEN_INKL_HEIZKOSTEN is true.
        if (total.compareTo(BigInteger.ZERO) < 1) {
          BigInteger base;
          BigInteger heating;
          Boolean baseNetInclHeating;

          typ = "NEBENKOSTEN";
          base = getEstateValueAsBigInteger(
            "PREISE", typ, estate);

          typ = "HEIZKOSTEN";
          heating = getEstateValueAsBigInteger(
            "PREISE", typ, estate);

          typ = "NEBENKOSTEN_INKL_HEIZKOSTEN";
          baseNetInclHeating = getEstateValueAsBoolean(
            "PREISE", typ, estate);

          if (base != null) {
            total = total.add(base);
          }

          if (heating != null && !Boolean.TRUE.equals(baseNetInclHeating)) {
            total = total.add(heating);
          }
        }

        // Only a positive total is exported, in the estate's currency.
        if (total.compareTo(BigInteger.ZERO) > 0) {
          dst.getExtraFeatures().setAdditionalCosts(
            ImmobiliareUtils.getFactory().createAdditionalCostsType());
          dst.getExtraFeatures().getAdditionalCosts().setValue(total);
          dst.getExtraFeatures().getAdditionalCosts().setCurrency(estate.getCurrency());
        }
      }

      // garage
      {
        String typ;
        BigInteger count;
        Box garage;

        typ = "ANZ_STELLPLAETZE";
        count = getEstateValueAsBigInteger(
          "FLAECHEN", typ, estate);

        // A null or negative count writes no garage; zero writes type NO with value 0.
        if (count != null && count.longValue() >= 0) {
          dst.getExtraFeatures().setGarage(ImmobiliareUtils.getFactory().createBox());
          garage = dst.getExtraFeatures().getGarage();

          //noinspection IfStatementWithTooManyBranches
          if (count.longValue() < 1) {
            garage.setValue(BigInteger.ZERO);
            garage.setType(Box.BoxType.NO);
          }
          else {
            garage.setValue(count);
            typ = "STELLPLATZART";
            List<String> values = getEstateValueAsList(
              "FLAECHEN", typ, estate);

            // For one or more spaces the type follows STELLPLATZART: GARAGE or DOPPELGARAGE gives
            // BOX, CARPORT or DUPLEX gives RIMESSA, anything else POSTO_AUTO.
            if (values.contains("GARAGE") || values.contains("DOPPELGARAGE")) {
              garage.setType(Box.BoxType.BOX);
            }
            else if (values.contains("CARPORT") || values.contains("DUPLEX")) {
              garage.setType(Box.BoxType.RIMESSA);
            }
            else {
              garage.setType(Box.BoxType.POSTO_AUTO);
            }
          }
        }
      }

      // kitchen
      {
        String typ;
        List<String> xml_kitchen;

        typ = "KUECHE";
        xml_kitchen = getEstateValueAsList(
          "AUSSTATTUNG", typ, estate);

        // First match in this order wins; no matching kitchen value leaves the kitchen unset.
        if (xml_kitchen.contains("WOHNKUECHE")) {
          dst.getExtraFeatures().setKitchen(Kitchen.ABITABILE);
        }
        else if (xml_kitchen.contains("KOCHECKE")) {
          dst.getExtraFeatures().setKitchen(Kitchen.ANGOLO_COTTURA);
        }
        else if (xml_kitchen.contains("KLEINE_KUECHE")) {
          dst.getExtraFeatures().setKitchen(Kitchen.SEMI_ABITABILE);
        }
      }

      // heating
      {
        String typ;
        List<String> xml_heating, xml_fuel;

        typ = "HEIZUNGSART";
        xml_heating = getEstateValueAsList(
          "AUSSTATTUNG", typ, estate);

        typ = "BEFEUERUNG";
        xml_fuel = getEstateValueAsList(
          "AUSSTATTUNG", typ, estate);

        // An AUTONOM heating type outranks FERNWAERME fuel, which outranks ZENTRAL heating; none
        // of them leaves heating unset.
        if (xml_heating.contains("AUTONOM")) {
          dst.getExtraFeatures().setHeating(Heat.AUTONOMO);
        }
        else if (xml_fuel.contains("FERNWAERME")) {
          dst.getExtraFeatures().setHeating(Heat.TELERISCALDAMENTO);
        }
        else if (xml_heating.contains("ZENTRAL")) {
          dst.getExtraFeatures().setHeating(Heat.CENTRALIZZATO);
        }
      }

      // garden
      {
        String typ;
        Boolean privateGarden;

        typ = "GARTENNUTZUNG";
        privateGarden = getEstateValueAsBoolean(
          "AUSSTATTUNG", typ, estate);

        // Three-state mapping: true gives PRIVATO, false NESSUNO, null leaves the garden unset.
        if (Boolean.TRUE.equals(privateGarden)) {
          dst.getExtraFeatures().setGarden(Garden.PRIVATO);
        }
        else if (Boolean.FALSE.equals(privateGarden)) {
          dst.getExtraFeatures().setGarden(Garden.NESSUNO);
        }
      }

      // elevator
      {
        String typ;
        Boolean elevator;

        typ = "PERS_LIFT";
        elevator = getEstateValueAsBoolean(
          "AUSSTATTUNG", typ, estate);

        // LAST_LIFT is read whenever PERS_LIFT is not true, so a false passenger lift can end up
        // as true, false or null from the goods lift.
        if (!Boolean.TRUE.equals(elevator)) {
          typ = "LAST_LIFT";
          elevator = getEstateValueAsBoolean(
            "AUSSTATTUNG", typ, estate);
        }

        dst.getExtraFeatures().setElevator(elevator);
      }

      // furniture
      {
        String typ, value;

        typ = "MOEBLIERT";
        value = getEstateValueAsString(
          "AUSSTATTUNG", typ, estate);

        // Only the exact strings JA, NEIN and TEIL are mapped; any other value leaves furniture
        // unset.
        if ("JA".equals(value)) {
          dst.getExtraFeatures().setFurniture(Furniture.ARREDATO);
        }
        else if ("NEIN".equals(value)) {
          dst.getExtraFeatures().setFurniture(Furniture.NON_ARREDATO);
        }
        else if ("TEIL".equals(value)) {
          dst.getExtraFeatures().setFurniture(Furniture.PARZIALMENTE_ARREDATO);
        }
      }

      // floor
      {
        String typ;
        Floor floor;
        BigInteger value = null;

        typ = "ETAGE";
        value = getEstateValueAsBigInteger(
          "AUSSTATTUNG", typ, estate);

        // A floor is written only when ETAGE is present; its type then comes from the type path,
        // with DACHWOHNUNG or PENTHOUSEWOHNUNG taking precedence over ground-floor keys.
        if (value != null) {
          dst.getExtraFeatures().setFloor(
            ImmobiliareUtils.getFactory().createFloor());
          floor = dst.getExtraFeatures().getFloor();
          floor.setValue(value);

          if (estateTypePath.contains("DACHWOHNUNG")
            || estateTypePath.contains("PENTHOUSEWOHNUNG")) {
            floor.setType(Floor.FloorType.ATTICO);
          }
          else if (estateTypePath.contains("ERDGESCHOSSWOHNUNG")) {
            floor.setType(Floor.FloorType.PIANO_TERRA);
          }
          else if (estateTypePath.contains("HOCHPARTERRE")) {
            floor.setType(Floor.FloorType.RIALZATO);
          }
        }
      }

      // rent contract
      {
        // Only WAZ and MIETE get a rent contract; lease and sale actions leave it unset, and a
        // MIETE path with STUDENTENWG becomes STUDENTI.
        if ("WAZ".equals(estate.getAction())) {
          dst.getExtraFeatures().setRentContract(Rental.TRANSITORIO);
        }
        else if ("MIETE".equals(estate.getAction())) {
          if (estateTypePath.contains("STUDENTENWG")) {
            dst.getExtraFeatures().setRentContract(Rental.STUDENTI);
          }
          else {
            dst.getExtraFeatures().setRentContract(Rental.CONCORDATO);
          }
        }
      }

      // security alarm
      {
        //noinspection ConstantConditions
        dst.getExtraFeatures().setSecurityAlarm(hasEstateValue(
          "AUSSTATTUNG", "SICHERHEITSTECHNIK", "ALARMANLAGE", estate));
      }

      // network
      {
        //noinspection ConstantConditions
        dst.getExtraFeatures().setNet(hasEstateValue(
          "AUSSTATTUNG", "TECHNIK", "DV_VERKABELUNG", estate));
      }

      // free-conditions
      {
        String typ, value;

        typ = "PREIS_BESCHR";
        value = getEstateValueAsString(
          "FREITEXTE", typ, estate);
        // The price description text is passed on unchanged, including null.
        dst.getExtraFeatures().setFreeConditions(value);
      }

      // overhead-crane
      {
        String typ;
        Boolean crane;

        typ = "KRAN";
        crane = getEstateValueAsBoolean(
          "AUSSTATTUNG", typ, estate);

        // Three-state mapping as for the garden: null leaves the crane unset.
        if (Boolean.TRUE.equals(crane)) {
          dst.getExtraFeatures().setOverheadCrane(YesNoReady.YES);
        }
        else if (Boolean.FALSE.equals(crane)) {
          dst.getExtraFeatures().setOverheadCrane(YesNoReady.NO);
        }
      }

      // beam-height
      {
        String typ;
        BigInteger height;

        typ = "HALLENHOEHE";
        height = getEstateValueAsBigInteger(
          "AUSSTATTUNG", typ, estate);

        // Hall height is passed through raw, with null when absent.
        dst.getExtraFeatures().setBeamHeight(height);
      }

      // office-size
      {
        String typ;
        BigInteger value;

        typ = "BUEROFLAECHE";
        value = getEstateValueAsBigInteger(
          "FLAECHEN", typ, estate);

        // Office size is written only for a positive surface.
        if (value != null && value.longValue() > 0) {
          dst.getExtraFeatures().setOfficeSize(ImmobiliareUtils.getFactory().createSizeType());
          dst.getExtraFeatures().getOfficeSize().setUnit(ImmobiliareUtils.SizeUnit.M2);
          dst.getExtraFeatures().getOfficeSize().setValue(value);
        }
      }

      // external-size
      {
        String typ;
        BigInteger value;

        // GRUNDSTUECKSFLAECHE is also one of the size fallbacks, so the same number can appear as
        // size and as external area.
        typ = "GRUNDSTUECKSFLAECHE";
        value = getEstateValueAsBigInteger(
          "FLAECHEN", typ, estate);

        if (value != null && value.longValue() > 0) {
          dst.getExtraFeatures().setExternalArea(ImmobiliareUtils.getFactory().createLandSizeType());
          dst.getExtraFeatures().getExternalArea().setUnit(ImmobiliareUtils.LandSizeUnit.M2);
          dst.getExtraFeatures().getExternalArea().setValue(value);
        }
      }

      // year of construction
      {
        String typ = "BAUJAHR";
        Integer year = getEstateValueAsInteger(
          "ZUSTAND", typ, estate);

        // The build year is set only when isValidYear accepts it.
        if (ImmobiliareUtils.isValidYear(year)) {
          dst.getExtraFeatures().setBuildYear(year);
        }
      }
    }

    // energy-certificate
    {
      String typ;
      Double value;

      typ = "VERBRAUCH_GESAMT";
      value = getEstateValueAsDouble(
        "ENERGIEPASS", typ, estate);

      // Energy performance is written only for a positive consumption, formatted in English style
      // with no grouping and at least two decimals, e.g. 1234.5 becomes 1234.50.
      if (value != null && value > 0) {
        NumberFormat xml_format = NumberFormat.getNumberInstance(Locale.ENGLISH);
        xml_format.setGroupingUsed(false);
        xml_format.setMinimumFractionDigits(2);

        // certified?
        Boolean certified = null;
        {
          typ = "VORHANDEN";
          // VORHANDEN decides certification; when it is null the estate counts as certified only
          // if ART equals VERBRAUCH.
          certified = getEstateValueAsBoolean("ENERGIEPASS", typ, estate);

          if (certified == null) {
            String type;

            typ = "ART";
            type = getEstateValueAsString("ENERGIEPASS", typ, estate);

            certified = "VERBRAUCH".equals(type);
          }
        }

        dst.getFeatures().setEnergyPerformance(ImmobiliareUtils.getFactory().createClassEnergyPerformance());
        dst.getFeatures().getEnergyPerformance().setCertified(certified);
        dst.getFeatures().getEnergyPerformance().setUnit(ImmobiliareUtils.EnergyUnit.KWH_M2ANNO);
        dst.getFeatures().getEnergyPerformance().setValue(
          xml_format.format(value.doubleValue()));
      }
    }

    // class-energy
    {
      // ESENTE is the default and is replaced by an explicit KLASSE value A_PLUS to G.
      dst.getFeatures().setEnergyClass(ClassEnergy.ESENTE);

      {
        String typ;
        String value;

        typ = "KLASSE";
        value = getEstateValueAsString(
          "ENERGIEPASS", typ, estate);

        //noinspection IfStatementWithTooManyBranches
        if ("A_PLUS".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.A_PLUS);
        }
        else if ("A".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.A);
        }
        else if ("B".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.B);
        }
        else if ("C".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.C);
        }
        else if ("D".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.D);
        }
        else if ("E".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.E);
        }
        else if ("F".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.F);
        }
        else if ("G".equals(value)) {
          dst.getFeatures().setEnergyClass(ClassEnergy.G);
        }
        else {
          // Without an explicit class, the class is derived from total consumption and the address
          // country.
          typ = "VERBRAUCH_GESAMT";
          Double consumption = getEstateValueAsDouble(
            "ENERGIEPASS", typ, estate);
          value = OpenEstateUtils.getEnergyCertificateClass(
            consumption, estate.getAdress().getCountry());

          //noinspection IfStatementWithTooManyBranches
          if ("A_PLUS".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.A_PLUS);
          }
          else if ("A".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.A);
          }
          else if ("B".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.B);
          }
          else if ("C".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.C);
          }
          else if ("D".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.D);
          }
          else if ("E".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.E);
          }
          else if ("F".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.F);
          }
          else if ("G".equals(value)) {
            dst.getFeatures().setEnergyClass(ClassEnergy.G);
          }
          else {
            // When no class can be derived, this replaces any energy performance set above with an
            // uncertified value of 0, so the earlier block is overwritten in that case.
            dst.getFeatures().setEnergyClass(ClassEnergy.ESENTE);
            dst.getFeatures().setEnergyPerformance(ImmobiliareUtils.getFactory().createClassEnergyPerformance());
            dst.getFeatures().getEnergyPerformance().setCertified(false);
            dst.getFeatures().getEnergyPerformance().setUnit(ImmobiliareUtils.EnergyUnit.KWH_M2ANNO);
            dst.getFeatures().getEnergyPerformance().setValue("0");
          }
        }
      }
    }

    // pictures, blue-prints and videos
    {
      Feed.Properties.Property.Pictures xml_images = ImmobiliareUtils.getFactory().createFeedPropertiesPropertyPictures();
      Feed.Properties.Property.Blueprints xml_plans = ImmobiliareUtils.getFactory().createFeedPropertiesPropertyBlueprints();
      Feed.Properties.Property.Videos xml_videos = ImmobiliareUtils.getFactory().createFeedPropertiesPropertyVideos();
      PictureExtended xml_attachment;
      EstateAttachmentImpl estate_attachment;
      String type;
      String baseUrl;
      String fileUrl;
      URL fileUri;

      // Media is exported only when a base URL is set; without one even attachments holding full
      // URLs are skipped.
      baseUrl = StringUtils.trimToNull(getBaseUrl());
      if (baseUrl != null) {
        if (!baseUrl.endsWith("/")) {
          baseUrl = baseUrl + "/";
        }

        for (Object attachment : estate.getAttachments()) {
          // Attachments come as plain objects and are cast to EstateAttachmentImpl; another type
          // would throw and drop the estate in the caller.
          estate_attachment = (EstateAttachmentImpl) attachment;
          if (!estate_attachment.isName() && !estate_attachment.isUrl()) {
            continue;
          }

          // The MIME type is trimmed and lowercased; only image and video types continue.
          type = StringUtils.trimToEmpty(estate_attachment.getMimeType()).toLowerCase();
          if (!type.startsWith("image/") && !type.startsWith("video/")) {
            continue;
          }

          fileUri = null;
          try {
            // A file name is joined to the base URL and takes precedence over a stored URL.
            if (estate_attachment.isName()) {
              fileUri = new URL(baseUrl + estate_attachment.getFileAsName());
            }
            else if (estate_attachment.isUrl()) {
              fileUri = estate_attachment.getFileAsUrl();
            }
          }
          catch (Exception e) {
            // A URL that cannot be built is logged and the attachment skipped without an error
            // entry.
            LOGGER.warn("Can't set attachment-url!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
          }

          if (fileUri == null) {
            continue;
          }
          else {
            fileUrl = fileUri.toString();
          }

          if (type.startsWith("video/")) {
            // At most four videos, all typed LOCAL; further videos are ignored.
            if (xml_videos.getVideo().size() < 4) {
              VideoProject xml_video = ImmobiliareUtils.getFactory().createVideoProject();
              xml_video.setType(VideoType.LOCAL);
              xml_video.setValue(fileUrl);
              xml_videos.getVideo().add(xml_video);
            }
          }
          else if (type.startsWith("image/")) {
            xml_attachment = ImmobiliareUtils.getFactory().createPictureExtended();
            xml_attachment.setUrl(fileUrl);

            // Ground plans, matched case-insensitively, fill the blueprint list while it has fewer
            // than 10 entries; an eleventh ground plan falls into the picture list instead.
            if ("IMAGE_GROUNDPLAN".equalsIgnoreCase(estate_attachment.getType())
              && xml_plans.getBlueprint().size() < 10) {
              // maximal 10 groundplans per estate
              xml_attachment.setPosition(BigInteger.valueOf(xml_plans.getBlueprint().size() + 1));
              xml_plans.getBlueprint().add(xml_attachment);
            }
            else {
              // maximal 15 images per estate
              if (xml_images.getPictureUrlAndPicture().size() < 15) {
                xml_attachment.setPosition(BigInteger.valueOf(xml_images.getPictureUrlAndPicture().size() + 1));
                xml_images.getPictureUrlAndPicture().add(xml_attachment);
              }
            }
          }

          // maximal 15 images, 4 videos and 10 ground-plans per estate
          if (xml_images.getPictureUrlAndPicture().size() >= 15
            && xml_plans.getBlueprint().size() >= 10
            && xml_videos.getVideo().size() >= 4) {
            break;
          }
        }
      }

      // add picture, blueprints and videos to the result
      if (!xml_images.getPictureUrlAndPicture().isEmpty()) {
        dst.setPictures(xml_images);
      }
      if (!xml_plans.getBlueprint().isEmpty()) {
        dst.setBlueprints(xml_plans);
      }
      if (!xml_videos.getVideo().isEmpty()) {
        dst.setVideos(xml_videos);
      }
    }

    return dst;
  }

  /**
   * Creates an empty Immobiliare-XML root.
   *
   * @return an {@link Feed}.
   * @see #write(SerializableXmlElement)
   */
  public Feed createRoot()
  {
    Feed dst = ImmobiliareUtils.getFactory().createFeed();

    // Fixed feed version, build date from the writer's timestamp, and a single page marked 1 of 1.
    dst.setVersion(Version.fromValue("2.5"));
    dst.setMetadata(ImmobiliareUtils.getFactory().createFeedMetadata());
    dst.getMetadata().setBuildDate(Calendar.getInstance());
    dst.getMetadata().getBuildDate().setTime(now);
    dst.getMetadata().setMultipage(ImmobiliareUtils.getFactory().createFeedMetadataMultipage());
    dst.getMetadata().getMultipage().setCurrent(BigInteger.valueOf(1));
    dst.getMetadata().getMultipage().setLast(BigInteger.valueOf(1));

    return dst;
  }

  /**
   * Get the base-url used to access the online published files.
   *
   * @return the base-url
   */
  public String getBaseUrl()
  {
    return baseUrl;
  }

  /**
   * Is there any information about the energy-certificate appended to the estate
   * description?
   *
   * @return <code>true</code>, if this information should be appended to the
   *         description
   */
  public boolean isEnergyCertificateAppendedToDescription()
  {
    return energyCertificateAppendedToDescription;
  }

  /**
   * Define the base-url used to access the online published files.
   *
   * @param value the base-url
   */
  public void setBaseUrl(String value)
  {
    // The value is trimmed when used, so a blank string disables media just as null does.
    baseUrl = value;
  }

  /**
   * Set the flag that should determinate if the energy-certificate is appended
   * to the estate description.
   *
   * @param value <code>true</code>, if the information about the energy-certificate
   *              should be appended to the estate description
   */
  public void setEnergyCertificateAppendedToDescription(boolean value)
  {
    // Read by convertEstate for every description it builds after this call.
    energyCertificateAppendedToDescription = value;
  }

  /**
   * Transform an {@link SerializableXmlElement} to an Immobiliare-XML
   * representation.
   *
   * @param src a {@link SerializableXmlElement}
   * @return an Immobiliare-XML representation.
   */
  public Feed write(SerializableXmlElement src)
  {
    // Dispatches on the runtime type; null or any other type raises IllegalArgumentException
    // naming the class or null.
    if (src instanceof AgencyImpl) {
      return write((AgencyImpl) src);
    }
    if (src instanceof TransferImpl) {
      return write((TransferImpl) src);
    }
    throw new IllegalArgumentException("unsupported src-class: "
      + ((src != null) ? src.getClass().getName() : "null"));
  }

  /**
   * Transform an {@link AgencyImpl} to an Immobiliare-XML representation.
   *
   * @param src a {@link AgencyImpl}
   * @return an Immobiliare-XML representation.
   */
  public Feed write(AgencyImpl src)
  {
    // Errors from an earlier write are discarded, so the error map only reflects this call.
    getErrorMap().clear();
    Feed dst = createRoot();

    // A null agency still returns a root with metadata, but without publisher or properties.
    if (src == null) {
      LOGGER.warn("no agency was provided!");
      return dst;
    }

    {
      // Outside the per-estate try block, so a failure converting the agent aborts the whole
      // write.
      dst.getMetadata().setPublisher(convertAgent(src.getAgent()));
    }

    {
      dst.setProperties(ImmobiliareUtils.getFactory().createFeedProperties());

      // append properties
      for (EstateImpl sourceEstate : src.getEstates().values()) {
        try {
          // parse contact
          AgentContactImpl xml_source_contact = null;
          {
            String contactId = sourceEstate.getContactId();
            // The contact is found by id among the agency contacts; a missing one leaves null, and
            // convertEstate falls back to the company address.
            if (contactId != null && src.getContacts().containsKey(contactId)) {
              xml_source_contact = (AgentContactImpl) src.getContacts().get(contactId);
            }
          }

          // build properties
          {
            List<String> errors = new ArrayList<String>();
            Feed.Properties.Property xml_property = convertEstate(
              sourceEstate, src.getAgent(), xml_source_contact, errors);

            // A failed conversion is stored under the estate id; a successful one is marked WRITE
            // and appended in iteration order.
            if (!errors.isEmpty() || xml_property == null) {
              putErrors(sourceEstate.getId(), errors);
            }
            else {
              xml_property.setOperation(Operation.WRITE);
              dst.getProperties().getProperty().add(xml_property);
            }
          }
        }
        catch (Exception e) {
          // Unexpected exceptions are only logged; such an estate is left out without an entry in
          // the error map.
          LOGGER.error("Fehler beim Parsen der Immobilie!");
          LOGGER.error("> " + e.getLocalizedMessage(), e);
        }
      }
    }

    return dst;
  }

  /**
   * Transform an {@link TransferImpl} to an Immobiliate-XML representation.
   *
   * @param src a {@link TransferImpl}
   * @return an Immobiliare-XML representation.
   */
  public Feed write(TransferImpl src)
  {
    getErrorMap().clear();
    Feed dst = createRoot();

    if (src == null) {
      LOGGER.warn("no transfer was provided!");
      return dst;
    }

    // export first agent from first agency, if a transfer is given
    TransferAgencyImpl xml_source_agency;
    {
      // Only the first agency of the transfer is exported; any further agencies are ignored.
      if (!src.getAgencies().isEmpty()) {
        xml_source_agency = (TransferAgencyImpl) src.getAgencies().get(0);
      }
      else {
        LOGGER.warn("no transferable agent found!");
        return dst;
      }
    }

    {
      dst.getMetadata().setPublisher(convertAgent(xml_source_agency.getAgent()));
    }

    {
      dst.setProperties(ImmobiliareUtils.getFactory().createFeedProperties());

      // append properties
      {
        // Estates to save are converted as in the agency overload and marked WRITE.
        for (EstateImpl sourceEstate : xml_source_agency.getEstatesToSave()) {
          try {
            // find contact
            AgentContactImpl xml_source_contact = null;
            {
              String contactId = sourceEstate.getContactId();
              if (contactId != null && xml_source_agency.getContacts().containsKey(contactId)) {
                xml_source_contact = (AgentContactImpl) xml_source_agency.getContacts().get(contactId);
              }
            }

            // build properties
            {
              List<String> errors = new ArrayList<String>();
              Feed.Properties.Property xml_property = convertEstate(
                sourceEstate, xml_source_agency.getAgent(), xml_source_contact, errors);

              if (!errors.isEmpty() || xml_property == null) {
                putErrors(sourceEstate.getId(), errors);
              }
              else {
                xml_property.setOperation(Operation.WRITE);
                dst.getProperties().getProperty().add(xml_property);
              }
            }
          }
          catch (Exception e) {
            LOGGER.error("Fehler beim Parsen der Immobilie!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
          }
        }
      }

      {
        // Each removed estate becomes a bare DELETE entry carrying only its id and the writer's
        // timestamp as update date.
        for (String estateId : xml_source_agency.getEstateIdsToRemove()) {
          try {
            // build properties
            Feed.Properties.Property xml_property = ImmobiliareUtils.getFactory().createFeedPropertiesProperty();
            xml_property.setOperation(Operation.DELETE);
            xml_property.setUniqueId(estateId);
            xml_property.setDateUpdated(Calendar.getInstance());
            xml_property.getDateUpdated().setTime(now);
            dst.getProperties().getProperty().add(xml_property);
          }
          catch (Exception e) {
            LOGGER.error("Fehler beim Parsen der Immobilie!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
          }
        }
      }
    }

    return dst;
  }

}
