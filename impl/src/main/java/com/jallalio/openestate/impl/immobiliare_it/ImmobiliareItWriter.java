/*
 * Converts an agency or a transfer into a JAXB `Feed` tree in the immobiliare.it format, and
 * `createXmlDocument` wraps that tree in an `ImmobiliareItDocument`. Both `convertToXmlObject`
 * variants start from `createRoot`, set the feed publisher via `convertAgent`, then pass each
 * estate through `convertEstate`. An estate that fails is recorded with `putErrors` or logged, and
 * the loop carries on with the next one. `convertEstate` resolves the estate's action and type
 * path through the static lookup tables into a transaction, category, type and business detail. It
 * then fills location, features, extra features, energy data and media. The `now` timestamp is
 * captured once at construction and stamps the build date, every update date and every deletion,
 * so one writer instance reuses the same moment for every feed it produces. `setBaseUrl` and
 * `setEnergyCertificateAppendedToDescription` must be called before conversion, because
 * `convertEstate` reads both values while it runs.
 */
package com.jallalio.openestate.impl.immobiliare_it;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.EstateLinkProvider;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.descriptions.PriceDescription;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.SecurityTechnology;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.GrossArea;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.LeasePerArea;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immobiliare_it.ImmobiliareItDocument;
import org.openestate.io.immobiliare_it.ImmobiliareItUtils;
import org.openestate.io.immobiliare_it.xml.Box;
import org.openestate.io.immobiliare_it.xml.ClassEnergy;
import org.openestate.io.immobiliare_it.xml.Feed;
import org.openestate.io.immobiliare_it.xml.Furniture;
import org.openestate.io.immobiliare_it.xml.Garden;
import org.openestate.io.immobiliare_it.xml.Heat;
import org.openestate.io.immobiliare_it.xml.Langtxt;
import org.openestate.io.immobiliare_it.xml.LocationStructure;
import org.openestate.io.immobiliare_it.xml.NationCode;
import org.openestate.io.immobiliare_it.xml.ObjectFactory;
import org.openestate.io.immobiliare_it.xml.Operation;
import org.openestate.io.immobiliare_it.xml.PictureExtended;
import org.openestate.io.immobiliare_it.xml.PropertyType;
import org.openestate.io.immobiliare_it.xml.PropertyTypeBusiness;
import org.openestate.io.immobiliare_it.xml.Publisher;
import org.openestate.io.immobiliare_it.xml.Rental;
import org.openestate.io.immobiliare_it.xml.Status;
import org.openestate.io.immobiliare_it.xml.TerrainType;
import org.openestate.io.immobiliare_it.xml.Terrains;
import org.openestate.io.immobiliare_it.xml.TransactionType;
import org.openestate.io.immobiliare_it.xml.Version;
import org.openestate.io.immobiliare_it.xml.VideoProject;
import org.openestate.io.immobiliare_it.xml.VideoType;
import org.openestate.io.immobiliare_it.xml.YesNoReady;
import org.openestate.io.immobiliare_it.xml.types.Category;
import org.openestate.io.immobiliare_it.xml.types.EnergyUnit;
import org.openestate.io.immobiliare_it.xml.types.LandSizeUnit;
import org.openestate.io.immobiliare_it.xml.types.SizeUnit;
import org.openestate.io.immobiliare_it.xml.types.Transaction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes agencies and transfers into the XML feed format of immobiliare.it.
 */
