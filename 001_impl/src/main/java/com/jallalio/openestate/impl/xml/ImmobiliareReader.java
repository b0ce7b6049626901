/*
 * Converts a parsed XML listing feed, rooted in Feed, into the OpenEstate model, either as one
 * agency holding every estate or as a transfer with estates to save and estate ids to remove. read
 * picks readAgency or readTransfer from a mode constant. Both build a single agent from the feed
 * publisher through convertAnbieter, then hand each property to convertImmobilie and catch its
 * failures per property, so one bad listing does not stop the rest. convertImmobilie chooses an
 * estate type and action from the static EnumMap tables, then copies location, prices, sizes,
 * features and attachments into the estate through putEstateValue. Each read clears the inherited
 * error map first, and the language set on the converter drives titles and untagged descriptions.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.immobiliare.Box;
import com.jallalio.openestate.impl.xml.immobiliare.ClassEnergy;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.impl.xml.immobiliare.Floor;
import com.jallalio.openestate.impl.xml.immobiliare.Furniture;
import com.jallalio.openestate.impl.xml.immobiliare.Garden;
import com.jallalio.openestate.impl.xml.immobiliare.Heat;
import com.jallalio.openestate.impl.xml.immobiliare.Kitchen;
import com.jallalio.openestate.impl.xml.immobiliare.LandSizeType;
import com.jallalio.openestate.impl.xml.immobiliare.Langtxt;
import com.jallalio.openestate.impl.xml.immobiliare.Operation;
import com.jallalio.openestate.impl.xml.immobiliare.PictureExtended;
import com.jallalio.openestate.impl.xml.immobiliare.PictureProject;
import com.jallalio.openestate.impl.xml.immobiliare.PriceType;
import com.jallalio.openestate.impl.xml.immobiliare.PropertyType;
import com.jallalio.openestate.impl.xml.immobiliare.PropertyTypeBusiness;
import com.jallalio.openestate.impl.xml.immobiliare.PropertyTypeSimple;
import com.jallalio.openestate.impl.xml.immobiliare.Publisher;
import com.jallalio.openestate.impl.xml.immobiliare.SizeType;
import com.jallalio.openestate.impl.xml.immobiliare.TerrainType;
import com.jallalio.openestate.impl.xml.immobiliare.TransactionType;
import com.jallalio.openestate.impl.xml.immobiliare.VideoProject;
import com.jallalio.openestate.impl.xml.immobiliare.VideoType;
import com.jallalio.openestate.impl.xml.immobiliare.YesNoReady;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * XML importer for Immobiliare.it files.
 */
public class ImmobiliareReader extends OpenEstateConverter {

    private final static Logger LOGGER = Logger.getLogger(ImmobiliareReader.class);

    /**
     * Mode for read that returns an AgencyImpl built by readAgency.
     */
    public final static int CONVERT_TO_AGENCY = 0;
    /**
     * Mode for read that returns a TransferImpl built by readTransfer; any value other than these
     * two constants makes read throw.
     */
    public final static int CONVERT_TO_TRANSFER = 1;

    /**
     * Lookup tables from feed enums to OpenEstate type or action names, filled once in the static
     * block and only read afterwards. convertImmobilie tries them in a fixed order, business type
     * first and category last, and a missing key simply moves on to the next table.
     */
    private final static Map<ImmobiliareUtils.Transaction, String> TRANSACTIONS;
    private final static Map<ImmobiliareUtils.Category, String> CATEGORIES;
    private final static Map<PropertyType, String> TYPES;
    private final static Map<PropertyTypeBusiness, String> COMMMERCIAL_TYPES;
    private final static Map<TerrainType, String> TERRAINS;
    private final static Map<PropertyTypeSimple, String> OLD_TYPES;

