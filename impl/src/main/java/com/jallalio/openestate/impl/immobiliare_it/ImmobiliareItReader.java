/*
 * Converts an immobiliare.it XML feed into the library's agency and transfer models.
 * createXmlDocument wraps a parsed DOM document, and convertToAgency and convertToTransfer each
 * take the resulting Feed, build one base agent with convertAnbieter and turn each property into
 * an EstateImpl through convertImmobilie, logging and skipping any property that throws.
 * convertImmobilie first settles the estate type from the static lookup tables and the action from
 * the transaction, then copies location, prices, areas, features and media onto the estate. The
 * reader's selected language is the one piece of shared state: it decides the fallback title, the
 * locale of untagged descriptions and the formatting of floor numbers.
 */
package com.jallalio.openestate.impl.immobiliare_it;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.EstateLinkProvider;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.EffectiveDate;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.PriceDescription;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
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
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.AbstractXmlReader;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immobiliare_it.ImmobiliareItDocument;
import org.openestate.io.immobiliare_it.ImmobiliareItUtils;
import org.openestate.io.immobiliare_it.xml.Box;
import org.openestate.io.immobiliare_it.xml.Building;
import org.openestate.io.immobiliare_it.xml.ClassEnergy;
import org.openestate.io.immobiliare_it.xml.Feed;
import org.openestate.io.immobiliare_it.xml.Floor;
import org.openestate.io.immobiliare_it.xml.Furniture;
import org.openestate.io.immobiliare_it.xml.Garden;
import org.openestate.io.immobiliare_it.xml.Heat;
import org.openestate.io.immobiliare_it.xml.Kitchen;
import org.openestate.io.immobiliare_it.xml.LandSizeType;
import org.openestate.io.immobiliare_it.xml.Langtxt;
import org.openestate.io.immobiliare_it.xml.LocationStructure;
import org.openestate.io.immobiliare_it.xml.Operation;
import org.openestate.io.immobiliare_it.xml.PictureExtended;
import org.openestate.io.immobiliare_it.xml.PictureProject;
import org.openestate.io.immobiliare_it.xml.PriceType;
import org.openestate.io.immobiliare_it.xml.PropertyType;
import org.openestate.io.immobiliare_it.xml.PropertyTypeBusiness;
import org.openestate.io.immobiliare_it.xml.PropertyTypeSimple;
import org.openestate.io.immobiliare_it.xml.Publisher;
import org.openestate.io.immobiliare_it.xml.SizeType;
import org.openestate.io.immobiliare_it.xml.Status;
import org.openestate.io.immobiliare_it.xml.TerrainType;
import org.openestate.io.immobiliare_it.xml.TransactionType;
import org.openestate.io.immobiliare_it.xml.VideoProject;
import org.openestate.io.immobiliare_it.xml.VideoType;
import org.openestate.io.immobiliare_it.xml.YesNoReady;
import org.openestate.io.immobiliare_it.xml.types.Category;
import org.openestate.io.immobiliare_it.xml.types.EnergyUnit;
import org.openestate.io.immobiliare_it.xml.types.Transaction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * Reads estate-data from files in XML-format which adhere to the standard used
 * by the portal immobiliare.it.
 */