public class ImmobiliareItWriter extends AbstractXmlWriter<ImmobiliareItDocument, Feed> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmobiliareItWriter.class);

    /**
     * One shared JAXB object factory creates every element in the tree, from the root down to
     * single pictures.
     */
    private static final ObjectFactory FACTORY = ImmobiliareItUtils.getFactory();
    /**
     * Only these five actions are mapped; `convertEstate` rejects an estate with any other action.
     * The four rent-like actions all collapse to `Transaction.RENT`, and only `PURCHASE` becomes
     * `SALE`.
     */
    private static final Map<OpenEstateAction, Transaction> ACTIONS;
    /**
     * Consulted only after the holiday pass in `convertEstate` finds nothing. Its keys are the
     * general type roots, and they decide between the commercial and the residential category.
     */
    private static final Map<OpenEstateType, Category> CATEGORIES;
    /**
     * Maps each category to its own type table. The `VACANZE` table also serves as the detection
     * set: any key of it in an estate's type path forces the holiday category.
     */
    private static final Map<Category, Map<OpenEstateType, PropertyType>> TYPES;
    /**
     * Maps a chosen commercial `PropertyType` to the business details allowed under it. The keys
     * are exactly `ATTIVITÀ`, `TERRENO` and `IMMOBILE`, which are the only types the commercial
     * branch can pick, so `COMMMERCIAL_TYPES.get(type)` there never returns `null`.
     */
    private static final Map<PropertyType, Map<OpenEstateType, PropertyTypeBusiness>> COMMMERCIAL_TYPES;
    /**
     * Used only when agricultural land is written, to turn type-path entries into terrain kinds.
     */
    private static final Map<OpenEstateType, TerrainType> TERRAINS;

    static {
        // Four rent-like actions share `RENT`, so the feed cannot tell them apart; `convertEstate`
        // later uses the raw action to choose the price source and the rent contract.
        ACTIONS = new EnumMap<>(OpenEstateAction.class);
        ACTIONS.put(OpenEstateAction.RENT, Transaction.RENT);
        ACTIONS.put(OpenEstateAction.LEASE, Transaction.RENT);
        ACTIONS.put(OpenEstateAction.EMPHYTEUSIS, Transaction.RENT);
        ACTIONS.put(OpenEstateAction.SHORT_TERM_RENT, Transaction.RENT);
        ACTIONS.put(OpenEstateAction.PURCHASE, Transaction.SALE);

        // Piece-of-land and agriculture roots are sent to the commercial category, while parking
        // shares the residential category with homes.
        CATEGORIES = new EnumMap<>(OpenEstateType.class);
        CATEGORIES.put(OpenEstateType.GENERAL_COMMERCIAL, Category.COMMERCIALE);
        CATEGORIES.put(OpenEstateType.GENERAL_PIECE_OF_LAND, Category.COMMERCIALE);
        CATEGORIES.put(OpenEstateType.GENERAL_AGRICULTURE, Category.COMMERCIALE);
        CATEGORIES.put(OpenEstateType.GENERAL_PARKING, Category.RESIDENZIALE);
        CATEGORIES.put(OpenEstateType.GENERAL_RESIDENCE, Category.RESIDENZIALE);

        TYPES = new EnumMap<>(Category.class);

        // This table holds only two keys. A commercial estate whose path contains neither of them,
        // and none of the `ATTIVITÀ` keys, falls back to `IMMOBILE`.
        Map<OpenEstateType, PropertyType> typesCommercial = new EnumMap<>(OpenEstateType.class);
        typesCommercial.put(OpenEstateType.GENERAL_PIECE_OF_LAND, PropertyType.TERRENO);
        typesCommercial.put(OpenEstateType.GENERAL_COMMERCIAL, PropertyType.IMMOBILE);
        TYPES.put(Category.COMMERCIALE, typesCommercial);

        // Several OpenEstate types can share one target. For example, both terrace and penthouse
        // apartments become `ATTICO`, and the general residence root becomes `OTHER`.
        Map<OpenEstateType, PropertyType> typesResidence = new EnumMap<>(OpenEstateType.class);
        typesResidence.put(OpenEstateType.RESIDENCE, PropertyType.APPARTAMENTO);
        typesResidence.put(OpenEstateType.ATTIC_APARTMENT, PropertyType.MANSARDA);
        typesResidence.put(OpenEstateType.TERRACE_APARTMENT, PropertyType.ATTICO);
        typesResidence.put(OpenEstateType.PENTHOUSE_APARTMENT, PropertyType.ATTICO);
        typesResidence.put(OpenEstateType.GENERAL_PARKING, PropertyType.GARAGE);
        typesResidence.put(OpenEstateType.SPECIAL_HOUSE, PropertyType.PALAZZO);
        typesResidence.put(OpenEstateType.HOUSE, PropertyType.STABILE);
        typesResidence.put(OpenEstateType.COUNTRY_HOUSE, PropertyType.RUSTICO);
        typesResidence.put(OpenEstateType.FARMHOUSE, PropertyType.CASALE);
        typesResidence.put(OpenEstateType.VILLA, PropertyType.VILLA);
        typesResidence.put(OpenEstateType.LOFT, PropertyType.LOFT);
        typesResidence.put(OpenEstateType.GENERAL_RESIDENCE, PropertyType.OTHER);
        typesResidence.put(OpenEstateType.TERRACED_HOUSE, PropertyType.VILLETTA_A_SCHIERA);
        TYPES.put(Category.RESIDENZIALE, typesResidence);

        // Its keys double as the holiday detection set. A chalet, for instance, is classed as
        // `VACANZE` even if its path also contains `GENERAL_RESIDENCE`.
        Map<OpenEstateType, PropertyType> typesHolidays = new EnumMap<>(OpenEstateType.class);
        typesHolidays.put(OpenEstateType.FARM, PropertyType.AGRITURISMO);
        typesHolidays.put(OpenEstateType.BUNGALOW, PropertyType.BUNGALOW);
        typesHolidays.put(OpenEstateType.CHALET, PropertyType.CHALET);
        typesHolidays.put(OpenEstateType.ALPINE_HUT, PropertyType.BAITA);
        typesHolidays.put(OpenEstateType.HOTEL, PropertyType.HOTEL);
        typesHolidays.put(OpenEstateType.HOSTEL, PropertyType.HOTEL);
        typesHolidays.put(OpenEstateType.LEISURE_SPORTS_FACILITY, PropertyType.PARCO_VACANZE);
        typesHolidays.put(OpenEstateType.ROOM, PropertyType.STANZA);
        typesHolidays.put(OpenEstateType.COTTAGE, PropertyType.CASA_PER_FERIE_GRUPPI);
        TYPES.put(Category.VACANZE, typesHolidays);

        COMMMERCIAL_TYPES = new EnumMap<>(PropertyType.class);

        // Also checked on its own, before the general commercial table, to detect business
        // premises. A match on any of these keys gives type `ATTIVITÀ` and overrides the `TERRENO`
        // or `IMMOBILE` type.
        Map<OpenEstateType, PropertyTypeBusiness> commercialAttivita = new EnumMap<>(OpenEstateType.class);
        commercialAttivita.put(OpenEstateType.SHOPPING_CENTER, PropertyTypeBusiness.CENTRO_COMMERCIALE);
        // `GENERAL_AGRICULTURE` also appears in the `IMMOBILE` table. Because the `ATTIVITÀ` check
        // runs first, a path containing it always yields type `ATTIVITÀ` with detail
        // `AZIENDA_AGRICOLA`.
        commercialAttivita.put(OpenEstateType.GENERAL_AGRICULTURE, PropertyTypeBusiness.AZIENDA_AGRICOLA);
        commercialAttivita.put(OpenEstateType.RESTAURANT, PropertyTypeBusiness.RISTORANTE);
        commercialAttivita.put(OpenEstateType.RESTAURANT_BAR, PropertyTypeBusiness.BAR);
        commercialAttivita.put(OpenEstateType.PIZZERIA, PropertyTypeBusiness.PIZZERIA);
        commercialAttivita.put(OpenEstateType.DISCOTHEQUE, PropertyTypeBusiness.DISCOTECA);
        commercialAttivita.put(OpenEstateType.GUEST_ROOM, PropertyTypeBusiness.BED_AND_BREAKFAST);
        commercialAttivita.put(OpenEstateType.GUESTHOUSE, PropertyTypeBusiness.PENSIONE);
        commercialAttivita.put(OpenEstateType.PREMISE, PropertyTypeBusiness.NEGOZIO);
        commercialAttivita.put(OpenEstateType.FITNESS_STUDIO, PropertyTypeBusiness.PALESTRA);
        commercialAttivita.put(OpenEstateType.TANNING_SALON, PropertyTypeBusiness.ESTETICA_SOLARIUM);
        commercialAttivita.put(OpenEstateType.WORKSHOP, PropertyTypeBusiness.AUTO_OFFICINA);
        COMMMERCIAL_TYPES.put(PropertyType.ATTIVITÀ, commercialAttivita);

        // Only a `TERRENO` type with the `AGRICOLO` detail taken from this table triggers the
        // terrain list in `convertEstate`.
        Map<OpenEstateType, PropertyTypeBusiness> commercialTerreno = new EnumMap<>(OpenEstateType.class);
        commercialTerreno.put(OpenEstateType.RESIDENTIAL_GROUND, PropertyTypeBusiness.RESIDENZIALE);
        // The general land root gets the residential detail, but only when the backward scan
        // reaches it before any other key of this table.
        commercialTerreno.put(OpenEstateType.GENERAL_PIECE_OF_LAND, PropertyTypeBusiness.RESIDENZIALE);
        commercialTerreno.put(OpenEstateType.COMMERCIAL_GROUND, PropertyTypeBusiness.COMMERCIALE);
        commercialTerreno.put(OpenEstateType.INDUSTRIAL_GROUND, PropertyTypeBusiness.INDUSTRIALE);
        commercialTerreno.put(OpenEstateType.AGRICULTURAL_FORESTRY_GROUND, PropertyTypeBusiness.AGRICOLO);
        COMMMERCIAL_TYPES.put(PropertyType.TERRENO, commercialTerreno);

        // `GENERAL_COMMERCIAL` maps to `ALTRO`, so plain commercial buildings still get a detail
        // when no more specific key is found earlier in the backward scan.
        Map<OpenEstateType, PropertyTypeBusiness> commercialImmobile = new EnumMap<>(OpenEstateType.class);
        commercialImmobile.put(OpenEstateType.HALL_WAREHOUSE, PropertyTypeBusiness.CAPANNONE);
        commercialImmobile.put(OpenEstateType.GENERAL_AGRICULTURE, PropertyTypeBusiness.AZIENDA_AGRICOLA);
        commercialImmobile.put(OpenEstateType.GENERAL_PARKING, PropertyTypeBusiness.GARAGE);
        commercialImmobile.put(OpenEstateType.PREMISE, PropertyTypeBusiness.NEGOZIO);
        commercialImmobile.put(OpenEstateType.OFFICE_SURGERY, PropertyTypeBusiness.UFFICIO);
        commercialImmobile.put(OpenEstateType.HOUSE, PropertyTypeBusiness.STABILE);
        commercialImmobile.put(OpenEstateType.INDUSTRIAL_WAREHOUSE, PropertyTypeBusiness.CAPANNONE_INDUSTRIALE);
        commercialImmobile.put(OpenEstateType.EXHIBITION_AREA, PropertyTypeBusiness.SHOWROOM);
        commercialImmobile.put(OpenEstateType.HOSPITALITY_INDUSTRY, PropertyTypeBusiness.ALBERGO);
        commercialImmobile.put(OpenEstateType.GENERAL_COMMERCIAL, PropertyTypeBusiness.ALTRO);
        commercialImmobile.put(OpenEstateType.RIDING_ESTATE, PropertyTypeBusiness.SCUDERIA);
        COMMMERCIAL_TYPES.put(PropertyType.IMMOBILE, commercialImmobile);

        // Only two type-path entries produce terrains here; the remaining terrain kinds come from
        // the `BuildableWith` options read in `convertEstate`.
        TERRAINS = new EnumMap<>(OpenEstateType.class);
        TERRAINS.put(OpenEstateType.CULTIVATION, TerrainType.SEMINATIVO);
        TERRAINS.put(OpenEstateType.VINICULTURE, TerrainType.VIGNETO);
    }

    /**
     * Fixed when the writer is built and never refreshed. The build date, update dates and
     * deletion stamps of every feed written by this instance therefore all carry the same instant.
     */
    private Date now;
    /**
     * `null` by default, which makes `convertEstate` skip file attachments entirely.
     */
    private String baseUrl;
    /**
     * Read by `convertEstate` for every estate; when `true`, the energy certificate text is placed
     * before each description.
     */
    private boolean energyCertificateAppendedToDescription = false;

    /**
     * Starts without a base URL and with the energy certificate append switched off. The inherited
     * writer state comes from the superclass constructor.
     */
    public ImmobiliareItWriter() {
        super();
        this.now = new Date();
        this.baseUrl = null;
    }

    /**
     * The given locale is the language later used to read localized attributes such as the floor
     * text and the price description.
     */
    public ImmobiliareItWriter(Locale language) {
        this();
        setOpenEstateLanguage(language);
    }

    /**
     * Builds the feed-level publisher from the agent's company. Phone and email always receive a
     * value, because a fixed fallback is used when the company value is blank or, for email, fails
     * the format check. The website is written only when it has a host.
     */
    protected Publisher convertAgent(AgentImpl agent) {
        Publisher ret = FACTORY.createPublisher();
        ret.setName(agent.getCompany().getCompanyName());
        final String phone = StringUtils.trimToNull(agent.getCompany().getCompanyPhone());
        // A blank or missing company phone is replaced by a fixed fallback string, so the phone
        // element is always present.
        ret.setPhone((phone != null) ? phone : "+3906XXXXX");
        final String mail = StringUtils.trimToNull(agent.getCompany().getCompanyMail());
        // The address must pass the format check of `ImmobiliareItUtils`. A `null` or malformed
        // address is replaced by a fixed fallback address.
        ret.setEmail(ImmobiliareItUtils.isValidEmailType(mail) ? mail :
                "unknown@immobiliare.it");
        URI url = agent.getCompany().getCompanyWebsite();
        // A URI without a host, such as a relative path, is not written, and the site element is
        // then left out.
        if (url != null && !StringUtils.isBlank(url.getHost()))
            ret.setSite(url.toString());
        return ret;
    }

    /**
     * Returns `null` and adds a German message to `errors` when the action, the type path or the
     * category cannot be mapped; otherwise it returns a fully built property. The callers treat
     * either a `null` result or a non-empty error list as failure. The building element is created
     * first because the category, type, detail, terrain and status steps all write into it.
     */
    protected Feed.Properties.Property convertEstate(
            EstateImpl estate, AgentImpl agent, AgentContactImpl contact,
            List<String> errors) {
        final Feed.Properties.Property ret = FACTORY.createFeedPropertiesProperty();
        ret.setBuilding(FACTORY.createBuilding());
        ret.setUniqueId(estate.getId());

        // The update date is the writer's fixed `now`, and it is set only if the format validator
        // accepts it.
        Calendar calDateUpdated = Calendar.getInstance();
        calDateUpdated.setTime(this.now);
        if (ImmobiliareItUtils.isValidDateUpdatedType(calDateUpdated))
            ret.setDateUpdated(calDateUpdated);
        // The publication end date becomes the expiration date, and the element is present only
        // when an end date is set.
        if (estate.getPublishEnd() != null) {
            ret.setDateExpiration(Calendar.getInstance());
            ret.getDateExpiration().setTime(estate.getPublishEnd());
        }

        // An unmapped action ends the conversion at once with an error message, so none of the
        // later steps run for that estate. Auctions are always written as false.
        if (ACTIONS.containsKey(estate.getAction())) {
            TransactionType trans = FACTORY.createTransactionType();
            trans.setValue(ACTIONS.get(estate.getAction()).getXmlValue());
            trans.setAuction(Boolean.FALSE);
            ret.setTransactionType(trans);
        } else {
            errors.add("Vermarktungsart '" + estate.getAction() + "' wird nicht unterstützt!");
            return null;
        }

        // The type's parent path is read once and reused for category, type, detail, terrains,
        // floor type and rent contract. Each lookup loop walks it from the last entry toward the
        // first and stops at the first match, so later entries take precedence.
        List<OpenEstateType> types = Arrays.asList(estate.getType().getParentPath());
        Category category = null;
        // First pass: a holiday type anywhere in the path wins over the general roots. For
        // example, a path containing `GENERAL_RESIDENCE` and `BUNGALOW` becomes `VACANZE`, not
        // `RESIDENZIALE`.
        for (int i = types.size(); i > 0; i--) {
            OpenEstateType type = types.get(i - 1);
            if (TYPES.get(Category.VACANZE).containsKey(type)) {
                category = Category.VACANZE;
                break;
            }
        }
        if (category == null) {
            // Second pass: the general roots decide the category. For instance, `GENERAL_PARKING`
            // gives `RESIDENZIALE` and `GENERAL_PIECE_OF_LAND` gives `COMMERCIALE`.
            for (int i = types.size(); i > 0; i--) {
                OpenEstateType type = types.get(i - 1);
                if (CATEGORIES.containsKey(type)) {
                    category = CATEGORIES.get(type);
                    break;
                }
            }
        }
        // With no holiday type and no known root in the path, the estate is rejected.
        if (category == null) {
            errors.add("Immobilienart " + estate.getType() + " wird nicht unterstützt!");
            return null;
        }
        ret.getBuilding().setCategory(category);

        // Residential and holiday estates take their type from the table of their own category,
        // and fall back to `OTHER` when no entry matches. For example, a terrace apartment becomes
        // `ATTICO`, while a residence type with no mapping becomes `OTHER`.
        if (Category.RESIDENZIALE.equals(category) || Category.VACANZE.equals(category)) {
            PropertyType type = null;
            for (int i = types.size(); i > 0; i--) {
                OpenEstateType subType = types.get(i - 1);
                if (TYPES.get(category).containsKey(subType)) {
                    type = TYPES.get(category).get(subType);
                    break;
                }
            }
            if (type == null) type = PropertyType.OTHER;
            ret.getBuilding().setType(type);

        } else if (Category.COMMERCIALE.equals(category)) {
            PropertyType type = null;
            PropertyTypeBusiness detail = null;
            for (int i = types.size(); i > 0; i--) {
                OpenEstateType subType = types.get(i - 1);
                if (COMMMERCIAL_TYPES.get(PropertyType.ATTIVITÀ).containsKey(subType)) {
                    type = PropertyType.ATTIVITÀ;
                    break;
                }
            }
            // Reached only when no `ATTIVITÀ` key matched. At this point only
            // `GENERAL_PIECE_OF_LAND` (`TERRENO`) or `GENERAL_COMMERCIAL` (`IMMOBILE`) can match.
            if (type == null) {
                for (int i = types.size(); i > 0; i--) {
                    OpenEstateType subType = types.get(i - 1);
                    if (TYPES.get(category).containsKey(subType)) {
                        type = TYPES.get(category).get(subType);
                        break;
                    }
                }
            }
            if (type == null) type = PropertyType.IMMOBILE;
            ret.getBuilding().setType(type);
            // The detail comes from the business table of the chosen type and stays `null` when
            // nothing matches. For example, a path ending in `HALL_WAREHOUSE` after
            // `GENERAL_COMMERCIAL` gives `IMMOBILE` with `CAPANNONE`, while `GENERAL_COMMERCIAL`
            // alone gives `ALTRO`.
            for (int i = types.size(); i > 0; i--) {
                OpenEstateType subType = types.get(i - 1);
                if (COMMMERCIAL_TYPES.get(type).containsKey(subType)) {
                    detail = COMMMERCIAL_TYPES.get(type).get(subType);
                    break;
                }
            }
            ret.getBuilding().setDetail(detail);

            // Terrains are written only for agricultural land. This scan runs forward and skips
            // duplicates, so a type-path entry and a `BuildableWith` option naming the same
            // terrain add it once.
            if (PropertyType.TERRENO == type &&
                    PropertyTypeBusiness.AGRICOLO == detail) {
                Terrains terrains = FACTORY.createTerrains();
                for (OpenEstateType subType : types) {
                    if (TERRAINS.containsKey(subType)) {
                        TerrainType terrain = TERRAINS.get(subType);
                        if (!terrains.getTerrain().contains(terrain))
                            terrains.getTerrain().add(terrain);
                    }
                }
                // Buildable options add farmland, fruit and forest terrains; each one is added
                // only if that terrain is not already listed.
                List<BuildableWith.Option> specials = BuildableWith.getAsList(estate);
                if (specials.contains(BuildableWith.Option.FARMLAND) &&
                        !terrains.getTerrain().contains(TerrainType.SEMINATIVO))
                    terrains.getTerrain().add(TerrainType.SEMINATIVO);
                if (specials.contains(BuildableWith.Option.FRUIT_PLANTING) &&
                        !terrains.getTerrain().contains(TerrainType.FRUTTETO))
                    terrains.getTerrain().add(TerrainType.FRUTTETO);
                if (specials.contains(BuildableWith.Option.FOREST) &&
                        !terrains.getTerrain().contains(TerrainType.PASCOLO_ARBORATO))
                    terrains.getTerrain().add(TerrainType.PASCOLO_ARBORATO);
                // An empty terrain list is not attached, which keeps the terrains element out of
                // the output.
                if (!terrains.getTerrain().isEmpty())
                    ret.getBuilding().setTerrains(terrains);
            }

        } else {
            errors.add("Immobilien-Kategorie ist ungültig!");
            return null;
        }

        // Conditions are checked from best to worst and the first matching branch wins. An estate
        // listing both `EXCELLENT` and `DILAPIDATED` therefore becomes `OTTIMO`, and one with no
        // recognised condition becomes `ND`.
        List<ConditionType.Option> conditions = ConditionType.getAsList(estate);
        if (conditions.contains(ConditionType.Option.FIRST_OCCUPANCY) ||
                conditions.contains(ConditionType.Option.AS_GOOD_AS_NEW)) {
            ret.getBuilding().setStatus(Status.NUOVO);

        } else if (conditions.contains(ConditionType.Option.EXCELLENT)) {
            ret.getBuilding().setStatus(Status.OTTIMO);

        } else if (conditions.contains(ConditionType.Option.WELL_TENDED) ||
                conditions.contains(ConditionType.Option.GOOD)) {
            ret.getBuilding().setStatus(Status.BUONO);

        } else if (conditions.contains(ConditionType.Option.FAIR)) {
            ret.getBuilding().setStatus(Status.DISCRETO);

        } else if (conditions.contains(ConditionType.Option.HABITABLE)) {
            ret.getBuilding().setStatus(Status.ABITABILE);

        } else if (conditions.contains(ConditionType.Option.PARTIALLY_RENOVATED) ||
                conditions.contains(ConditionType.Option.FULLY_RENOVATED) ||
                conditions.contains(ConditionType.Option.PARTIALLY_REFURBISHED) ||
                conditions.contains(ConditionType.Option.FULLY_REFURBISHED) ||
                conditions.contains(ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT) ||
                conditions.contains(ConditionType.Option.MODERNIZED)) {
            ret.getBuilding().setStatus(Status.RISTRUTTURATO);

        } else if (conditions.contains(ConditionType.Option.PARTIAL_REFURBISHMENT_REQUIRED) ||
                conditions.contains(ConditionType.Option.COMPLETE_REFURBISHMENT_REQUIRED) ||
                conditions.contains(ConditionType.Option.PARTIAL_RENOVATION_REQUIRED) ||
                conditions.contains(ConditionType.Option.COMPLETE_RENOVATION_REQUIRED)) {
            ret.getBuilding().setStatus(Status.DA_RISTRUTTURARE);

        } else if (conditions.contains(ConditionType.Option.DILAPIDATED) ||
                conditions.contains(ConditionType.Option.GUTTED) ||
                conditions.contains(ConditionType.Option.SHELL_CONSTRUCTION)) {
            ret.getBuilding().setStatus(Status.IN_COSTRUZIONE);

        } else {
            ret.getBuilding().setStatus(Status.ND);
        }

        // The office name falls back to an empty string when the agent or its company is missing,
        // so the element is always present.
        ret.setAgent(FACTORY.createFeedPropertiesPropertyAgent());
        ret.getAgent().setOfficeName((agent != null && agent.getCompany() != null) ?
                StringUtils.trimToEmpty(agent.getCompany().getCompanyName()) : "");
        // The email is taken from the contact person first, then from the agent's company, then
        // from a fixed fallback. Each candidate is trimmed and must pass the format check before
        // it is used.
        String mail = (contact != null) ? StringUtils.trimToNull(contact.getPersonMail()) : null;
        if (!ImmobiliareItUtils.isValidEmailType(mail) && agent != null &&
                agent.getCompany() != null)
            mail = StringUtils.trimToNull(agent.getCompany().getCompanyMail());
        ret.getAgent().setEmail(ImmobiliareItUtils.isValidEmailType(mail) ? mail :
                "unknown@immobiliare.it");

        ret.setLocation(FACTORY.createLocationStructure());
        // The country is copied as given, while the region, city and district are trimmed to empty
        // strings so their elements are never `null`.
        ret.getLocation().setCountryCode(estate.getAddress().getCountry());
        ret.getLocation().setAdministrativeArea(StringUtils.trimToEmpty(
                estate.getAddress().getRegion()));
        // The same region text fills both the administrative and the sub-administrative area.
        ret.getLocation().setSubAdministrativeArea(FACTORY.
                createLocationStructureSubAdministrativeArea());
        ret.getLocation().getSubAdministrativeArea().setValue(StringUtils.trimToEmpty(
                estate.getAddress().getRegion()));
        ret.getLocation().setCity(FACTORY.createLocationStructureCity());
        ret.getLocation().getCity().setValue(StringUtils.trimToEmpty(
                estate.getAddress().getCity()));
        ret.getLocation().setLocality(FACTORY.createLocationStructureLocality());
        ret.getLocation().getLocality().setPostalCode(estate.getAddress().getPostalCode());
        ret.getLocation().getLocality().setNeighbourhood(FACTORY.
                createLocationStructureLocalityNeighbourhood());
        ret.getLocation().getLocality().getNeighbourhood().setValue(
                StringUtils.trimToEmpty(estate.getAddress().getDistrict()));
        ret.getLocation().getLocality().getNeighbourhood().setType(LocationStructure.
                Locality.Neighbourhood.LocationNeighbourhoodType.AREA);
        // Coordinates are written only as a pair, and only when both are present and pass the
        // range checks. If either one fails, both are left out.
        BigDecimal latitude = estate.getAddress().getLatitude();
        BigDecimal longitude = estate.getAddress().getLongitude();
        if (latitude != null && longitude != null &&
                ImmobiliareItUtils.isValidLatitude(latitude) &&
                ImmobiliareItUtils.isValidLongitude(longitude)) {
            ret.getLocation().getLocality().setLatitude(latitude);
            ret.getLocation().getLocality().setLongitude(longitude);
        }
        // The street is always written, but it is marked for display only when `isPublished`
        // returns true; a `null` flag counts as not published.
        ret.getLocation().getLocality().setThoroughfare(FACTORY.createLocationStructureLocalityThoroughfare());
        ret.getLocation().getLocality().getThoroughfare().setDisplay(Boolean.TRUE.equals(
                estate.getAddress().isPublished()));
        ret.getLocation().getLocality().getThoroughfare().setValue(
                estate.getAddress().writeStreet());

        ret.setFeatures(FACTORY.createFeedPropertiesPropertyFeatures());
        // A missing or invalid room count is written as 1, so the rooms element is always filled.
        Integer numRooms = CountRooms.getAsInteger(estate);
        ret.getFeatures().setRooms(ImmobiliareItUtils.isValidRooms(numRooms) ? numRooms : 1);

        // The price currency and the reserved flag are always set. Hidden prices are written as
        // zero; otherwise the value is taken from the attribute that belongs to the action, with a
        // fallback attribute for rent and lease. For example, a rent with no net rent but a gross
        // rent of 800 is written as 800, and a price that cannot be found becomes zero.
        ret.getFeatures().setPrice(FACTORY.createPriceType());
        ret.getFeatures().getPrice().setCurrency(estate.getCurrency());
        ret.getFeatures().getPrice().setReserved(estate.isHiddenPrices());
        BigInteger price = null;
        if (estate.isHiddenPrices()) {
            price = BigInteger.ZERO;
        } else if (OpenEstateAction.RENT.equals(estate.getAction())) {
            price = RentExcludingServiceCharges.getAsBigInteger(estate);
            if (price == null) price = RentIncludingServiceCharges.getAsBigInteger(estate);
        } else if (OpenEstateAction.LEASE.equals(estate.getAction()) ||
                OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
            price = Lease.getAsBigInteger(estate);
            if (price == null) price = LeasePerArea.getAsBigInteger(estate);
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            price = RentFlatRate.getAsBigInteger(estate);
        } else if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
            price = PurchasePrice.getAsBigInteger(estate);
        }
        ret.getFeatures().getPrice().setValue((price != null) ? price : BigInteger.ZERO);

        // The size is the first strictly positive area in this order: gross, total, plot,
        // residential, commercial, sales, car parking. For example, a gross area of 0, no total
        // area and a plot of 500 m² give 500. If every area is `null`, the size is written as
        // zero.
        BigInteger size = GrossArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (size == null || size.compareTo(BigInteger.ZERO) != 1)
            size = TotalArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (size == null || size.compareTo(BigInteger.ZERO) != 1)
            size = PlotArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (size == null || size.compareTo(BigInteger.ZERO) != 1)
            size = ResidentialArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (size == null || size.compareTo(BigInteger.ZERO) != 1)
            size = CommercialArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (size == null || size.compareTo(BigInteger.ZERO) != 1)
            size = SalesArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (size == null || size.compareTo(BigInteger.ZERO) != 1)
            size = CarParkingArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        ret.getFeatures().setSize(FACTORY.createSizeType());
        ret.getFeatures().getSize().setUnit(SizeUnit.M2);
        ret.getFeatures().getSize().setValue((size != null) ? size : BigInteger.ZERO);

        // Descriptions come from the first description attribute, excluding the short description,
        // that yields at least one usable text. Each language of that attribute becomes one entry.
        // The cast expects every attribute in this group to be a `ComplexStringAttrib`; a failed
        // cast propagates to the caller's catch, which logs it and skips the estate.
        loop:
        for (OpenEstateAttrib key : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {
            if (OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION.equals(key))
                continue;
            ComplexStringAttrib value = (ComplexStringAttrib) (estate.getAttribute(key));
            if (value == null) continue;
            for (String language : value.getValueLanguages()) {
                String text = StringUtils.trimToNull(value.getValue(language));
                if (StringUtils.isBlank(text)) continue;

                NationCode nationCode;
                try {
                    // The language code is lowercased before being parsed as a nation code. An
                    // unknown code is logged, and only that language is skipped.
                    nationCode = NationCode.fromValue(language.toLowerCase());
                } catch (Exception ex) {
                    LOGGER.warn("Can't create nation-code from: " + language);
                    LOGGER.warn("> " + ex.getLocalizedMessage());
                    continue;
                }

                Langtxt description = FACTORY.createLangtxt();
                description.setLanguage(nationCode);
                // Line breaks in the text are normalised to the writer's XML line separator.
                description.setValue(OpenEstateUtils.serializeString(text,
                        getXmlLineSeparator()));
                ret.getFeatures().getDescription().add(description);

                // A hard limit of 25 entries stops both loops at once, even in the middle of an
                // attribute's language list.
                if (ret.getFeatures().getDescription().size() >= 25)
                    break loop;
            }

            // Once any entry exists, later description attributes are ignored; this gives the
            // one-attribute rule of the existing comment.
            if (!ret.getFeatures().getDescription().isEmpty())
                break loop; // only use descriptions from one attribute!
        }

        // When no text was usable, an empty Italian entry is added so the description list is
        // never empty. This also gives the energy certificate step below a target to prepend to.
        if (ret.getFeatures().getDescription().isEmpty()) {
            Langtxt description = FACTORY.createLangtxt();
            description.setLanguage(NationCode.IT);
            description.setValue("");
            ret.getFeatures().getDescription().add(description);
        }

        // For each description language, the certificate text is rendered in that language and
        // placed before the description, separated by a blank line, a rule of 15 dashes and
        // another blank line. An empty description is replaced by the certificate alone, and a
        // language without certificate text keeps its description unchanged.
        if (isEnergyCertificateAppendedToDescription()) {
            String energyCertificateSep = getXmlLineSeparator() + getXmlLineSeparator() +
                    StringUtils.repeat("-", 15) + getXmlLineSeparator() + getXmlLineSeparator();
            for (Langtxt description : ret.getFeatures().getDescription()) {
                String language = description.getLanguage().value().toLowerCase();
                String energyCertificate = OpenEstateUtils.writeEnergyCertificate(estate,
                        new Locale(language.toLowerCase()), getXmlLineSeparator());
                if (StringUtils.isBlank(energyCertificate)) continue;

                String text = StringUtils.trimToNull(description.getValue());
                if (text == null) text = energyCertificate;
                else text = energyCertificate + energyCertificateSep + text;
                description.setValue(StringUtils.trimToEmpty(text));
            }
        }

        // Optional extras are copied straight from the attributes, so any value the attribute
        // reads as `null` leaves the matching element empty.
        ret.setExtraFeatures(FACTORY.createFeedPropertiesPropertyExtraFeatures());
        ret.getExtraFeatures().setAirConditioning(AirConditioned.get(estate));

        // The same balcony-or-terrace flag fills both the balcony and the terrace element.
        ret.getExtraFeatures().setBalcony(BalconyTerrace.get(estate));
        ret.getExtraFeatures().setBathrooms(CountBathrooms.getAsBigInteger(estate));
        ret.getExtraFeatures().setBedrooms(CountBedrooms.getAsBigInteger(estate));
        ret.getExtraFeatures().setNumFloors(CountFloors.getAsBigInteger(estate));
        ret.getExtraFeatures().setTerrace(BalconyTerrace.get(estate));

        // For a purchase, the additional costs are the common charge. If that is not positive, or
        // the action is not a purchase, they are the service charges plus the heating costs,
        // unless heating is already included. For example, 150 service charges and 60 heating
        // costs give 210, or 150 when heating is included.
        BigInteger addCosts = BigInteger.ZERO;
        if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
            BigInteger commonCharge = CommonCharge.getAsBigInteger(estate);
            if (commonCharge != null) addCosts = addCosts.add(commonCharge);
        }
        if (addCosts.compareTo(BigInteger.ZERO) != 1) {
            BigInteger serviceCharges = ServiceCharges.getAsBigInteger(estate);
            BigInteger heatingCosts = HeatingCosts.getAsBigInteger(estate);
            Boolean isHeatingCostsIncluded = ServiceChargesIncludingHeatingCosts.get(estate);
            if (serviceCharges != null) addCosts = addCosts.add(serviceCharges);
            if (heatingCosts != null && !Boolean.TRUE.equals(isHeatingCostsIncluded))
                addCosts = addCosts.add(heatingCosts);
        }
        // The additional costs element is attached only for a strictly positive total, so a zero
        // total leaves it out.
        if (addCosts.compareTo(BigInteger.ZERO) == 1) {
            ret.getExtraFeatures().setAdditionalCosts(FACTORY.createAdditionalCostsType());
            ret.getExtraFeatures().getAdditionalCosts().setValue(addCosts);
            ret.getExtraFeatures().getAdditionalCosts().setCurrency(estate.getCurrency());
        }

        // A missing or negative parking count writes no garage element. A count of zero writes
        // value 0 with type `NO`. A positive count takes its type from the parking kinds: garages
        // first, then carport or duplex, otherwise a plain parking space.
        BigInteger numParking = CountParkingSpaces.getAsBigInteger(estate);
        if (numParking != null && numParking.compareTo(BigInteger.ZERO) >= 0) {
            ret.getExtraFeatures().setGarage(FACTORY.createBox());

            if (numParking.compareTo(BigInteger.ZERO) == 0) {
                ret.getExtraFeatures().getGarage().setValue(BigInteger.ZERO);
                ret.getExtraFeatures().getGarage().setType(Box.BoxType.NO);

            } else {
                ret.getExtraFeatures().getGarage().setValue(numParking);

                List<CarParkingType.Option> parkingTypes = CarParkingType.getAsList(estate);
                if (parkingTypes.contains(CarParkingType.Option.GARAGE) ||
                        parkingTypes.contains(CarParkingType.Option.DOUBLE_GARAGE)) {
                    ret.getExtraFeatures().getGarage().setType(Box.BoxType.BOX);
                } else if (parkingTypes.contains(CarParkingType.Option.CARPORT) ||
                        parkingTypes.contains(CarParkingType.Option.DUPLEX_GARAGE)) {
                    ret.getExtraFeatures().getGarage().setType(Box.BoxType.RIMESSA);
                } else {
                    ret.getExtraFeatures().getGarage().setType(Box.BoxType.POSTO_AUTO);
                }
            }
        }

        // The kitchen kinds are checked in this order and the first match wins; with none of them,
        // the kitchen element stays unset.
        List<Kitchen.Option> kitchenOptions = Kitchen.getAsList(estate);
        if (kitchenOptions.contains(Kitchen.Option.OPEN_PLAN_KITCHEN)) {
            ret.getExtraFeatures().setKitchen(org.openestate.io.immobiliare_it.
                    xml.Kitchen.ABITABILE);
        } else if (kitchenOptions.contains(Kitchen.Option.KITCHEN_NOOK)) {
            ret.getExtraFeatures().setKitchen(org.openestate.io.
                    immobiliare_it.xml.Kitchen.ANGOLO_COTTURA);
        } else if (kitchenOptions.contains(Kitchen.Option.SMALL_KITCHEN)) {
            ret.getExtraFeatures().setKitchen(org.openestate.io.
                    immobiliare_it.xml.Kitchen.SEMI_ABITABILE);
        }

        // Independent heating takes precedence over district heating, which takes precedence over
        // central heating; with none of them, no heating value is written.
        List<TypeOfHeating.Option> heatingTypes = TypeOfHeating.getAsList(estate);
        List<TypeOfBeaconing.Option> beaconingTypes = TypeOfBeaconing.getAsList(estate);
        if (heatingTypes.contains(TypeOfHeating.Option.INDEPENDENT)) {
            ret.getExtraFeatures().setHeating(Heat.AUTONOMO);
        } else if (beaconingTypes.contains(TypeOfBeaconing.Option.DISTRICT_HEATING)) {
            ret.getExtraFeatures().setHeating(Heat.TELERISCALDAMENTO);
        } else if (heatingTypes.contains(TypeOfHeating.Option.CENTRAL)) {
            ret.getExtraFeatures().setHeating(Heat.CENTRALIZZATO);
        }

        // The garden flag has three states: true gives a private garden, false gives none, and
        // `null` leaves the element unset.
        Boolean isGardenAvailable = GardenUse.get(estate);
        if (Boolean.TRUE.equals(isGardenAvailable))
            ret.getExtraFeatures().setGarden(Garden.PRIVATO);
        else if (Boolean.FALSE.equals(isGardenAvailable))
            ret.getExtraFeatures().setGarden(Garden.NESSUNO);
        // When the lift flag is not true, it is replaced by the freight elevator flag. A false
        // lift can therefore become `null` if the freight elevator value is unknown.
        Boolean isLiftAvailable = Lift.get(estate);
        if (!Boolean.TRUE.equals(isLiftAvailable))
            isLiftAvailable = FreightElevator.get(estate);
        ret.getExtraFeatures().setElevator(isLiftAvailable);

        // Only the three known furnishing options are written; any other value, including `null`,
        // leaves the furniture element unset.
        Furnished.Option furnitureOption = Furnished.get(estate);
        if (Furnished.Option.YES.equals(furnitureOption))
            ret.getExtraFeatures().setFurniture(Furniture.ARREDATO);
        else if (Furnished.Option.NO.equals(furnitureOption))
            ret.getExtraFeatures().setFurniture(Furniture.NON_ARREDATO);
        else if (Furnished.Option.PARTIAL.equals(furnitureOption))
            ret.getExtraFeatures().setFurniture(Furniture.PARZIALMENTE_ARREDATO);

        // The floor text is parsed as a decimal and truncated toward zero, so "2.7" gives 2 and
        // "-1" gives -1. Text that is not numeric is logged and produces no floor element.
        BigInteger floorNumber = null;
        try {
            String floor = StringUtils.trimToNull(Floor.get(estate, getOpenEstateLanguage()));
            floorNumber = (floor != null) ? new BigDecimal(floor).toBigInteger() : null;
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Etagenzahl konnte nicht umgewandelt werden!");
            LOGGER.warn("> " + nfe.getLocalizedMessage(), nfe);
        }
        if (floorNumber != null) {
            ret.getExtraFeatures().setFloor(FACTORY.createFloor());
            ret.getExtraFeatures().getFloor().setValue(floorNumber);

            // The floor type comes from the type path in this precedence: attic or penthouse, then
            // ground floor, then mezzanine. Other paths keep only the floor number.
            if (types.contains(OpenEstateType.ATTIC_APARTMENT) ||
                    types.contains(OpenEstateType.PENTHOUSE_APARTMENT))
                ret.getExtraFeatures().getFloor().setType(org.openestate.io.
                        immobiliare_it.xml.Floor.FloorType.ATTICO);
            else if (types.contains(OpenEstateType.GROUND_FLOOR_APARTMENT))
                ret.getExtraFeatures().getFloor().setType(org.openestate.io.
                        immobiliare_it.xml.Floor.FloorType.PIANO_TERRA);
            else if (types.contains(OpenEstateType.MEZZANINE))
                ret.getExtraFeatures().getFloor().setType(org.openestate.io.
                        immobiliare_it.xml.Floor.FloorType.RIALZATO);
        }

        // A short-term rent gets `TRANSITORIO`. A normal rent gets `STUDENTI` for a student shared
        // flat, otherwise `CONCORDATO`. Every other action leaves the rent contract unset.
        if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction()))
            ret.getExtraFeatures().setRentContract(Rental.TRANSITORIO);
        else if (OpenEstateAction.RENT.equals(estate.getAction())) {
            if (types.contains(OpenEstateType.APARTMENT_SHARE_STUDENTS))
                ret.getExtraFeatures().setRentContract(Rental.STUDENTI);
            else ret.getExtraFeatures().setRentContract(Rental.CONCORDATO);
        }
        // These two flags record whether the listed option is present among the estate's values.
        ret.getExtraFeatures().setSecurityAlarm(SecurityTechnology.hasOption(estate,
                SecurityTechnology.Option.ALARM_SYSTEM));
        ret.getExtraFeatures().setNet(Technics.hasOption(estate,
                Technics.Option.DV_CABLING));
        // The price description is read in the writer's language and written as the free
        // conditions text, with its line breaks normalised.
        ret.getExtraFeatures().setFreeConditions(OpenEstateUtils.serializeString(PriceDescription.
                get(estate, getOpenEstateLanguage()), getXmlLineSeparator()));

        // The crane flag has three states: true gives `YES`, false gives `NO`, and `null` leaves
        // the overhead crane element unset.
        Boolean hasCrane = Crane.get(estate);
        if (Boolean.TRUE.equals(hasCrane))
            ret.getExtraFeatures().setOverheadCrane(YesNoReady.YES);
        else if (Boolean.FALSE.equals(hasCrane))
            ret.getExtraFeatures().setOverheadCrane(YesNoReady.NO);

        // The warehouse height is read in metres as a whole number.
        ret.getExtraFeatures().setBeamHeight(WarehouseHeight.getAsBigInteger(
                estate, LengthValue.Unit.M));

        // The office size element is written only for a strictly positive office area in m².
        BigInteger officeArea = OfficeArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (officeArea != null && officeArea.compareTo(BigInteger.ZERO) == 1) {
            ret.getExtraFeatures().setOfficeSize(FACTORY.createSizeType());
            ret.getExtraFeatures().getOfficeSize().setUnit(SizeUnit.M2);
            ret.getExtraFeatures().getOfficeSize().setValue(officeArea);
        }

        // The plot area is written again here as the external area, but only when it is strictly
        // positive. It may already have been used above as the main size.
        BigInteger outdoorSize = PlotArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        if (outdoorSize != null && outdoorSize.compareTo(BigInteger.ZERO) == 1) {
            ret.getExtraFeatures().setExternalArea(FACTORY.createLandSizeType());
            ret.getExtraFeatures().getExternalArea().setUnit(LandSizeUnit.M2);
            ret.getExtraFeatures().getExternalArea().setValue(outdoorSize);
        }

        // The build year is written only when the validator of `ImmobiliareItUtils` accepts it.
        Integer yearOfConstruction = BuildYear.getAsInteger(estate);
        if (ImmobiliareItUtils.isValidYear(yearOfConstruction))
            ret.getExtraFeatures().setBuildYear(yearOfConstruction);

        // Energy performance is written only for a strictly positive consumption. "Certified"
        // comes from the availability flag; when that flag is `null`, it is true only for a
        // consumption-type certificate. The value is formatted with English number rules, so 85.5
        // is written as "85.5" and 1234.5678 as "1,234.568".
        Double energyConsumption = ConsumptionTotal.getAsDouble(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        if (energyConsumption != null && energyConsumption > 0) {
            Boolean isCertified = Available.get(estate);
            if (isCertified == null) {
                Type.Option energyType = Type.get(estate);
                isCertified = Type.Option.CONSUMPTION.equals(energyType);
            }
            ret.getFeatures().setEnergyPerformance(FACTORY.createClassEnergyPerformance());
            ret.getFeatures().getEnergyPerformance().setCertified(isCertified);
            ret.getFeatures().getEnergyPerformance().setUnit(EnergyUnit.KWH_M2ANNO);
            ret.getFeatures().getEnergyPerformance().setValue(NumberFormat.
                    getNumberInstance(Locale.ENGLISH).format(energyConsumption));
        }

        // `ESENTE` is the default class. An explicit efficiency category is mapped directly.
        // Otherwise the class is derived from the consumption and the country. If that also yields
        // nothing, the class stays `ESENTE` and any performance written above is replaced by an
        // uncertified value of "0".
        ret.getFeatures().setEnergyClass(ClassEnergy.ESENTE);
        EfficiencyCategory.Option energyClass = EfficiencyCategory.get(estate);
        if (EfficiencyCategory.Option.A_PLUS.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.A_PLUS);
        } else if (EfficiencyCategory.Option.A.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.A);
        } else if (EfficiencyCategory.Option.B.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.B);
        } else if (EfficiencyCategory.Option.C.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.C);
        } else if (EfficiencyCategory.Option.D.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.D);
        } else if (EfficiencyCategory.Option.E.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.E);
        } else if (EfficiencyCategory.Option.F.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.F);
        } else if (EfficiencyCategory.Option.G.equals(energyClass)) {
            ret.getFeatures().setEnergyClass(ClassEnergy.G);
        } else {
            energyClass = OpenEstateUtils.getEnergyEfficiencyCategory(energyConsumption,
                    estate.getAddress().getCountry());
            if (EfficiencyCategory.Option.A_PLUS.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.A_PLUS);
            } else if (EfficiencyCategory.Option.A.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.A);
            } else if (EfficiencyCategory.Option.B.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.B);
            } else if (EfficiencyCategory.Option.C.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.C);
            } else if (EfficiencyCategory.Option.D.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.D);
            } else if (EfficiencyCategory.Option.E.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.E);
            } else if (EfficiencyCategory.Option.F.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.F);
            } else if (EfficiencyCategory.Option.G.equals(energyClass)) {
                ret.getFeatures().setEnergyClass(ClassEnergy.G);
            } else {
                ret.getFeatures().setEnergyClass(ClassEnergy.ESENTE);
                ret.getFeatures().setEnergyPerformance(FACTORY.createClassEnergyPerformance());
                ret.getFeatures().getEnergyPerformance().setCertified(false);
                ret.getFeatures().getEnergyPerformance().setUnit(EnergyUnit.KWH_M2ANNO);
                ret.getFeatures().getEnergyPerformance().setValue("0");
            }
        }

        // All three media containers are always built, but each is attached only if it ends up
        // non-empty.
        Feed.Properties.Property.Pictures pictures = FACTORY.createFeedPropertiesPropertyPictures();
        Feed.Properties.Property.Blueprints blueprints = FACTORY.createFeedPropertiesPropertyBlueprints();
        Feed.Properties.Property.Videos videos = FACTORY.createFeedPropertiesPropertyVideos();

        // add attachments (if available)
        String baseUrl = StringUtils.trimToNull(getBaseUrl());
        if (baseUrl != null) {
            if (!baseUrl.endsWith("/")) baseUrl = baseUrl + "/";
            loop:
            for (EstateAttachmentImpl attachment : estate.getAttachments()) {
                // Attachments without a file name or URL are skipped. Only image and video MIME
                // types are used, matched case-insensitively by their prefix.
                if (!attachment.isName() && !attachment.isUrl()) continue;
                String mimeType = StringUtils.trimToEmpty(attachment.getMimeType()).toLowerCase();
                boolean isVideo = mimeType.startsWith("video/");
                boolean isImage = mimeType.startsWith("image/");
                if (!isVideo && !isImage) continue;

                URL url = null;
                // A file name is resolved against the base URL; otherwise the attachment's own URI
                // is converted to a URL. Any failure is logged and the attachment is skipped.
                try {
                    if (attachment.isName()) url = new URL(baseUrl + attachment.getFileAsName());
                    else if (attachment.isUrl()) url = attachment.getFileAsUrl().toURL();
                } catch (Exception ex) {
                    LOGGER.warn("Can't set attachment-url!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
                if (url == null) continue;

                // Attachment videos are written as `LOCAL` and capped at 4; further ones are
                // silently dropped.
                if (isVideo) {
                    if (videos.getVideo().size() < 4) {
                        VideoProject video = FACTORY.createVideoProject();
                        video.setType(VideoType.LOCAL);
                        video.setValue(url.toString());
                        videos.getVideo().add(video);
                    }

                } else if (isImage) {
                    PictureExtended picture = FACTORY.createPictureExtended();
                    picture.setUrl(url.toString());
                    // Ground plans fill the blueprints, up to 10. All other images, and ground
                    // plans once the blueprints are full, fill the pictures, up to 15. Positions
                    // are 1-based in the order added, so the third picture gets position 3.
                    if (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType()) &&
                            blueprints.getBlueprint().size() < 10) {
                        picture.setPosition(BigInteger.valueOf(blueprints.getBlueprint().size() + 1));
                        blueprints.getBlueprint().add(picture);
                    } else if (pictures.getPictureUrlAndPicture().size() < 15) {
                        picture.setPosition(BigInteger.valueOf(pictures.getPictureUrlAndPicture().size() + 1));
                        pictures.getPictureUrlAndPicture().add(picture);
                    }
                }

                // The loop ends early only when pictures, blueprints and videos have all reached
                // their limits.
                if (pictures.getPictureUrlAndPicture().size() >= 15 &&
                        blueprints.getBlueprint().size() >= 10 &&
                        videos.getVideo().size() >= 4)
                    break loop;
            }
        }

        // add links (if available)
        if (!estate.getLinks().isEmpty() &&
                videos.getVideo().size() < 4) {
            loop:
            for (EstateLinkImpl link : estate.getLinks()) {
                if (!link.isProviderLink()) continue;
                EstateLinkImpl.ProviderLink providerLink = link.getProviderLink();
                EstateLinkProvider provider = providerLink.getProvider();

                if (!EstateLinkProvider.VIDEO_YOUTUBE_COM.equals(provider) ||
                        StringUtils.isBlank(providerLink.getLinkId()))
                    continue;
                URI url = provider.getUrlFromLinkId(providerLink.getLinkId());
                if (url == null) continue;

                VideoProject video = FACTORY.createVideoProject();
                video.setType(VideoType.REMOTE);
                video.setValue(url.toString());
                videos.getVideo().add(video);

                if (videos.getVideo().size() >= 4)
                    break loop;
            }
        }

        if (!pictures.getPictureUrlAndPicture().isEmpty())
            ret.setPictures(pictures);
        if (!blueprints.getBlueprint().isEmpty())
            ret.setBlueprints(blueprints);
        if (!videos.getVideo().isEmpty())
            ret.setVideos(videos);

        return ret;
    }

    /**
     * A `null` agency yields a root with metadata but no properties element. For each estate, the
     * contact is looked up by its contact ID. A failed conversion records its errors under the
     * estate ID, and any exception is logged; in both cases the loop continues with the next
     * estate.
     */
    @Override
    protected Feed convertToXmlObject(AgencyImpl agency) {
        Feed ret = createRoot();

        if (agency == null) {
            LOGGER.warn("no agency was provided!");
            return ret;
        }

        ret.getMetadata().setPublisher(convertAgent(agency.getAgent()));
        ret.setProperties(FACTORY.createFeedProperties());

        for (EstateImpl estate : agency.getEstates().values()) {
            try {
                AgentContactImpl contact = null;
                String contactId = estate.getContactId();
                if (contactId != null && agency.getContacts().containsKey(contactId))
                    contact = agency.getContacts().get(contactId);

                List<String> errors = new ArrayList<>();
                Feed.Properties.Property property = convertEstate(estate, agency.getAgent(),
                        contact, errors);
                // A failed estate is left out entirely; only successful conversions are added to
                // the feed.
                if (!errors.isEmpty() || property == null) {
                    putErrors(estate.getId(), errors);
                    continue;
                }

                // Every converted estate is marked as a write operation.
                property.setOperation(Operation.WRITE);
                ret.getProperties().getProperty().add(property);
            } catch (Exception ex) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return ret;
    }

    /**
     * Only the first agency of the transfer is used. Estates to save are converted as in the
     * agency variant, and the removal list is appended after them as delete entries.
     */
    @Override
    protected Feed convertToXmlObject(TransferImpl transfer) {
        Feed ret = createRoot();

        if (transfer == null) {
            LOGGER.warn("no transfer was provided!");
            return ret;
        }

        // With no agencies, the feed has metadata only, and neither writes nor deletes are
        // produced.
        if (transfer.getAgencies().isEmpty()) {
            LOGGER.warn("no transferable agent found!");
            return ret;
        }

        final TransferAgencyImpl agency = transfer.getAgencies().get(0);
        ret.getMetadata().setPublisher(convertAgent(agency.getAgent()));
        ret.setProperties(FACTORY.createFeedProperties());

        for (EstateImpl estate : agency.getEstatesToSave()) {
            try {
                AgentContactImpl contact = null;
                String contactId = estate.getContactId();
                if (contactId != null && agency.getContacts().containsKey(contactId))
                    contact = agency.getContacts().get(contactId);

                List<String> errors = new ArrayList<>();
                Feed.Properties.Property property = convertEstate(estate, agency.getAgent(),
                        contact, errors);
                if (!errors.isEmpty() || property == null) {
                    putErrors(estate.getId(), errors);
                    continue;
                }

                property.setOperation(Operation.WRITE);
                ret.getProperties().getProperty().add(property);
            } catch (Exception ex) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }

        // A delete entry carries only the operation, the estate ID and the writer's fixed `now` as
        // the update date; it has no building, location or feature data.
        for (String estateId : agency.getEstateIdsToRemove()) {
            try {
                Feed.Properties.Property property = FACTORY.createFeedPropertiesProperty();
                property.setOperation(Operation.DELETE);
                property.setUniqueId(estateId);

                Calendar calDateUpdated = Calendar.getInstance();
                calDateUpdated.setTime(this.now);
                property.setDateUpdated(calDateUpdated);

                ret.getProperties().getProperty().add(property);
            } catch (Exception ex) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return ret;
    }

    /**
     * Every feed is stamped with the library's format version and with `now` as its build date. It
     * is declared as page 1 of 1, so the whole output is a single page.
     */
    protected Feed createRoot() {
        final Feed ret = FACTORY.createFeed();

        ret.setVersion(Version.fromValue(ImmobiliareItUtils.VERSION.toReadableVersion()));
        ret.setMetadata(FACTORY.createFeedMetadata());

        Calendar calBuildDate = Calendar.getInstance();
        calBuildDate.setTime(this.now);
        ret.getMetadata().setBuildDate(calBuildDate);
        ret.getMetadata().setMultipage(FACTORY.createFeedMetadataMultipage());
        ret.getMetadata().getMultipage().setCurrent(BigInteger.ONE);
        ret.getMetadata().getMultipage().setLast(BigInteger.ONE);

        return ret;
    }

    @Override
    protected ImmobiliareItDocument createXmlDocument(Feed root)
            throws ParserConfigurationException, JAXBException {
        // Wraps the finished root in a document, which may fail with the parser or JAXB exceptions
        // declared here.
        return ImmobiliareItDocument.newDocument(root);
    }

    /**
     * Returns the base-URL used to create absolute URLs to estate attachments.
     *
     * @return an absolute URL that represents your application server
     * or {@code null} to skip attachments
     */
    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Check if energy certificates shall be appended to the estate description, too.
     * <p>
     * Default is <code>false</code>.
     *
     * @return {@code true} to append energy certificates
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return this.energyCertificateAppendedToDescription;
    }

    /**
     * Sets the base-URL used to create absolute URLs to estate attachments.
     * <p>
     * When no base-URL is provided the writer skips attachments.
     *
     * @param url an absolute URL that represents your application server
     *            or {@code null} to skip attachments
     */
    public void setBaseUrl(String url) {
        // Convert passes trim this value, so a blank string also skips attachments, and a base
        // without a trailing slash gets one added.
        this.baseUrl = url;
    }

    /**
     * Set if energy certificates shall be appended to the estate description, too.
     * <p>
     * Default is <code>false</code>.
     *
     * @param v {@code true} to append energy certificates
     */
    public void setEnergyCertificateAppendedToDescription(boolean v) {
        // This setting takes effect on the next conversion, because `convertEstate` reads it once
        // per estate.
        this.energyCertificateAppendedToDescription = v;
    }

}