    static {
        // Only RENT and SALE are mapped, so any other transaction value leaves convertImmobilie
        // without an action and makes it throw.
        TRANSACTIONS = new EnumMap<>(ImmobiliareUtils.Transaction.class);
        TRANSACTIONS.put(ImmobiliareUtils.Transaction.RENT, "MIETE");
        TRANSACTIONS.put(ImmobiliareUtils.Transaction.SALE, "KAUF");

        // Category is the last fallback, so it only decides the type when no business, building or
        // old property type matched.
        CATEGORIES = new EnumMap<>(ImmobiliareUtils.Category.class);
        CATEGORIES.put(ImmobiliareUtils.Category.COMMERCIALE, "MAIN_GEWERBE");
        CATEGORIES.put(ImmobiliareUtils.Category.RESIDENZIALE, "MAIN_WOHNEN");
        CATEGORIES.put(ImmobiliareUtils.Category.VACANZE, "FERIENHAUS");

        // Table for the older property-type element; it holds the same keys and targets as TYPES
        // but is keyed by PropertyTypeSimple, so feeds using either element resolve to the same
        // estate type.
        OLD_TYPES = new EnumMap<>(PropertyTypeSimple.class);
		OLD_TYPES.put(PropertyTypeSimple.AGRITURISMO, "BAUERNHOF");
        OLD_TYPES.put(PropertyTypeSimple.APPARTAMENTO, "WOHNUNG");
        OLD_TYPES.put(PropertyTypeSimple.ATTICO, "PENTHOUSEWOHNUNG");
        OLD_TYPES.put(PropertyTypeSimple.BAITA, "BERGHUETTE");
        OLD_TYPES.put(PropertyTypeSimple.BED_AND_BREAKFAST, "FREMDENZIMMER");
        OLD_TYPES.put(PropertyTypeSimple.BUNGALOW, "BUNGALOW");
        OLD_TYPES.put(PropertyTypeSimple.CAMERA, "ZIMMER");
        OLD_TYPES.put(PropertyTypeSimple.CASALE, "BAUERNHAUS");
        OLD_TYPES.put(PropertyTypeSimple.CASA_INDIPENDENTE, "HAUS");
        OLD_TYPES.put(PropertyTypeSimple.CASA_PER_FERIE_GRUPPI, "FERIENHAUS");
        OLD_TYPES.put(PropertyTypeSimple.CHALET, "CHALET");
        OLD_TYPES.put(PropertyTypeSimple.GARAGE, "GARAGE");
        OLD_TYPES.put(PropertyTypeSimple.HOTEL, "HOTEL");
        OLD_TYPES.put(PropertyTypeSimple.LOFT, "LOFTWOHNUNG");
        OLD_TYPES.put(PropertyTypeSimple.MANSARDA, "DACHWOHNUNG");
        OLD_TYPES.put(PropertyTypeSimple.MULTIPROPRIETÀ, "WOHNANLAGE");
        OLD_TYPES.put(PropertyTypeSimple.PALAZZO, "BESONDERES_HAUS");
        OLD_TYPES.put(PropertyTypeSimple.PARCO_VACANZE, "FREIZEIT_SPORT");
        OLD_TYPES.put(PropertyTypeSimple.RESIDENCE, "WOHNUNG");
        OLD_TYPES.put(PropertyTypeSimple.RUSTICO, "LANDHAUS");
        OLD_TYPES.put(PropertyTypeSimple.STABILE, "HAUS");
        OLD_TYPES.put(PropertyTypeSimple.STANZA, "ZIMMER");
        OLD_TYPES.put(PropertyTypeSimple.VILLA, "VILLA");
        OLD_TYPES.put(PropertyTypeSimple.VILLETTA, "VILLA");
        OLD_TYPES.put(PropertyTypeSimple.VILLETTA_A_SCHIERA, "REIHENHAUS");

        // Several keys share one target, e.g. APPARTAMENTO and RESIDENCE both give "WOHNUNG", and
        // VILLA and VILLETTA both give "VILLA".
        TYPES = new EnumMap<>(PropertyType.class);
        TYPES.put(PropertyType.AGRITURISMO, "BAUERNHOF");
        TYPES.put(PropertyType.APPARTAMENTO, "WOHNUNG");
        TYPES.put(PropertyType.ATTICO, "PENTHOUSEWOHNUNG");
        TYPES.put(PropertyType.BAITA, "BERGHUETTE");
        TYPES.put(PropertyType.BED_AND_BREAKFAST, "FREMDENZIMMER");
        TYPES.put(PropertyType.BUNGALOW, "BUNGALOW");
        TYPES.put(PropertyType.CAMERA, "ZIMMER");
        TYPES.put(PropertyType.CASALE, "BAUERNHAUS");
        TYPES.put(PropertyType.CASA_INDIPENDENTE, "HAUS");
        TYPES.put(PropertyType.CASA_PER_FERIE_GRUPPI, "FERIENHAUS");
        TYPES.put(PropertyType.CHALET, "CHALET");
        TYPES.put(PropertyType.GARAGE, "GARAGE");
        TYPES.put(PropertyType.HOTEL, "HOTEL");
        TYPES.put(PropertyType.LOFT, "LOFTWOHNUNG");
        TYPES.put(PropertyType.MANSARDA, "DACHWOHNUNG");
        TYPES.put(PropertyType.MULTIPROPRIETÀ, "WOHNANLAGE");
        TYPES.put(PropertyType.PALAZZO, "BESONDERES_HAUS");
        TYPES.put(PropertyType.PARCO_VACANZE, "FREIZEIT_SPORT");
        TYPES.put(PropertyType.RESIDENCE, "WOHNUNG");
        TYPES.put(PropertyType.RUSTICO, "LANDHAUS");
        TYPES.put(PropertyType.STABILE, "HAUS");
        TYPES.put(PropertyType.STANZA, "ZIMMER");
        TYPES.put(PropertyType.VILLA, "VILLA");
        TYPES.put(PropertyType.VILLETTA, "VILLA");
        TYPES.put(PropertyType.VILLETTA_A_SCHIERA, "REIHENHAUS");

        // Business types are consulted before any residential table. AGRICOLO is handled specially
        // in convertImmobilie: its "LAND_FORSTGRUND" is used only when no terrain of the listing
        // is found in TERRAINS.
        COMMMERCIAL_TYPES = new EnumMap<>(PropertyTypeBusiness.class);
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ABBIGLIAMENTO, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.AGRICOLO, "LAND_FORSTGRUND");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALBERGO, "GAST");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALIMENTARI, "GESCHAEFTSLOKAL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALTRO_ALIMENTARE, "GESCHAEFTSLOKAL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ALTRO_NON_ALIMENTARE, "GESCHAEFTSLOKAL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.AUTO_OFFICINA, "WERKSTATT");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.AZIENDA_AGRICOLA, "MAIN_LANDWIRTSCHAFT");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.BAR, "BAR");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.BED_AND_BREAKFAST, "FREMDENZIMMER");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CAPANNONE, "HALLE_LAGER");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CAPANNONE_INDUSTRIALE, "INDUSTRIEHALLE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CARTOLERIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CASALINGHI, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CASA_DI_CURA, "FREIZEIT_SPORT");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.CENTRO_COMMERCIALE, "EINKAUFSZENTRUM");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.COMMERCIALE, "GEWERBEGRUND");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.DISCOTECA, "DISKO");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.EDICOLA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ESTETICA_SOLARIUM, "SONNENSTUDIO");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.FERRAMENTA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.GARAGE, "GARAGE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.GELATERIA, "GASTRONOMIE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.GIOCHI, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.HOTEL, "HOTEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.INDUSTRIALE, "INDUSTRIEGRUND");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.INFORMATICA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.LABORATORIO, "BUERO_PRAXIS");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.LAVANDERIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.LIBRERIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.MAGAZZINO, "LAGERHALLE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.NEGOZIO, "GESCHAEFTSLOKAL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PALESTRA, "FITNESSTUDIO");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PANETTERIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PARRUCCHIERE_UOMO_DONNA, "MAIN_GEWERBE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PASTICCERIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PENSIONE, "PENSION");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PIZZA_AL_TAGLIO, "GASTRONOMIE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PIZZERIA, "PIZZERIA");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.PUB, "BAR");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.RESIDENZIALE, "WOHNGRUND");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.RISTORANTE, "RESTAURANT");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.ROSTICCERIA, "RESTAURANT");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.SCOMMESSE, "MAIN_GEWERBE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.SCUDERIA, "MAIN_LANDWIRTSCHAFT");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.SHOWROOM, "AUSSTELLUNGSFLAECHE");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.STABILE, "HAUS");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.STABILIMENTO_BALNEARE, "FREIZEIT_SPORT");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.TABACCHERIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.TELEFONIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.TINTORIA, "EINZELHANDEL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.UFFICIO, "BUERO_GESCHAEFTSLOKAL");
        COMMMERCIAL_TYPES.put(PropertyTypeBusiness.VIDEONOLEGGIO, "EINZELHANDEL");

        // Only the arable and vineyard terrains are listed here; other terrains such as woods or
        // orchards do not change the estate type, although convertImmobilie still records them as
        // land usage.
        TERRAINS = new EnumMap<>(TerrainType.class);
        TERRAINS.put(TerrainType.SEMINATIVO, "ACKERBAU");
        TERRAINS.put(TerrainType.SEMINATIVO_ARBORATO, "ACKERBAU");
        TERRAINS.put(TerrainType.SEMINATIVO_ARBORATO_IRRIGUO, "ACKERBAU");
        TERRAINS.put(TerrainType.SEMINATIVO_IRRIGUO, "ACKERBAU");
        TERRAINS.put(TerrainType.VIGNETO, "WEINBAU");
    }

    public ImmobiliareReader() {
    }

    /**
     * Sets the language used later for the generated title and for descriptions that carry no
     * language of their own.
     */
    public ImmobiliareReader(Locale openEstateLanguage) {
        this();
        setOpenEstateLanguage(openEstateLanguage);
    }

    /**
     * Builds the agent from the feed publisher: mail, name and phone are copied as given, while
     * the site is trimmed and parsed into a URL. A blank site is skipped, and a site that does not
     * parse as a URL is only logged, so the agent is still returned with the other company fields
     * set.
     */
    protected AgentImpl convertAnbieter(Publisher source) {
        AgentImpl result = createEmptyAgent();
        result.getCompany().setCompanyMail(source.getEmail());
        result.getCompany().setCompanyName(source.getName());
        result.getCompany().setCompanyPhone(source.getPhone());

        String tmpStr = StringUtils.trimToNull(source.getSite());
        if (tmpStr != null) {
            try {
                result.getCompany().setCompanyWebsite(new URL(tmpStr));
            } catch (Exception ex) {
                LOGGER.warn("Can't read publisher website: " + tmpStr);
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return result;
    }

    /**
     * Converts one feed property into an estate, throwing OpenEstateException when no transaction,
     * no estate type or no supported action can be found, and returning null when the estate-type
     * hierarchy cannot be loaded. The contact map is shared by all properties of one read and is
     * copied into the agency by the caller afterwards.
     */
    protected EstateImpl convertImmobilie(Feed.Properties.Property source, Map<String, AgentContactImpl> contactMap)
            throws OpenEstateException {
        EstateImpl result = createEmptyEstate();

        // check transaction
        TransactionType transactionTemp = source.getTransactionType();
        // The transaction is checked before anything else, so a listing without one fails before
        // any lookup or value is written.
        if (transactionTemp == null) {
            throw new OpenEstateException("No transaction was provided!");
        }

        // check building
        com.jallalio.openestate.impl.xml.immobiliare.Building building = source.getBuilding();
        // Values from the newer building element win over the older property-type element wherever
        // both exist. The category, for example, comes from the building only when it has one, and
        // falls back to the property's own category otherwise.
        PropertyType buildingType = building != null
                ? building.getType() : null;
        PropertyTypeSimple propertyType = source.getPropertyType() != null
                ? source.getPropertyType().getType() : null;
        ImmobiliareUtils.Category category = building != null && building.getCategory() != null
                ? building.getCategory() : source.getCategory();
        PropertyTypeBusiness businessType = building != null && building.getDetail() != null
                ? building.getDetail() : null;

        // check business
        if (businessType == null && source.getPropertyType() != null
                && source.getPropertyType().getBusinessType() != null) {
            businessType = source.getPropertyType().getBusinessType().getValue();
        }

        // check terrain
        List<TerrainType> terrains = new ArrayList<>();
        // Terrains are taken from exactly one source: when the building has a terrain list, even
        // an empty one, the property-type terrains are not read.
        if (building != null && building.getTerrains() != null) {
            terrains.addAll(building.getTerrains().getTerrain());
        } else if (source.getPropertyType() != null && source.getPropertyType().getTerrains() != null) {
            terrains.addAll(source.getPropertyType().getTerrains().getTerrain());
        }

        // import estate-state
        com.jallalio.openestate.impl.xml.immobiliare.Status status = building != null
                ? building.getStatus() : null;
        // The building status wins; the property's own building status is used only when the
        // building gave none. A status not listed below, or no status at all, writes no condition.
        if (status == null) {
            status = source.getBuildingStatus();
        }
        if (com.jallalio.openestate.impl.xml.immobiliare.Status.ABITABILE.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "BEWOHNBAR", result);
        } else if (com.jallalio.openestate.impl.xml.immobiliare.Status.BUONO.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "GUT", result);
        } else if (com.jallalio.openestate.impl.xml.immobiliare.Status.DA_RISTRUTTURARE.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "SANIERUNGSBEDARF_VOLL", result);
        } else if (com.jallalio.openestate.impl.xml.immobiliare.Status.DISCRETO.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "PASSABEL", result);
        } else if (com.jallalio.openestate.impl.xml.immobiliare.Status.IN_COSTRUZIONE.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "ROHBAU", result);
        } else if (com.jallalio.openestate.impl.xml.immobiliare.Status.NUOVO.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "NEUWERTIG", result);
        } else if (com.jallalio.openestate.impl.xml.immobiliare.Status.OTTIMO.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "AUSGEZEICHNET", result);
        } else if (com.jallalio.openestate.impl.xml.immobiliare.Status.RISTRUTTURATO.equals(status)) {
            putEstateValue("ZUSTAND", "ZUSTAND", "RENOVIERT_VOLL", result);
        }

        // convert estate-type
        String estateTypeName = null;
        // Estate-type precedence is business type, then building type, then old property type,
        // then category, and the first table containing the key wins. Example: no business type,
        // building null and property type APPARTAMENTO resolves through OLD_TYPES to "WOHNUNG".
        // For AGRICOLO with terrains BOSCO_MISTO then VIGNETO, BOSCO_MISTO is not in TERRAINS and
        // VIGNETO gives "WEINBAU"; the loop stops at the first match in list order.
        if (businessType != null && COMMMERCIAL_TYPES.containsKey(businessType)) {
            if (PropertyTypeBusiness.AGRICOLO.equals(businessType)) {
                for (TerrainType terrainType : terrains) {
                    if (TERRAINS.containsKey(terrainType)) {
                        estateTypeName = TERRAINS.get(terrainType);
                        break;
                    }
                }
            }
            if (estateTypeName == null) {
                estateTypeName = COMMMERCIAL_TYPES.get(businessType);
            }
        } else if (buildingType != null && TYPES.containsKey(buildingType)) {
            estateTypeName = TYPES.get(buildingType);
        } else if (propertyType != null && OLD_TYPES.containsKey(propertyType)) {
            estateTypeName = OLD_TYPES.get(propertyType);
        } else if (category != null && CATEGORIES.containsKey(category)) {
            estateTypeName = CATEGORIES.get(category);
        }
        // Without a type the estate cannot be built at all, so the property is rejected here and
        // the caller logs and skips it.
        if (estateTypeName == null) {
            throw new OpenEstateException("Can't find a usable estate-type!");
        }
        OpenEstateType estateType = OpenEstateType.newInstance(estateTypeName);

        // set transaction
        String estateActionName = null;
        // The raw transaction value is converted to the enum; an unknown value gives null and ends
        // in the exception of the else branch below.
        ImmobiliareUtils.Transaction transaction = ImmobiliareUtils.Transaction.fromValue(transactionTemp.getValue());
        if (transaction != null && TRANSACTIONS.containsKey(transaction)) {
            estateActionName = TRANSACTIONS.get(transaction);
            // Rent falls back to other letting actions when the chosen type has no "MIETE" action,
            // trying "PACHT", then "ERBPACHT", then "WAZ". Example: rent on a type offering only
            // "PACHT" is stored as "PACHT". Sale has no fallback, and if no alternative fits the
            // action stays "MIETE" and the check below throws.
            if ("MIETE".equals(estateActionName) && !estateType.hasAction(estateActionName)) {
                if (estateType.hasAction("PACHT")) {
                    estateActionName = "PACHT";
                } else if (estateType.hasAction("ERBPACHT")) {
                    estateActionName = "ERBPACHT";
                } else if (estateType.hasAction("WAZ")) {
                    estateActionName = "WAZ";
                }
            }
            if (!estateType.hasAction(estateActionName)) {
                throw new OpenEstateException("The estate-action '" + estateActionName + "' "
                        + "is not supported by the estate-type '" + estateTypeName + "'!");
            }
            result.setType(estateType, estateActionName);
        } else {
            throw new OpenEstateException("Can't find a usable estate-action from: "
                    + transactionTemp.getValue());
        }

        // get complete estate-type-hierarchy
        List<String> estateHierarchy;
        // The type path is needed later to choose which area field the size goes into. If it
        // cannot be loaded the property is dropped by returning null, which the callers skip
        // without counting it as an error.
        try {
            estateHierarchy = Arrays.asList(OpenEstateUtils.getEstateTypePath(estateType));
        } catch (Exception ex) {
            LOGGER.warn("could not load estate-types!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }

        // prepare title
        result.setTitle(OpenEstateUtils.translateEstate(result.getType().getName(), getOpenEstateLanguage())
                + " / " + OpenEstateUtils.translateAction(result.getAction(), getOpenEstateLanguage()), getOpenEstateLanguage());

        // import estate-id and estate-number
        if (source.getUniqueId() != null) {
            // The same unique id serves as both internal id and public id. readAgency uses it as
            // the map key, so a property without one gets no id here.
            result.setId(source.getUniqueId().toString());
            result.setPublicId(source.getUniqueId().toString());
        }

        // import expiration-date
        if (source.getDateExpiration() != null) {
            result.setPublishEnd(source.getDateExpiration().getTime());
        }

        // import last update time
        if (source.getDateUpdated() != null) {
            // The update time is stored as milliseconds from the Date, not as a Date object.
            putEstateValue("VERWALTUNG", "STAND_VOM", source.getDateUpdated().getTime(), result);
        }

        // import location
        if (source.getLocation() != null) {
            // country + geodb-id
            String countryCode = StringUtils.trimToNull(source.getLocation().getCountryCode());
            // The address takes a two-letter country code while the custom value takes a
            // three-letter one, so each length is converted to the other form. Codes of any other
            // length are ignored entirely.
            if (countryCode != null && countryCode.length() == 3) {
                result.getAdress().setCountry(OpenEstateUtils.convertToIso2Country(countryCode));
                result.getCustomValues().putCustomValue("geodb.immobiliare.0",
                        countryCode, 5);
            } else if (countryCode != null && countryCode.length() == 2) {
                result.getAdress().setCountry(countryCode);
                result.getCustomValues().putCustomValue("geodb.immobiliare.0",
                        OpenEstateUtils.convertToIso3Country(countryCode), 5);
            }

            // city
            if (source.getLocation().getCity() != null) {
                result.getAdress().setCity(source.getLocation().getCity().getValue());
            }
            // Postal code, coordinates, street and region are all read only when the locality
            // element exists.
            if (source.getLocation().getLocality() != null) {
                // postal code
                result.getAdress().setPostalCode(source.getLocation().getLocality().getPostalCode());

                // coordinates
                Double latitude = source.getLocation().getLocality().getLatitude();
                Double longitude = source.getLocation().getLocality().getLongitude();
                // Coordinates are written only as a pair; a lone latitude or longitude is dropped.
                if (latitude != null && longitude != null) {
                    result.getAdress().setLatitude(latitude);
                    result.getAdress().setLongitude(longitude);
                }

                com.jallalio.openestate.impl.xml.immobiliare.LocationStructure.Locality.Thoroughfare thoroughfare
                        = source.getLocation().getLocality().getThoroughfare();
                if (thoroughfare != null) {
                    result.getAdress().setStreet(thoroughfare.getValue());
                    // Only an explicit true display flag publishes the street; a missing flag
                    // counts as not published.
                    result.getAdress().setAdressPublished(Boolean.TRUE.equals(thoroughfare.isDisplay()));
                }

                // region
                String region = "";
                if (source.getLocation().getAdministrativeArea() != null) {
                    if (region.length() > 0) {
                        region += " / ";
                    }
                    region += source.getLocation().getAdministrativeArea();
                }
                if (source.getLocation().getSubAdministrativeArea() != null) {
                    if (region.length() > 0) {
                        region += " / ";
                    }
                    region += source.getLocation().getSubAdministrativeArea().getValue();
                }
                if (region.length() > 0) {
                    result.getAdress().setRegion(region);
                }
            }
        }

        // import terrain
        if (terrains.contains(TerrainType.SEMINATIVO)
                || terrains.contains(TerrainType.SEMINATIVO_ARBORATO)
                || terrains.contains(TerrainType.SEMINATIVO_ARBORATO_IRRIGUO)
                || terrains.contains(TerrainType.SEMINATIVO_IRRIGUO)) {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "ACKER", result);
        }
        if (terrains.contains(TerrainType.FRUTTETO)
                || terrains.contains(TerrainType.AGRUMETO)
                || terrains.contains(TerrainType.ULIVETO)
                || terrains.contains(TerrainType.RISAIA_STABILE)
                || terrains.contains(TerrainType.CASTAGNETO_DA_FRUTTO)
                || terrains.contains(TerrainType.ORTO)
                || terrains.contains(TerrainType.ORTO_IRRIGUO)) {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "OBSTPFLANZUNG", result);
        }
        if (terrains.contains(TerrainType.BOSCO_ALTO_FUSTO)
                || terrains.contains(TerrainType.BOSCO_CEDUO)
                || terrains.contains(TerrainType.BOSCO_MISTO)) {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "WALD", result);
        }

        // import features
        if (source.getFeatures() != null) {
            // The room count is written without a null check; whatever putEstateValue does with a
            // missing value applies here.
            putEstateValue("FLAECHEN", "ANZ_ZIMMER", source.getFeatures().getRooms(), result);

            PriceType price = source.getFeatures().getPrice();
            if (price != null) {
                result.setCurrency(price.getCurrency());
                result.setHiddenPrices(price.isReserved());
                // The price field follows the final action chosen above, including any rent
                // fallback: "PACHT" and "ERBPACHT" share one field, and "WAZ" uses the flat-rent
                // field.
                if ("KAUF".equals(result.getAction())) {
                    putEstateValue("PREISE", "KAUFPREIS", price.getValue(), result);
                } else if ("MIETE".equals(result.getAction())) {
                    putEstateValue("PREISE", "KALTMIETE", price.getValue(), result);
                } else if ("WAZ".equals(result.getAction())) {
                    putEstateValue("PREISE", "PAUSCHALMIETE", price.getValue(), result);
                } else if ("PACHT".equals(result.getAction()) || "ERBPACHT".equals(result.getAction())) {
                    putEstateValue("PREISE", "PACHT", price.getValue(), result);
                }
            }

            SizeType size = source.getFeatures().getSize();
            if (size != null) {
                // The size goes to the area field of the first category found in the type path,
                // checked in this fixed order. A path containing both MAIN_GEWERBE and MAIN_WOHNEN
                // therefore stores a commercial area. A path containing none of them stores the
                // total area.
                if (estateHierarchy.contains("MAIN_LANDWIRTSCHAFT")) {
                    putEstateValue("FLAECHEN", "GESAMTFLAECHE", size.getValue(), result);
                } else if (estateHierarchy.contains("MAIN_GEWERBE")) {
                    putEstateValue("FLAECHEN", "GEWERBEFLAECHE", size.getValue(), result);
                } else if (estateHierarchy.contains("MAIN_GRUND")) {
                    putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", size.getValue(), result);
                } else if (estateHierarchy.contains("MAIN_STELLPLATZ")) {
                    putEstateValue("FLAECHEN", "STELLPLATZFLAECHE", size.getValue(), result);
                } else if (estateHierarchy.contains("MAIN_WOHNEN")) {
                    putEstateValue("FLAECHEN", "WOHNFLAECHE", size.getValue(), result);
                } else {
                    putEstateValue("FLAECHEN", "GESAMTFLAECHE", size.getValue(), result);
                }
            }

            // Each description is stored under its own language when it has one, otherwise under
            // the converter's language, so one estate can hold several languages.
            for (Langtxt tmpDesc : source.getFeatures().getDescription()) {
                Locale descLang = tmpDesc.getLanguage() != null
                        ? OpenEstateUtils.buildLocale(tmpDesc.getLanguage().value())
                        : getOpenEstateLanguage();
                putEstateValue("FREITEXTE", "OBJEKT_BESCHR", tmpDesc.getValue(), result, descLang);
            }

            ClassEnergy energyClass = source.getFeatures().getEnergyClass();
            String tmpClass = null;
            // Energy classes map by name one to one; a missing or unlisted class writes nothing.
            if (ClassEnergy.A_PLUS.equals(energyClass)) {
                tmpClass = "A_PLUS";
            } else if (ClassEnergy.A.equals(energyClass)) {
                tmpClass = "A";
            } else if (ClassEnergy.B.equals(energyClass)) {
                tmpClass = "B";
            } else if (ClassEnergy.C.equals(energyClass)) {
                tmpClass = "C";
            } else if (ClassEnergy.D.equals(energyClass)) {
                tmpClass = "D";
            } else if (ClassEnergy.E.equals(energyClass)) {
                tmpClass = "E";
            } else if (ClassEnergy.F.equals(energyClass)) {
                tmpClass = "F";
            } else if (ClassEnergy.G.equals(energyClass)) {
                tmpClass = "G";
            }
            if (tmpClass != null) {
                putEstateValue("ENERGIEPASS", "KLASSE", tmpClass, result);
            }

            // Whether a certificate exists is copied from the certified flag. The numeric value is
            // stored as consumption only when its unit is kWh per square metre and year; a value
            // in any other unit is left out.
            if (source.getFeatures().getEnergyPerformance() != null) {
                putEstateValue("ENERGIEPASS", "VORHANDEN",
                        source.getFeatures().getEnergyPerformance().isCertified(), result);
                String value = source.getFeatures().getEnergyPerformance().getValue();
                ImmobiliareUtils.EnergyUnit unit = source.getFeatures().getEnergyPerformance().getUnit();
                if (value != null && ImmobiliareUtils.EnergyUnit.KWH_M2ANNO.equals(unit)) {
                    putEstateValue("ENERGIEPASS", "ART", "VERBRAUCH", result);
                    putEstateValue("ENERGIEPASS", "VERBRAUCH_GESAMT", value, result);
                }
            }
        }

        // import extra-features
        if (source.getExtraFeatures() != null) {
            putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", source.getExtraFeatures().getBathrooms(), result);
            putEstateValue("AUSSTATTUNG", "HALLENHOEHE", source.getExtraFeatures().getBeamHeight(), result);
            putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", source.getExtraFeatures().getBedrooms(), result);
            putEstateValue("ZUSTAND", "BAUJAHR", source.getExtraFeatures().getBuildYear(), result);
            putEstateValue("FREITEXTE", "PREIS_BESCHR", source.getExtraFeatures().getFreeConditions(), result);
            putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getExtraFeatures().getNumFloors(), result);
            putEstateValue("AUSSTATTUNG", "KLIMATISIERT", source.getExtraFeatures().isAirConditioning(), result);

            if (source.getExtraFeatures().getAdditionalCosts() != null) {
                // Additional costs count as "HAUSGELD" for a sale and as "NEBENKOSTEN" for every
                // other action, including the rent fallbacks.
                if ("KAUF".equals(estateActionName)) {
                    putEstateValue("PREISE", "HAUSGELD", source.getExtraFeatures().getAdditionalCosts().getValue(), result);
                } else {
                    putEstateValue("PREISE", "NEBENKOSTEN", source.getExtraFeatures().getAdditionalCosts().getValue(), result);
                }
            }

            // Balcony and terrace share one flag: true if either is true, false only when neither
            // is true and at least one is explicitly false, and nothing when both are missing.
            if (Boolean.TRUE.equals(source.getExtraFeatures().isBalcony())
                    || Boolean.TRUE.equals(source.getExtraFeatures().isTerrace())) {
                putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", Boolean.TRUE, result);
            } else if (Boolean.FALSE.equals(source.getExtraFeatures().isBalcony())
                    || Boolean.FALSE.equals(source.getExtraFeatures().isTerrace())) {
                putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", Boolean.FALSE, result);
            }

            if (Boolean.TRUE.equals(source.getExtraFeatures().isSecurityAlarm())) {
                putEstateValue("AUSSTATTUNG", "SICHERHEITSTECHNIK", "ALARMANLAGE", result);
            }

            if (Boolean.TRUE.equals(source.getExtraFeatures().isNet())) {
                putEstateValue("AUSSTATTUNG", "TECHNIK", "DV_VERKABELUNG", result);
            }

            // The elevator flag goes to the passenger lift when the type defines that attribute,
            // otherwise to the goods lift, and is dropped when the type has neither.
            if (estateType.hasAttrib("AUSSTATTUNG", "PERS_LIFT")) {
                putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.getExtraFeatures().isElevator(), result);
            } else if (estateType.hasAttrib("AUSSTATTUNG", "LAST_LIFT")) {
                putEstateValue("AUSSTATTUNG", "LAST_LIFT", source.getExtraFeatures().isElevator(), result);
            }

            YesNoReady yesNoReady = source.getExtraFeatures().getOverheadCrane();
            if (yesNoReady != null) {
                // Only YES and NO are stored; any other crane value writes nothing.
                if (YesNoReady.YES.equals(yesNoReady)) {
                    putEstateValue("AUSSTATTUNG", "KRAN", Boolean.TRUE, result);
                } else if (YesNoReady.NO.equals(yesNoReady)) {
                    putEstateValue("AUSSTATTUNG", "KRAN", Boolean.FALSE, result);
                }
            }

            SizeType tempSizeType = source.getExtraFeatures().getOfficeSize();
            if (tempSizeType != null) {
                putEstateValue("FLAECHEN", "BUEROFLAECHE", tempSizeType.getValue(), result);
            }

            LandSizeType landSize = source.getExtraFeatures().getExternalArea();
            if (landSize != null) {
                // External area goes into the same plot-area field that the size uses for
                // MAIN_GRUND types. This call runs after the size was written.
                putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", landSize.getValue(), result);
            }

            Kitchen kitchen = source.getExtraFeatures().getKitchen();
            if (Kitchen.ABITABILE.equals(kitchen)) {
                putEstateValue("AUSSTATTUNG", "KUECHE", "WOHNKUECHE", result);
            } else if (Kitchen.ANGOLO_COTTURA.equals(kitchen)) {
                putEstateValue("AUSSTATTUNG", "KUECHE", "KOCHECKE", result);
            } else if (Kitchen.CUCINOTTO.equals(kitchen)) {
                putEstateValue("AUSSTATTUNG", "KUECHE", "KLEINE_KUECHE", result);
            } else if (Kitchen.SEMI_ABITABILE.equals(kitchen)) {
                putEstateValue("AUSSTATTUNG", "KUECHE", "OFFENE_KUECHE", result);
            }

            Heat heat = source.getExtraFeatures().getHeating();
            // District heating is recorded as a fuel type under a different attribute than the
            // autonomous and central heating kinds.
            if (Heat.AUTONOMO.equals(heat)) {
                putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "AUTONOM", result);
            } else if (Heat.CENTRALIZZATO.equals(heat)) {
                putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "ZENTRAL", result);
            } else if (Heat.TELERISCALDAMENTO.equals(heat)) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "FERNWAERME", result);
            }

            Garden garden = source.getExtraFeatures().getGarden();
            // Shared and private gardens both count as garden use, so that difference is lost;
            // NESSUNO gives false.
            if (Garden.COMUNE.equals(garden)) {
                putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", Boolean.TRUE, result);
            } else if (Garden.NESSUNO.equals(garden)) {
                putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", Boolean.FALSE, result);
            } else if (Garden.PRIVATO.equals(garden)) {
                putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", Boolean.TRUE, result);
            }

            Box garage = source.getExtraFeatures().getGarage();
            if (garage != null) {
                // The garage count is always written when a garage element exists, while the
                // parking kind is added only for the three known box types.
                putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", garage.getValue(), result);
                if (Box.BoxType.BOX.equals(garage.getType())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "GARAGE", result);
                } else if (Box.BoxType.POSTO_AUTO.equals(garage.getType())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "STELLPLATZ", result);
                } else if (Box.BoxType.RIMESSA.equals(garage.getType())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "CARPORT", result);
                }
            }

            Furniture furniture = source.getExtraFeatures().getFurniture();
            if (Furniture.ARREDATO.equals(furniture)) {
                putEstateValue("AUSSTATTUNG", "MOEBLIERT", "JA", result);
            } else if (Furniture.NON_ARREDATO.equals(furniture)) {
                putEstateValue("AUSSTATTUNG", "MOEBLIERT", "NEIN", result);
            } else if (Furniture.PARZIALMENTE_ARREDATO.equals(furniture)) {
                putEstateValue("AUSSTATTUNG", "MOEBLIERT", "TEIL", result);
            }

            Floor floor = source.getExtraFeatures().getFloor();
            if (floor != null) {
                putEstateValue("AUSSTATTUNG", "ETAGE", floor.getValue(), result);
            }
        }

        // import attachments
        if (source.getPictures() != null) {
            // Picture elements come in two classes: for the extended one its URL attribute is
            // preferred and its text is the fallback, while plain pictures use their text only.
            // Blank entries are skipped.
            for (PictureProject tmpPic : source.getPictures().getPictureUrlAndPicture()) {
                String fileName = null;
                if (tmpPic instanceof PictureExtended) {
                    fileName = StringUtils.trimToNull(((PictureExtended) tmpPic).getUrl());
                }
                if (fileName == null) {
                    fileName = StringUtils.trimToNull(tmpPic.getValue());
                }
                if (fileName == null) {
                    continue;
                }

                URL fileURL = null;
                // Text that does not parse as a URL is kept as a plain file name instead of being
                // dropped, so relative paths still become attachments.
                try {
                    fileURL = new URL(fileName);
                } catch (Exception ex) {
                    fileURL = null;
                }

                EstateAttachmentImpl attachment = new EstateAttachmentImpl();
                attachment.setPublished(true);
                if (fileURL != null) {
                    attachment.setFile(fileURL);
                    result.getAttachments().add(attachment);
                } else if (fileName != null) {
                    attachment.setFile(fileName);
                    result.getAttachments().add(attachment);
                }
            }
        }
        if (source.getBlueprints() != null) {
            // Blueprints follow the same URL-or-file-name rule as pictures but are typed as ground
            // plans.
            for (PictureExtended tmpPic : source.getBlueprints().getBlueprint()) {
                String fileName = StringUtils.trimToNull(tmpPic.getUrl());
                if (fileName == null) {
                    fileName = StringUtils.trimToNull(tmpPic.getValue());
                }
                if (fileName == null) {
                    continue;
                }

                URL fileURL = null;
                try {
                    fileURL = new URL(fileName);
                } catch (Exception ex) {
                    fileURL = null;
                }

                EstateAttachmentImpl attachment = new EstateAttachmentImpl();
                attachment.setPublished(true);
                attachment.setType("IMAGE_GROUNDPLAN");
                if (fileURL != null) {
                    attachment.setFile(fileURL);
                    result.getAttachments().add(attachment);
                } else if (fileName != null) {
                    attachment.setFile(fileName);
                    result.getAttachments().add(attachment);
                }
            }
        }
        if (source.getVideos() != null) {
            for (VideoProject tmpVideo : source.getVideos().getVideo()) {
                // Only videos of type LOCAL become attachments; every other video type is skipped.
                if (!VideoType.LOCAL.equals(tmpVideo.getType())) {
                    continue;
                }
                String fileName = StringUtils.trimToNull(tmpVideo.getValue());
                if (fileName == null) {
                    continue;
                }

                URL fileURL = null;
                try {
                    fileURL = new URL(fileName);
                } catch (Exception ex) {
                    fileURL = null;
                }

                EstateAttachmentImpl attachment = new EstateAttachmentImpl();
                attachment.setPublished(true);
                if (fileURL != null) {
                    attachment.setFile(fileURL);
                    result.getAttachments().add(attachment);
                } else if (fileName != null) {
                    attachment.setFile(fileName);
                    result.getAttachments().add(attachment);
                }
            }
        }

        return result;
    }

    /**
     * Dispatches on the mode constants; any other value throws IllegalArgumentException instead of
     * returning null.
     */
    public SerializableXmlElement read(Feed source, int convertMode) {
        switch (convertMode) {
            case CONVERT_TO_AGENCY:
                return readAgency(source);
            case CONVERT_TO_TRANSFER:
                return readTransfer(source);
            default:
                throw new IllegalArgumentException("invalid convert-mode: " + convertMode);
        }
    }

    /**
     * Factory hooks used for every new agent and estate, so a subclass can supply its own subtypes
     * without changing the conversion code.
     */
    protected AgentImpl createEmptyAgent() {
        return new AgentImpl();
    }

    protected EstateImpl createEmptyEstate() {
        return new EstateImpl();
    }

    /**
     * Builds one agency whose estates are keyed by estate id. A later estate with an id already
     * present replaces the earlier one through the map put.
     */
    public AgencyImpl readAgency(Feed source) {
        getErrorMap().clear();

        // A feed without metadata or publisher still gets an empty agent, so the agency always has
        // one agent.
        AgentImpl targetAgent = source.getMetadata() != null && source.getMetadata().getPublisher() != null
                ? convertAnbieter(source.getMetadata().getPublisher()) : createEmptyAgent();
        // The agent id is fixed, since each read produces exactly one agent.
        targetAgent.setId("Agent.1");

        AgencyImpl targetAgency = new AgencyImpl();
        targetAgency.setAgent(targetAgent);

        Map<String, AgentContactImpl> contactMap = new HashMap<>();

        if (source.getProperties() != null) {
            for (Feed.Properties.Property tempProperty : source.getProperties().getProperty()) {
                // Each property is converted inside its own try block, so a thrown
                // OpenEstateException or any other failure is logged and only that property is
                // skipped. A null result, when the type hierarchy failed, is skipped without a log
                // here.
                try {
                    EstateImpl tempEstate = convertImmobilie(tempProperty, contactMap);
                    if (tempEstate != null) {
                        targetAgency.getEstates().put(tempEstate.getId(), tempEstate);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("could not read agency-estate!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        // Contacts are copied from the map shared by all convertImmobilie calls only after every
        // property is processed.
        for (final Map.Entry<String, AgentContactImpl> tempEntry : contactMap.entrySet()) {
            targetAgency.getContacts().put(tempEntry.getKey(), tempEntry.getValue());
        }

        return targetAgency;
    }

    /**
     * Builds a transfer holding one agency: properties marked DELETE become ids to remove, and all
     * others are converted into estates to save.
     */
    public TransferImpl readTransfer(Feed source) {
        getErrorMap().clear();

        AgentImpl targetAgent = source.getMetadata() != null && source.getMetadata().getPublisher() != null
                ? convertAnbieter(source.getMetadata().getPublisher()) : createEmptyAgent();
        targetAgent.setId("Agent.1");

        TransferImpl targetTransfer = new TransferImpl();
        TransferAgencyImpl targetAgency = new TransferAgencyImpl();
        // Estates left out of this transfer are not marked for removal; only ids listed explicitly
        // are removed.
        targetAgency.setRemoveUnmodifiedEstates(false);
        targetAgency.setAgent(targetAgent);

        Map<String, AgentContactImpl> contactMap = new HashMap<>();

        if (source.getProperties() != null) {
            for (Feed.Properties.Property tempProperty : source.getProperties().getProperty()) {
                // read estate-id for deletion
                if (Operation.DELETE.equals(tempProperty.getOperation())) {
                    String estateId = tempProperty.getUniqueId() != null
                            ? StringUtils.trimToNull(tempProperty.getUniqueId().toString()) : null;
                    if (estateId == null) {
                        LOGGER.warn("Can't read estate-id for deletion!");
                    } else if (targetAgency.getEstateIdsToRemove().contains(estateId)) {
                        LOGGER.warn("Estate-id for deletion is defined more then once!");
                    } else {
                        targetAgency.getEstateIdsToRemove().add(estateId);
                    }
                    continue;
                }

                // read estate
                try {
                    EstateImpl tempEstate = convertImmobilie(tempProperty, contactMap);
                    if (tempEstate != null) {
                        targetAgency.getEstatesToSave().add(tempEstate);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("could not read agency-estate!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        for (final Map.Entry<String, AgentContactImpl> tempEntry : contactMap.entrySet()) {
            targetAgency.getContacts().put(tempEntry.getKey(), tempEntry.getValue());
        }

        // The single agency is added only after its contacts are copied, so the returned transfer
        // always holds exactly one complete agency.
        targetTransfer.getAgencies().add(targetAgency);

        return targetTransfer;
    }

}