public class ImmobiliareItReader
        extends AbstractXmlReader<ImmobiliareItDocument, Feed> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmobiliareItReader.class);

    /**
     * Maps the two feed transactions to estate actions. Any other transaction finds no entry here,
     * and convertImmobilie then throws. A RENT result can still be swapped for LEASE, EMPHYTEUSIS
     * or SHORT_TERM_RENT when the resolved estate type does not support plain rent.
     */
    private static final Map<Transaction, OpenEstateAction> TRANSACTIONS = new EnumMap<Transaction, OpenEstateAction>(Transaction.class);

    static {
        TRANSACTIONS.put(Transaction.RENT, OpenEstateAction.RENT);
        TRANSACTIONS.put(Transaction.SALE, OpenEstateAction.PURCHASE);
    }

    /**
     * Last step of the type resolution in convertImmobilie, consulted only when neither a business
     * type, a building type nor a simple property type yields a mapping. Holiday listings end up
     * as cottages.
     */
    private final static Map<Category, OpenEstateType> CATEGORIES;

    static {
        CATEGORIES = new EnumMap<Category, OpenEstateType>(Category.class);
        CATEGORIES.put(Category.COMMERCIALE, OpenEstateType.GENERAL_COMMERCIAL);
        CATEGORIES.put(Category.RESIDENZIALE, OpenEstateType.GENERAL_RESIDENCE);
        CATEGORIES.put(Category.VACANZE, OpenEstateType.COTTAGE);
    }

    /**
     * Business subtypes mapped to estate types; this table is checked before every other type
     * table. Several distinct trades share RETAIL or PREMISE. AGRICOLO is handled specially:
     * convertImmobilie first looks for a terrain listed in TERRAINS and uses the AGRICOLO entry
     * here only when no terrain matches.
     */
    private final static Map<PropertyTypeBusiness, OpenEstateType> COMMMERCIAL_TYPES;

    static {
        COMMMERCIAL_TYPES = new EnumMap<PropertyTypeBusiness, OpenEstateType>(PropertyTypeBusiness.class);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ABBIGLIAMENTO, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.AGRICOLO, OpenEstateType.AGRICULTURAL_FORESTRY_GROUND);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALBERGO, OpenEstateType.HOSPITALITY_INDUSTRY);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALIMENTARI, OpenEstateType.PREMISE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALTRO_ALIMENTARE, OpenEstateType.PREMISE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALTRO_NON_ALIMENTARE, OpenEstateType.PREMISE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.AUTO_OFFICINA, OpenEstateType.WORKSHOP);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.AZIENDA_AGRICOLA, OpenEstateType.GENERAL_AGRICULTURE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.BAR, OpenEstateType.RESTAURANT_BAR);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.BED_AND_BREAKFAST, OpenEstateType.GUEST_ROOM);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CAPANNONE, OpenEstateType.HALL_WAREHOUSE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CAPANNONE_INDUSTRIALE, OpenEstateType.INDUSTRIAL_WAREHOUSE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CARTOLERIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CASALINGHI, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CASA_DI_CURA, OpenEstateType.LEISURE_SPORTS_FACILITY);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CENTRO_COMMERCIALE, OpenEstateType.SHOPPING_CENTER);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.COMMERCIALE, OpenEstateType.COMMERCIAL_GROUND);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.DISCOTECA, OpenEstateType.DISCOTHEQUE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.EDICOLA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ESTETICA_SOLARIUM, OpenEstateType.TANNING_SALON);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.FERRAMENTA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.GARAGE, OpenEstateType.GARAGE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.GELATERIA, OpenEstateType.GASTRONOMY);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.GIOCHI, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.HOTEL, OpenEstateType.HOTEL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.INDUSTRIALE, OpenEstateType.INDUSTRIAL_GROUND);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.INFORMATICA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.LABORATORIO, OpenEstateType.OFFICE_SURGERY);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.LAVANDERIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.LIBRERIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.MAGAZZINO, OpenEstateType.WAREHOUSE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.NEGOZIO, OpenEstateType.PREMISE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PALESTRA, OpenEstateType.FITNESS_STUDIO);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PANETTERIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PARRUCCHIERE_UOMO_DONNA, OpenEstateType.GENERAL_COMMERCIAL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PASTICCERIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PENSIONE, OpenEstateType.GUESTHOUSE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PIZZA_AL_TAGLIO, OpenEstateType.GASTRONOMY);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PIZZERIA, OpenEstateType.PIZZERIA);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PUB, OpenEstateType.RESTAURANT_BAR);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.RESIDENZIALE, OpenEstateType.RESIDENTIAL_GROUND);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.RISTORANTE, OpenEstateType.RESTAURANT);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ROSTICCERIA, OpenEstateType.RESTAURANT);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.SCOMMESSE, OpenEstateType.GENERAL_COMMERCIAL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.SCUDERIA, OpenEstateType.RIDING_ESTATE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.SHOWROOM, OpenEstateType.EXHIBITION_AREA);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.STABILE, OpenEstateType.HOUSE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.STABILIMENTO_BALNEARE, OpenEstateType.LEISURE_SPORTS_FACILITY);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.TABACCHERIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.TELEFONIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.TINTORIA, OpenEstateType.RETAIL);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.UFFICIO, OpenEstateType.OFFICE_COMMERCIAL_PREMISE);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.VIDEONOLEGGIO, OpenEstateType.RETAIL);
    }

    /**
     * Only these five terrains refine an AGRICOLO listing; the other terrain values still feed the
     * BuildableWith options but never change the type. For example, terrains [BOSCO_MISTO,
     * VIGNETO] skip the first entry, which has no mapping here, and resolve to VINICULTURE.
     */
    private static final Map<TerrainType, OpenEstateType> TERRAINS;

    static {
        TERRAINS = new EnumMap<TerrainType, OpenEstateType>(TerrainType.class);
        TERRAINS.put(TerrainType.SEMINATIVO, OpenEstateType.CULTIVATION);
        TERRAINS.put(TerrainType.SEMINATIVO_ARBORATO, OpenEstateType.CULTIVATION);
        TERRAINS.put(TerrainType.SEMINATIVO_ARBORATO_IRRIGUO, OpenEstateType.CULTIVATION);
        TERRAINS.put(TerrainType.SEMINATIVO_IRRIGUO, OpenEstateType.CULTIVATION);
        TERRAINS.put(TerrainType.VIGNETO, OpenEstateType.VINICULTURE);
    }

    /**
     * Types for the property-level type element, consulted third, after business and building
     * types. Its entries match TYPES one for one, so the same Italian name gives the same estate
     * type whichever element carries it; keep both tables in step when adding a value.
     */
    private final static Map<PropertyTypeSimple, OpenEstateType> OLD_TYPES;

    static {
        OLD_TYPES = new EnumMap<PropertyTypeSimple, OpenEstateType>(PropertyTypeSimple.class);
        OLD_TYPES.put(PropertyTypeSimple.AGRITURISMO, OpenEstateType.FARMHOUSE);
        OLD_TYPES.put(PropertyTypeSimple.APPARTAMENTO, OpenEstateType.RESIDENCE);
        OLD_TYPES.put(PropertyTypeSimple.ATTICO, OpenEstateType.PENTHOUSE_APARTMENT);
        OLD_TYPES.put(PropertyTypeSimple.BAITA, OpenEstateType.ALPINE_HUT);
        OLD_TYPES.put(PropertyTypeSimple.BED_AND_BREAKFAST, OpenEstateType.GUEST_ROOM);
        OLD_TYPES.put(PropertyTypeSimple.BUNGALOW, OpenEstateType.BUNGALOW);
        OLD_TYPES.put(PropertyTypeSimple.CAMERA, OpenEstateType.ROOM);
        OLD_TYPES.put(PropertyTypeSimple.CASALE, OpenEstateType.FARMHOUSE);
        OLD_TYPES.put(PropertyTypeSimple.CASA_INDIPENDENTE, OpenEstateType.HOUSE);
        OLD_TYPES.put(PropertyTypeSimple.CASA_PER_FERIE_GRUPPI, OpenEstateType.COTTAGE);
        OLD_TYPES.put(PropertyTypeSimple.CHALET, OpenEstateType.CHALET);
        OLD_TYPES.put(PropertyTypeSimple.GARAGE, OpenEstateType.GARAGE);
        OLD_TYPES.put(PropertyTypeSimple.HOTEL, OpenEstateType.HOTEL);
        OLD_TYPES.put(PropertyTypeSimple.LOFT, OpenEstateType.LOFT);
        OLD_TYPES.put(PropertyTypeSimple.MANSARDA, OpenEstateType.ATTIC_APARTMENT);
        OLD_TYPES.put(PropertyTypeSimple.MULTIPROPRIETÀ, OpenEstateType.HOUSING_COMPLEX);
        OLD_TYPES.put(PropertyTypeSimple.PALAZZO, OpenEstateType.PALACE);
        OLD_TYPES.put(PropertyTypeSimple.PARCO_VACANZE, OpenEstateType.LEISURE_FACILITY);
        OLD_TYPES.put(PropertyTypeSimple.RESIDENCE, OpenEstateType.RESIDENCE);
        OLD_TYPES.put(PropertyTypeSimple.RUSTICO, OpenEstateType.COUNTRY_HOUSE);
        OLD_TYPES.put(PropertyTypeSimple.STABILE, OpenEstateType.HOUSE);
        OLD_TYPES.put(PropertyTypeSimple.STANZA, OpenEstateType.ROOM);
        OLD_TYPES.put(PropertyTypeSimple.VILLA, OpenEstateType.VILLA);
        OLD_TYPES.put(PropertyTypeSimple.VILLETTA, OpenEstateType.VILLA);
        OLD_TYPES.put(PropertyTypeSimple.VILLETTA_A_SCHIERA, OpenEstateType.TERRACED_HOUSE);
    }

    /**
     * Types for the building element's type, consulted second, after the business type. A building
     * type found here wins over any property-level type or category.
     */
    private final static Map<PropertyType, OpenEstateType> TYPES;

    static {
        TYPES = new EnumMap<PropertyType, OpenEstateType>(PropertyType.class);
        TYPES.put(PropertyType.AGRITURISMO, OpenEstateType.FARMHOUSE);
        TYPES.put(PropertyType.APPARTAMENTO, OpenEstateType.RESIDENCE);
        TYPES.put(PropertyType.ATTICO, OpenEstateType.PENTHOUSE_APARTMENT);
        TYPES.put(PropertyType.BAITA, OpenEstateType.ALPINE_HUT);
        TYPES.put(PropertyType.BED_AND_BREAKFAST, OpenEstateType.GUEST_ROOM);
        TYPES.put(PropertyType.BUNGALOW, OpenEstateType.BUNGALOW);
        TYPES.put(PropertyType.CAMERA, OpenEstateType.ROOM);
        TYPES.put(PropertyType.CASALE, OpenEstateType.FARMHOUSE);
        TYPES.put(PropertyType.CASA_INDIPENDENTE, OpenEstateType.HOUSE);
        TYPES.put(PropertyType.CASA_PER_FERIE_GRUPPI, OpenEstateType.COTTAGE);
        TYPES.put(PropertyType.CHALET, OpenEstateType.CHALET);
        TYPES.put(PropertyType.GARAGE, OpenEstateType.GARAGE);
        TYPES.put(PropertyType.HOTEL, OpenEstateType.HOTEL);
        TYPES.put(PropertyType.LOFT, OpenEstateType.LOFT);
        TYPES.put(PropertyType.MANSARDA, OpenEstateType.ATTIC_APARTMENT);
        TYPES.put(PropertyType.MULTIPROPRIETÀ, OpenEstateType.HOUSING_COMPLEX);
        TYPES.put(PropertyType.PALAZZO, OpenEstateType.PALACE);
        TYPES.put(PropertyType.PARCO_VACANZE, OpenEstateType.LEISURE_FACILITY);
        TYPES.put(PropertyType.RESIDENCE, OpenEstateType.RESIDENCE);
        TYPES.put(PropertyType.RUSTICO, OpenEstateType.COUNTRY_HOUSE);
        TYPES.put(PropertyType.STABILE, OpenEstateType.HOUSE);
        TYPES.put(PropertyType.STANZA, OpenEstateType.ROOM);
        TYPES.put(PropertyType.VILLA, OpenEstateType.VILLA);
        TYPES.put(PropertyType.VILLETTA, OpenEstateType.VILLA);
        TYPES.put(PropertyType.VILLETTA_A_SCHIERA, OpenEstateType.TERRACED_HOUSE);
    }

    public ImmobiliareItReader() {
        super();
    }

    /**
     * The selected language becomes the reader's OpenEstate language, which later drives the
     * fallback title, the locale of descriptions without a language tag, the free conditions text
     * and the locale used to format floor numbers.
     */
    public ImmobiliareItReader(Locale selectedLanguage) {
        this();
        setOpenEstateLanguage(selectedLanguage);
    }

    /**
     * Builds an agent whose company carries the publisher's mail, name and phone as given. The
     * website is trimmed first and skipped when blank; one that fails URL parsing or URI
     * conversion is only logged, so the agent is still returned, just without a website, instead
     * of aborting the whole feed.
     */
    protected AgentImpl convertAnbieter(Publisher e) {
        AgentImpl agent = createEmptyAgent();
        agent.getCompany().setCompanyMail(e.getEmail());
        agent.getCompany().setCompanyName(e.getName());
        agent.getCompany().setCompanyPhone(e.getPhone());
        String sWebsite = StringUtils.trimToNull(e.getSite());
        if (sWebsite != null) try {
            agent.getCompany().setCompanyWebsite(new URL(sWebsite).toURI());
        } catch (Exception ignore) {
            LOGGER.warn("Can't read publisher website: " + sWebsite);
            LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
        }
        return agent;
    }

    /**
     * Builds one estate from a feed property in a fixed order: type and action first, because the
     * price, area, charge and lift handling depend on them, then title, ids, dates, address,
     * terrain options, features, extra features and media. Throws when the transaction is missing,
     * when no type table fits, or when the type does not support the chosen action; both callers
     * catch this and skip the property.
     */
    protected EstateImpl convertImmobilie(
            Feed.Properties.Property property,
            Map<String, AgentContactImpl> decisionMakers
    ) throws OpenEstateException {

        EstateImpl estate = createEmptyEstate();
        TransactionType transactionType = property.getTransactionType();
        // Checked before anything else, because without a transaction no action can be chosen and
        // the estate could not be typed.
        if (transactionType == null) throw new OpenEstateException("No transaction was provided!");
        Building destinationBuilding = property.getBuilding();

        // Building-level values take precedence over their property-level counterparts wherever
        // both exist, so each of these locals already holds the winning value and later code never
        // looks at the other source.
        PropertyType destinationPropertyType = (destinationBuilding != null) ? destinationBuilding.getType() : null;
        PropertyTypeSimple destinationPropertyTypeSimple = (property.getPropertyType() != null) ? property.getPropertyType().getType() : null;
        Category destinationCategory = (destinationBuilding != null && destinationBuilding.getCategory() != null) ?
                destinationBuilding.getCategory() : property.getCategory();
        PropertyTypeBusiness destinationPropertyTypeBusiness = null;
        if (destinationBuilding != null && destinationBuilding.getDetail() != null)
            destinationPropertyTypeBusiness = destinationBuilding.getDetail();
        if (destinationPropertyTypeBusiness == null && property.getPropertyType() != null && property.getPropertyType().getBusinessType() != null)
            destinationPropertyTypeBusiness = property.getPropertyType().getBusinessType().getValue();
        // Terrains come from the building whenever it has a terrains element, even an empty one;
        // only when the building has none are the property type's terrains read.
        List<TerrainType> destinationTerrainTypes = new ArrayList<TerrainType>();
        if (destinationBuilding != null && destinationBuilding.getTerrains() != null) {
            destinationTerrainTypes.addAll(destinationBuilding.getTerrains().getTerrain());
        } else if (property.getPropertyType() != null && property.getPropertyType().getTerrains() != null) {
            destinationTerrainTypes.addAll(property.getPropertyType().getTerrains().getTerrain());
        }

        // The building's status wins and the property's status is only a fallback. A missing
        // status or one not listed in the chain below leaves the condition unset.
        Status destinationBuildingStatus = (destinationBuilding != null) ? destinationBuilding.getStatus() : null;
        if (destinationBuildingStatus == null)
            destinationBuildingStatus = property.getBuildingStatus();
        if (Status.ABITABILE.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.HABITABLE);
        else if (Status.BUONO.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.GOOD);
        else if (Status.DA_RISTRUTTURARE.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.COMPLETE_REFURBISHMENT_REQUIRED);
        else if (Status.DISCRETO.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.FAIR);
        else if (Status.IN_COSTRUZIONE.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.SHELL_CONSTRUCTION);
        else if (Status.NUOVO.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.AS_GOOD_AS_NEW);
        else if (Status.OTTIMO.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.EXCELLENT);
        else if (Status.RISTRUTTURATO.equals(destinationBuildingStatus))
            ConditionType.put(estate, ConditionType.Option.FULLY_REFURBISHED);

        // Resolution order: a business type found in COMMMERCIAL_TYPES, then the building type,
        // then the simple property type, then the category. A business type with no entry does not
        // stop the search; it falls through to the next branch. When all four fail the property is
        // rejected.
        OpenEstateType destinationType = null;
        if (destinationPropertyTypeBusiness != null && COMMMERCIAL_TYPES.containsKey(destinationPropertyTypeBusiness)) {
            if (PropertyTypeBusiness.AGRICOLO.equals(destinationPropertyTypeBusiness)) {
                // Terrains are tried in list order and the first one with an entry in TERRAINS
                // decides the type; without any, the AGRICOLO entry is used below.
                for (TerrainType destinationTerrainType : destinationTerrainTypes) {
                    if (TERRAINS.containsKey(destinationTerrainType)) {
                        destinationType = TERRAINS.get(destinationTerrainType);
                        break;
                    }
                }
            }
            if (destinationType == null)
                destinationType = COMMMERCIAL_TYPES.get(destinationPropertyTypeBusiness);
        } else if (destinationPropertyType != null && TYPES.containsKey(destinationPropertyType)) {
            destinationType = TYPES.get(destinationPropertyType);
        } else if (destinationPropertyTypeSimple != null && OLD_TYPES.containsKey(destinationPropertyTypeSimple)) {
            destinationType = OLD_TYPES.get(destinationPropertyTypeSimple);
        } else if (destinationCategory != null && CATEGORIES.containsKey(destinationCategory)) {
            destinationType = CATEGORIES.get(destinationCategory);
        }
        if (destinationType == null) throw new OpenEstateException("Can't find a usable estate-type!");

        // The type instance is what gets asked which actions and attributes it supports, both for
        // the action choice here and for the lift handling further down.
        AbstractTypeImpl type = destinationType.createImpl();
        Transaction transaction = null;
        OpenEstateAction action = null;

        transaction = Transaction.fromXmlValue(transactionType.getValue());
        // A null transaction or one without an entry in TRANSACTIONS ends in the exception in the
        // else branch, quoting the raw value from the feed.
        if (transaction != null && TRANSACTIONS.containsKey(transaction)) {
            action = TRANSACTIONS.get(transaction);

            // Rent falls back by what the type supports: LEASE first, then EMPHYTEUSIS, then
            // SHORT_TERM_RENT. If none is supported the action stays RENT and the check below
            // throws. Example: a type without RENT but with both LEASE and SHORT_TERM_RENT gets
            // LEASE.
            if (OpenEstateAction.RENT.equals(action) && !type.hasAction(action)) {
                if (type.hasAction(OpenEstateAction.LEASE)) {
                    action = OpenEstateAction.LEASE;
                } else if (type.hasAction(OpenEstateAction.EMPHYTEUSIS)) {
                    action = OpenEstateAction.EMPHYTEUSIS;
                } else if (type.hasAction(OpenEstateAction.SHORT_TERM_RENT)) {
                    action = OpenEstateAction.SHORT_TERM_RENT;
                }
            }

            // Also rejects a PURCHASE on a type that cannot be bought, so any estate returned from
            // this method carries an action its type supports.
            if (!type.hasAction(action)) {
                throw new OpenEstateException(
                        "The estate-action '" + action + "' " +
                                "is not supported by the estate-type '" + destinationType + "'!"
                );
            }

        } else {
            throw new OpenEstateException("Can't find a usable estate-action from: " + transactionType.getValue());
        }

        // setType runs before the fallback title is requested, so the estate already carries its
        // type and action at that point.
        estate.setType(type, action);
        // Parent path of the resolved type, used below to choose which area attribute receives the
        // main size.
        List<OpenEstateType> destinationTypeParents = Arrays.asList(destinationType.getParentPath());

        // set estate-title
        estate.setTitle(estate.getFallbackTitle(getOpenEstateLanguage()), getOpenEstateLanguage());

        // read identifier
        estate.setId(StringUtils.trimToNull(property.getUniqueId()));
        // The trimmed unique id serves as both the internal and the public id; a blank id becomes
        // null in both.
        estate.setPublicId(StringUtils.trimToNull(property.getUniqueId()));

        // Only a present expiration sets the publish end, and only a present update date sets the
        // effective date.
        if (property.getDateExpiration() != null) {
            estate.setPublishEnd(
                    property.getDateExpiration().getTime());
        }

        if (property.getDateUpdated() != null) {
            EffectiveDate.put(estate, property.getDateUpdated());
        }


        // All address fields are read only when the feed has a location element.
        if (property.getLocation() != null) {

            // read country
            String destinationCountry = StringUtils.trimToEmpty(property.getLocation().getCountryCode());
            // Three-letter codes go into the address and the custom value unchanged. Two-letter
            // codes stay as given in the address but are converted to three letters for the custom
            // value. Any other length, including a missing code that trims to empty, leaves the
            // country unset.
            if (destinationCountry.length() == 3) {
                estate.getAddress().setCountry(destinationCountry);
                estate.getCustomValues().putCustomValue("geodb.immobiliare.0", destinationCountry, CustomValueImpl.STRING);
            } else if (destinationCountry.length() == 2) {
                estate.getAddress().setCountry(destinationCountry);
                estate.getCustomValues().putCustomValue("geodb.immobiliare.0", OpenEstateUtils.convertToIso3Country(destinationCountry), CustomValueImpl.STRING);
            }

            // read city
            if (property.getLocation().getCity() != null) {
                estate.getAddress().setCity(property.getLocation().getCity().getValue());
            }

            // read postal-code
            if (property.getLocation().getLocality() != null) {
                // The postal code, coordinates and street are read only when a locality element
                // exists.
                estate.getAddress().setPostalCode(property.getLocation().getLocality().getPostalCode());

                LocationStructure.Locality.Thoroughfare destinationThoroughfare = property.getLocation().getLocality().getThoroughfare();
                BigDecimal destinationLatitude = property.getLocation().getLocality().getLatitude();
                BigDecimal destinationLongitude = property.getLocation().getLocality().getLongitude();

                // Coordinates are set as a pair; a locality carrying only latitude or only
                // longitude gets neither.
                if (destinationLatitude != null && destinationLongitude != null) {
                    estate.getAddress().setLatitude(destinationLatitude);
                    estate.getAddress().setLongitude(destinationLongitude);
                }

                if (destinationThoroughfare != null) {
                    estate.getAddress().setStreet(destinationThoroughfare.getValue());
                    // The street is shown publicly only when the display flag is explicitly true;
                    // a missing flag counts as hidden.
                    estate.getAddress().setPublished(Boolean.TRUE.equals(destinationThoroughfare.isDisplay()));
                }


                // read region
                String sRegion = "";
                // Administrative area and sub-area are joined with " / ", so areas A and B give "A
                // / B"; with neither present no region is set.
                if (property.getLocation().getAdministrativeArea() != null) {
                    if (sRegion.length() > 0) sRegion += " / ";
                    sRegion += property.getLocation().getAdministrativeArea();
                }
                if (property.getLocation().getSubAdministrativeArea() != null) {
                    if (sRegion.length() > 0) sRegion += " / ";
                    sRegion += property.getLocation().getSubAdministrativeArea().getValue();
                }
                if (sRegion.length() > 0) {
                    estate.getAddress().setRegion(sRegion);
                }

            }
        }

        // Each terrain group adds its BuildableWith option independently, so a mixed terrain list
        // can set several options. For example, [VIGNETO, BOSCO_CEDUO] sets only FOREST, since
        // VIGNETO is in none of the three groups even though it decides the type above.
        if (destinationTerrainTypes.contains(TerrainType.SEMINATIVO)
                || destinationTerrainTypes.contains(TerrainType.SEMINATIVO_ARBORATO)
                || destinationTerrainTypes.contains(TerrainType.SEMINATIVO_ARBORATO_IRRIGUO)
                || destinationTerrainTypes.contains(TerrainType.SEMINATIVO_IRRIGUO)) {

            BuildableWith.putOption(estate, BuildableWith.Option.FARMLAND);
        }

        if (destinationTerrainTypes.contains(TerrainType.FRUTTETO)
                || destinationTerrainTypes.contains(TerrainType.AGRUMETO)
                || destinationTerrainTypes.contains(TerrainType.ULIVETO)
                || destinationTerrainTypes.contains(TerrainType.RISAIA_STABILE)
                || destinationTerrainTypes.contains(TerrainType.CASTAGNETO_DA_FRUTTO)
                || destinationTerrainTypes.contains(TerrainType.ORTO)
                || destinationTerrainTypes.contains(TerrainType.ORTO_IRRIGUO)) {

            BuildableWith.putOption(estate, BuildableWith.Option.FRUIT_PLANTING);
        }

        if (destinationTerrainTypes.contains(TerrainType.BOSCO_ALTO_FUSTO)
                || destinationTerrainTypes.contains(TerrainType.BOSCO_CEDUO)
                || destinationTerrainTypes.contains(TerrainType.BOSCO_MISTO)) {

            BuildableWith.putOption(estate, BuildableWith.Option.FOREST);
        }


        // read number-of-rooms
        PriceType destinationPrice = null;
        // Room count, price, size, descriptions and energy data all come from the features element
        // and are skipped together when it is absent.
        if (property.getFeatures() != null) {
            CountRooms.put(estate, property.getFeatures().getRooms());

            destinationPrice = property.getFeatures().getPrice();

            // read price
            if (destinationPrice != null) {

                // Currency and the reserved flag are copied before the amount; a reserved price
                // marks all prices of the estate as hidden.
                estate.setCurrency(destinationPrice.getCurrency());
                estate.setHiddenPrices(destinationPrice.isReserved());

                // The price attribute follows the action settled earlier: purchase price, rent
                // without service charges, flat rate for short-term rent, or lease for both lease
                // and emphyteusis. Since the action always takes one of these five values, the
                // amount always lands somewhere.
                if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
                    PurchasePrice.put(estate, destinationPrice.getValue());

                } else if (OpenEstateAction.RENT.equals(estate.getAction())) {
                    RentExcludingServiceCharges.put(estate, destinationPrice.getValue());

                } else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
                    RentFlatRate.put(estate, destinationPrice.getValue());

                } else if (OpenEstateAction.LEASE.equals(estate.getAction()) || OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
                    Lease.put(estate, destinationPrice.getValue());
                }
            }

            // The single size value lands in one area attribute chosen by the type's parent path.
            // The checks run in this order and the first match wins, with TotalArea for anything
            // unmatched; all sizes are taken as square metres.
            SizeType size = property.getFeatures().getSize();
            if (size != null) {

                if (destinationTypeParents.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
                    TotalArea.put(estate, size.getValue(), AreaValue.Unit.SQM);

                } else if (destinationTypeParents.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
                    CommercialArea.put(estate, size.getValue(), AreaValue.Unit.SQM);

                } else if (destinationTypeParents.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
                    PlotArea.put(estate, size.getValue(), AreaValue.Unit.SQM);

                } else if (destinationTypeParents.contains(OpenEstateType.GENERAL_PARKING)) {
                    CarParkingArea.put(estate, size.getValue(), AreaValue.Unit.SQM);

                } else if (destinationTypeParents.contains(OpenEstateType.GENERAL_RESIDENCE)) {
                    ResidentialArea.put(estate, size.getValue(), AreaValue.Unit.SQM);

                } else {
                    TotalArea.put(estate, size.getValue(), AreaValue.Unit.SQM);
                }
            }

            // read some descriptions
            for (Langtxt langtxt : property.getFeatures().getDescription()) {
                // Blank descriptions are skipped. A description with a language tag is stored
                // under the locale built from that tag, every other one under the reader's
                // language.
                if (!StringUtils.isBlank(langtxt.getValue())) {
                    DetailledDescription.putValue(estate, (langtxt.getLanguage() != null) ? OpenEstateUtils.buildLocale(langtxt.getLanguage().value()) : getOpenEstateLanguage(), langtxt.getValue());
                }
            }

            // Only the eight listed classes are mapped; a missing or other class leaves the
            // efficiency category unset.
            ClassEnergy destinationEnergyClass = property.getFeatures().getEnergyClass();
            if (ClassEnergy.A_PLUS.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.A_PLUS);
            } else if (ClassEnergy.A.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.A);
            } else if (ClassEnergy.B.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.B);
            } else if (ClassEnergy.C.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.C);
            } else if (ClassEnergy.D.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.D);
            } else if (ClassEnergy.E.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.E);
            } else if (ClassEnergy.F.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.F);
            } else if (ClassEnergy.G.equals(destinationEnergyClass)) {
                EfficiencyCategory.put(estate, EfficiencyCategory.Option.G);
            }

            if (property.getFeatures().getEnergyPerformance() != null) {
                // Certification is recorded whenever the performance element exists, even when its
                // value is missing or uses another unit.
                Available.put(estate, property.getFeatures().getEnergyPerformance().isCertified());

                String destinationEnergyPerformanceValue = property.getFeatures().getEnergyPerformance().getValue();
                EnergyUnit destinationEnergyPerformanceUnit = property.getFeatures().getEnergyPerformance().getUnit();
                // Consumption is stored only for the per-square-metre-and-year unit, together with
                // the consumption certificate type; a value in any other unit is dropped.
                if (destinationEnergyPerformanceValue != null) {

                    // KWH_M2ANNO
                    if (EnergyUnit.KWH_M2ANNO.equals(destinationEnergyPerformanceUnit)) {
                        Type.put(estate, Type.Option.CONSUMPTION);
                        ConsumptionTotal.put(estate, destinationEnergyPerformanceValue, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    }
                }
            }

        }


        // These extra feature values go to the attribute put methods exactly as read from the
        // feed, with no null checks at this level.
        if (property.getExtraFeatures() != null) {
            CountBathrooms.put(estate, property.getExtraFeatures().getBathrooms());
            WarehouseHeight.put(estate, property.getExtraFeatures().getBeamHeight(), LengthValue.Unit.M);
            CountBedrooms.put(estate, property.getExtraFeatures().getBedrooms());
            BuildYear.put(estate, property.getExtraFeatures().getBuildYear());
            PriceDescription.putValue(estate, getOpenEstateLanguage(), property.getExtraFeatures().getFreeConditions());
            CountFloors.put(estate, property.getExtraFeatures().getNumFloors());
            AirConditioned.put(estate, property.getExtraFeatures().isAirConditioning());

            // Additional costs count as a common charge for purchases and as service charges for
            // every other action, including lease and short-term rent.
            if (property.getExtraFeatures().getAdditionalCosts() != null) {
                if (OpenEstateAction.PURCHASE.equals(action)) {
                    CommonCharge.put(estate, property.getExtraFeatures().getAdditionalCosts().getValue());
                } else {
                    ServiceCharges.put(estate, property.getExtraFeatures().getAdditionalCosts().getValue());
                }
            }


            // True wins if either balcony or terrace is true. False is set only when neither is
            // true and at least one is explicitly false. Example: balcony false with terrace
            // missing sets false, while both missing leave the attribute unset.
            if (Boolean.TRUE.equals(property.getExtraFeatures().isBalcony())
                    || Boolean.TRUE.equals(property.getExtraFeatures().isTerrace())) {

                // we have a balcony or a terrace
                BalconyTerrace.put(estate, true);

            } else if (Boolean.FALSE.equals(property.getExtraFeatures().isBalcony())
                    || Boolean.FALSE.equals(property.getExtraFeatures().isTerrace())) {

                // we have no balcony or terrace
                BalconyTerrace.put(estate, false);
            }

            // Only a true flag adds the alarm or cabling option; false or missing adds nothing.
            if (Boolean.TRUE.equals(property.getExtraFeatures().isSecurityAlarm())) {
                SecurityTechnology.putOption(estate, SecurityTechnology.Option.ALARM_SYSTEM);
            }

            if (Boolean.TRUE.equals(property.getExtraFeatures().isNet())) {
                Technics.putOption(estate, Technics.Option.DV_CABLING);
            }

            // The elevator flag goes to Lift when the type supports that attribute, otherwise to
            // FreightElevator; a type with neither attribute drops the flag.
            if (type.hasAttrib(OpenEstateAttrib.FEATURES_LIFT)) {

                Lift.put(estate, property.getExtraFeatures().isElevator());

            } else if (type.hasAttrib(OpenEstateAttrib.FEATURES_FREIGHT_ELEVATOR)) {

                FreightElevator.put(estate, property.getExtraFeatures().isElevator());
            }

            // Only YES and NO are mapped; any other value leaves the crane unset.
            YesNoReady destinationOverheadCrane = property.getExtraFeatures().getOverheadCrane();
            if (destinationOverheadCrane != null) {
                if (YesNoReady.YES.equals(destinationOverheadCrane)) {
                    Crane.put(estate, true);

                } else if (YesNoReady.NO.equals(destinationOverheadCrane)) {
                    Crane.put(estate, false);
                }
            }

            // Office size and external area are read apart from the main size above; the external
            // area writes the same PlotArea attribute that the main size uses for land types.
            SizeType size = property.getExtraFeatures().getOfficeSize();
            if (size != null) {
                OfficeArea.put(estate, size.getValue(), AreaValue.Unit.SQM);
            }

            LandSizeType extLandSize = property.getExtraFeatures().getExternalArea();
            if (extLandSize != null) {
                PlotArea.put(estate, extLandSize.getValue(), AreaValue.Unit.SQM);
            }

            // The feed's Kitchen enum shares its simple name with the attribute class, hence the
            // fully qualified attribute name; unlisted values add no kitchen option.
            Kitchen destinationKitchen = property.getExtraFeatures().getKitchen();
            if (Kitchen.ABITABILE.equals(destinationKitchen)) {
                com.jallalio.openestate.impl.attribs.features.Kitchen.putOption(estate, com.jallalio.openestate.impl.attribs.features.Kitchen.Option.OPEN_PLAN_KITCHEN);

            } else if (Kitchen.ANGOLO_COTTURA.equals(destinationKitchen)) {
                com.jallalio.openestate.impl.attribs.features.Kitchen.putOption(estate, com.jallalio.openestate.impl.attribs.features.Kitchen.Option.KITCHEN_NOOK);

            } else if (Kitchen.CUCINOTTO.equals(destinationKitchen)) {
                com.jallalio.openestate.impl.attribs.features.Kitchen.putOption(estate, com.jallalio.openestate.impl.attribs.features.Kitchen.Option.SMALL_KITCHEN);

            } else if (Kitchen.SEMI_ABITABILE.equals(destinationKitchen)) {
                com.jallalio.openestate.impl.attribs.features.Kitchen.putOption(estate, com.jallalio.openestate.impl.attribs.features.Kitchen.Option.OPEN_KITCHEN);
            }

            // Independent and central heating set the heating type, while district heating is
            // recorded as a TypeOfBeaconing option instead.
            Heat destinationHeating = property.getExtraFeatures().getHeating();
            if (Heat.AUTONOMO.equals(destinationHeating)) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.INDEPENDENT);

            } else if (Heat.CENTRALIZZATO.equals(destinationHeating)) {
                TypeOfHeating.putOption(estate, TypeOfHeating.Option.CENTRAL);

            } else if (Heat.TELERISCALDAMENTO.equals(destinationHeating)) {
                TypeOfBeaconing.putOption(estate, TypeOfBeaconing.Option.DISTRICT_HEATING);
            }

            // Shared and private gardens both count as garden use; NESSUNO sets false, and a
            // missing value leaves the attribute unset.
            Garden destinationGarden = property.getExtraFeatures().getGarden();
            if (Garden.COMUNE.equals(destinationGarden)) {
                GardenUse.put(estate, true);

            } else if (Garden.NESSUNO.equals(destinationGarden)) {
                GardenUse.put(estate, false);

            } else if (Garden.PRIVATO.equals(destinationGarden)) {
                GardenUse.put(estate, true);
            }

            // The box value gives the parking space count; the box type picks garage, general
            // parking or carport, and any other type adds no parking option.
            Box destinationGarage = property.getExtraFeatures().getGarage();
            if (destinationGarage != null) {

                CountParkingSpaces.put(estate, destinationGarage.getValue());
                if (Box.BoxType.BOX.equals(destinationGarage.getType())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.GARAGE);

                } else if (Box.BoxType.POSTO_AUTO.equals(destinationGarage.getType())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.GENERAL);

                } else if (Box.BoxType.RIMESSA.equals(destinationGarage.getType())) {
                    CarParkingType.putOption(estate, CarParkingType.Option.CARPORT);
                }
            }


            // Unlisted or missing furniture values leave Furnished unset.
            Furniture destinationFurniture = property.getExtraFeatures().getFurniture();
            if (Furniture.ARREDATO.equals(destinationFurniture)) {
                Furnished.put(estate, Furnished.Option.YES);

            } else if (Furniture.NON_ARREDATO.equals(destinationFurniture)) {
                Furnished.put(estate, Furnished.Option.NO);

            } else if (Furniture.PARZIALMENTE_ARREDATO.equals(destinationFurniture)) {
                Furnished.put(estate, Furnished.Option.PARTIAL);
            }

            // The floor number is rendered as an integer in the reader's locale and stored as
            // localized text, so a floor of 3 becomes "3"; grouping separators for large numbers
            // follow that locale.
            Floor destinationFloor = property.getExtraFeatures().getFloor();
            if (destinationFloor != null) {

                String destinationFloorValue = (destinationFloor.getValue() == null) ? null :
                        NumberFormat.getIntegerInstance(getOpenEstateLanguage()).format(destinationFloor.getValue());

                if (destinationFloorValue != null) {
                    com.jallalio.openestate.impl.attribs.features.Floor.putValue(estate, getOpenEstateLanguage(), destinationFloorValue);
                }
            }

        }

        // The picture list mixes plain and extended entries, hence the raw cast. Casting each
        // element through Object allows the instanceof test for PictureExtended, whose URL is
        // preferred over the element's text value.
        if (property.getPictures() != null) {
            for (PictureProject destinationPicture : (List<PictureProject>) (List) property.getPictures().getPictureUrlAndPicture()) {

                String sFileLink = null;
                URL oFileLink = null;

                if ((Object) destinationPicture instanceof PictureExtended) {
                    sFileLink = StringUtils.trimToNull(((PictureExtended) (Object) destinationPicture).getUrl());
                }

                if (sFileLink == null) {
                    sFileLink = StringUtils.trimToNull(destinationPicture.getValue());
                }

                // Entries with neither a URL nor text are skipped.
                if (sFileLink == null) continue;


                // A link that does not parse as a URL is still kept and stored as a plain file
                // string instead.
                try {
                    oFileLink = new URL(sFileLink);
                } catch (Exception e) {
                    oFileLink = null;
                }

                EstateAttachmentImpl attachment = createEmptyAttachment();
                attachment.setPublished(true);
                if (oFileLink != null) {
                    attachment.setFile(oFileLink);
                    estate.getAttachments().add(attachment);
                } else {
                    attachment.setFile(sFileLink);
                    estate.getAttachments().add(attachment);
                }
            }
        }

        // Blueprints follow the same URL-or-text and string fallback rules as pictures but are
        // typed as ground plans.
        if (property.getBlueprints() != null) {
            for (PictureExtended destinationPicture : property.getBlueprints().getBlueprint()) {

                String sFileLink = null;
                URL oFileLink = null;

                sFileLink = StringUtils.trimToNull(destinationPicture.getUrl());
                if (sFileLink == null) {
                    sFileLink = StringUtils.trimToNull(destinationPicture.getValue());
                }

                if (sFileLink == null) continue;


                try {
                    oFileLink = new URL(sFileLink);
                } catch (Exception e) {
                    oFileLink = null;
                }

                EstateAttachmentImpl attachment = createEmptyAttachment();
                attachment.setPublished(true);
                attachment.setType(EstateAttachmentType.IMAGE_GROUNDPLAN);
                if (oFileLink != null) {
                    attachment.setFile(oFileLink);
                    estate.getAttachments().add(attachment);
                } else {
                    attachment.setFile(sFileLink);
                    estate.getAttachments().add(attachment);
                }
            }
        }

        // Each video needs a non-blank value. LOCAL videos become attachments like pictures;
        // REMOTE videos need a parseable URL and become a provider link; videos of any other or
        // missing type are dropped.
        if (property.getVideos() != null) {
            for (VideoProject destinationVideo : property.getVideos().getVideo()) {

                String sFileLink = null;
                URL oFileLink = null;

                sFileLink = StringUtils.trimToNull(destinationVideo.getValue());
                if (sFileLink == null) continue;

                try {
                    oFileLink = new URL(sFileLink);
                } catch (Exception e) {
                    oFileLink = null;
                }

                if (VideoType.LOCAL.equals(destinationVideo.getType())) {
                    EstateAttachmentImpl attachment = createEmptyAttachment();
                    attachment.setPublished(true);
                    if (oFileLink != null) {
                        attachment.setFile(oFileLink);
                        estate.getAttachments().add(attachment);
                    } else {
                        attachment.setFile(sFileLink);
                        estate.getAttachments().add(attachment);
                    }

                } else if (VideoType.REMOTE.equals(destinationVideo.getType())) {
                    if (oFileLink == null) continue;

                    // Each video provider is asked to extract an id from the URL; the first one
                    // that returns an id creates the link, and a URL no provider recognises adds
                    // nothing.
                    for (EstateLinkProvider prov : EstateLinkProvider.values()) {
                        if (!prov.isVideo()) continue;
                        String sProviderLinkId = prov.getLinkIdFromUrl(oFileLink.toString());
                        if (sProviderLinkId != null) {
                            EstateLinkImpl link = createEmptyLink();
                            link.setProviderLink(new EstateLinkImpl.ProviderLink(sProviderLinkId, prov));
                            link.setPublished(true);
                            estate.getLinks().add(link);
                            break;
                        }
                    }

                }
            }
        }

        return estate;
    }

    /**
     * Builds an agency holding every property that converts, stored under its estate id. A failure
     * in any property is logged and skipped, so one bad property does not abort the feed.
     */
    @Override
    protected AgencyImpl convertToAgency(Feed document) {
        // read agent
        AgentImpl baseAgent = (document.getMetadata() != null && document.getMetadata().getPublisher() != null) ? convertAnbieter(document.getMetadata().getPublisher()) : createEmptyAgent();
        // Each feed yields a single agent with this fixed id, built from the publisher, or left
        // empty when metadata or publisher is missing.
        baseAgent.setId("Agent.1");

        // create agency
        AgencyImpl agency = createEmptyAgency();
        agency.setAgent(baseAgent);

        Map<String, AgentContactImpl> decisionMakers = new HashMap<String, AgentContactImpl>();

        // read estates
        if (document.getProperties() != null)
            for (Feed.Properties.Property estateDocument : document.getProperties().getProperty()) {
                try {
                    // read estate
                    EstateImpl estate = convertImmobilie(estateDocument, decisionMakers);

                    // store estate in agency
                    if (estate != null)
                        agency.getEstates().put(estate.getId(), estate);
                } catch (Exception e) {
                    LOGGER.warn("could not read agency-estate!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }

        // add decision makers
        for (Map.Entry<String, AgentContactImpl> decisionMaker : decisionMakers.entrySet()) {
            agency.getContacts().put(decisionMaker.getKey(), decisionMaker.getValue());
        }

        return agency;
    }

    /**
     * Unlike convertToAgency, honours each property's operation: DELETE entries only contribute
     * ids to remove, and every other entry is converted and queued for saving, with failures
     * logged and skipped.
     */
    @Override
    protected TransferImpl convertToTransfer(Feed document) {
        // read agent
        AgentImpl baseAgent = (document.getMetadata() != null && document.getMetadata().getPublisher() != null) ? convertAnbieter(document.getMetadata().getPublisher()) : createEmptyAgent();
        baseAgent.setId("Agent.1");

        // create transfer
        TransferImpl transfer = createEmptyTransfer();

        // create agency
        TransferAgencyImpl agency = createEmptyTransferAgency();
        agency.setRemoveUnmodifiedEstates(false);
        agency.setAgent(baseAgent);

        Map<String, AgentContactImpl> decisionMakers = new HashMap<String, AgentContactImpl>();

        // read estates
        if (document.getProperties() != null)
            for (Feed.Properties.Property estateDocument : document.getProperties().getProperty()) {

                // read estate-id to delete
                if (Operation.DELETE.equals(estateDocument.getOperation())) {
                    // A DELETE without an id is skipped with a warning, and a repeated id is added
                    // only once, so the removal list holds distinct trimmed ids.
                    String sEstateId = StringUtils.trimToNull(estateDocument.getUniqueId());
                    if (sEstateId == null) {
                        // skip estates without an id
                        LOGGER.warn("Can't read estate-id for deletion!");
                        continue;
                    }
                    if (agency.getEstateIdsToRemove().contains(sEstateId.trim())) {
                        // skip estate-id if it is already added
                        LOGGER.warn("Estate-id for deletion is defined more then once!");
                        continue;
                    }
                    agency.getEstateIdsToRemove().add(sEstateId.trim());
                    continue;
                }

                try {
                    // read estate
                    EstateImpl estate = convertImmobilie(estateDocument, decisionMakers);

                    // store estate in agency
                    if (estate != null)
                        agency.getEstatesToSave().add(estate);
                } catch (Exception e) {
                    LOGGER.warn("could not read agency-estate!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }

        // add decision makers
        for (Map.Entry<String, AgentContactImpl> decisionMaker : decisionMakers.entrySet()) {
            agency.getContacts().put(decisionMaker.getKey(), decisionMaker.getValue());
        }

        // add agency to transfer
        transfer.getAgencies().add(agency);

        return transfer;
    }

    /**
     * Wraps the parsed DOM document in the immobiliare.it document type through
     * ImmobiliareItUtils.
     */
    @Override
    protected ImmobiliareItDocument createXmlDocument(Document doc) {
        return ImmobiliareItUtils.createDocument(doc);
    }

}
