/*
 * Reads Kyero XML feeds into the OpenEstate model. createXmlDocument wraps a parsed DOM, and
 * convertToAgency or convertToTransfer walk the Root, turning its agent into an AgentImpl through
 * convertAnbieter and each property into an EstateImpl through convertImmobilie. Property
 * conversion resolves the estate type and action first, because the price attribute, the area
 * attributes and the room count all depend on them. A property that fails to convert is logged and
 * skipped, so the other listings still load. Country names from both agent and property pass
 * through parseCountry to become two-letter codes.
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
 * This class contains methods for reading <b>Kyero XML</b> files.
 */
public class KyeroReader extends AbstractXmlReader<KyeroDocument, Root> {

    final private static Logger LOGGER = LoggerFactory.getLogger(KyeroReader.class);
    /**
     * Locales whose type translations are checked when a Kyero type name matches no KyeroType
     * entry; fetched once per reader instance.
     */
    private Locale[] locales = OpenEstateUtils.getAvailableLocales();

    public KyeroReader() {
        super();
    }

    /**
     * Initialize reader with locale.
     *
     * @param lang the default language for the agency owning the data
     */
    public KyeroReader(Locale lang) {
        // Runs the default constructor before storing the language, so base initialisation happens
        // before the setting.
        this();
        setOpenEstateLanguage(lang);
    }

    /**
     * Copies the agent's contact and address fields one to one onto the agent's company record.
     * The country is the exception: parseCountry turns its name into a two-letter code or null.
     */
    protected AgentImpl convertAnbieter(Root.Agent anbieter) {
        AgentImpl agent = createEmptyAgent();
        agent.getCompany().setStreet(anbieter.getAddr1());
        agent.getCompany().setStreet2(anbieter.getAddr2());
        agent.getCompany().setCountry(parseCountry(anbieter.getCountry()));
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

    protected EstateImpl convertImmobilie(
            PropertyType immobilie,
            Map<String, AgentContactImpl> contacts)
            throws OpenEstateException {

        EstateImpl estate = createEmptyEstate();

        // determine estate type
        OpenEstateType estateType = null;
        // Blank or missing type text becomes null here, which matches no KyeroType value because
        // equalsIgnoreCase returns false for null.
        String typeName = StringUtils.trimToNull(immobilie.getType());
        for (KyeroType type : KyeroType.values()) {
            if (!type.getXmlValue().equalsIgnoreCase(typeName)) continue;
            estateType = type.getType();
            // A matching KyeroType that maps to no OpenEstate type does not stop the search, so a
            // later entry with the same XML value may still supply one.
            if (estateType != null) break;
        }
        if (estateType == null) {
            // Fallback match: every non-word character is removed from both sides before a
            // case-insensitive comparison, so "semi-detached" is compared as "semidetached".
            // Underscores count as word characters and stay.
            final String compTypeName = typeName.replaceAll("\\W", "").trim();
            outer_loop:
            for (OpenEstateType type : OpenEstateType.values()) {
                // The enum constant name is tried before any translation, and the first type
                // matching either by name or by a label in any locale wins.
                if (type.name().replaceAll("\\W", "").trim().equalsIgnoreCase(compTypeName)) {
                    estateType = type;
                    break outer_loop;
                }
                for (Locale locale : locales) {
                    String typeLabel = type.getTranslation(locale);
                    if (StringUtils.isBlank(typeLabel)) continue;
                    if (typeLabel.replaceAll("\\W", "").trim().equalsIgnoreCase(compTypeName)) {
                        estateType = type;
                        break outer_loop;
                    }
                }
            }
        }
        if (estateType == null) {
            throw new OpenEstateException("Unsupported kyero-type: " + typeName);
        }

        // create estate type
        AbstractTypeImpl type = estateType.createImpl();
        if (type == null) {
            throw new OpenEstateException("Unsupported estate type: " + estateType);
        }

        // determine estate action
        OpenEstateAction action = null;
        // SALE becomes LEASE only when the listing is leasehold and the type supports leasing,
        // otherwise PURCHASE. WEEK and MONTH become RENT with the flat-rate period recorded. Any
        // other frequency leaves the action null.
        if (PriceFreqType.SALE.equals(immobilie.getPriceFreq())) {
            if (Boolean.TRUE.equals(immobilie.getLeasehold()) && type.hasAction(OpenEstateAction.LEASE)) {
                action = OpenEstateAction.LEASE;
            } else {
                action = OpenEstateAction.PURCHASE;
            }
            estate.setType(estateType, action);
        } else if (PriceFreqType.WEEK.equals(immobilie.getPriceFreq())) {
            action = OpenEstateAction.RENT;
            estate.setType(estateType, action);
            RentFlatRatePer.put(estate, RentFlatRatePer.Option.WEEK);
        } else if (PriceFreqType.MONTH.equals(immobilie.getPriceFreq())) {
            action = OpenEstateAction.RENT;
            estate.setType(estateType, action);
            RentFlatRatePer.put(estate, RentFlatRatePer.Option.MONTH);
        }
        // Types without plain RENT but with SHORT_TERM_RENT are switched over, and setType is
        // called again so the estate holds the final action.
        if (OpenEstateAction.RENT.equals(action) && !type.hasAction(OpenEstateAction.RENT)
                && type.hasAction(OpenEstateAction.SHORT_TERM_RENT)) {
            action = OpenEstateAction.SHORT_TERM_RENT;
            estate.setType(estateType, action);
        }
        // Reached when the price frequency is missing or is not one of the three handled values.
        if (action == null) {
            throw new OpenEstateException("Unknown estate-action!");
        }
        // Parent path of the type, used below to decide which area attribute receives the built
        // area and whether rooms are counted.
        final List<OpenEstateType> parentPath = Arrays.asList(estateType.getParentPath());

        // read general information
        estate.setId(immobilie.getId());
        estate.setPublicId(immobilie.getRef());
        // Falls back to EUR when the listing gives no currency. Currency.getInstance throws
        // IllegalArgumentException for an unknown code, and the calling loops catch and log it.
        estate.setCurrency(Currency.getInstance(
                immobilie.getCurrency() != null
                        ? immobilie.getCurrency().value()
                        : "EUR"));

        // read price
        if (OpenEstateAction.PURCHASE.equals(action)) {
            // The single Kyero price lands in the attribute for the resolved action. For example,
            // a weekly rent ends up in RentExcludingServiceCharges, or in RentFlatRate after the
            // short-term switch, alongside the period stored above.
            PurchasePrice.put(estate, immobilie.getPrice());
        } else if (OpenEstateAction.RENT.equals(action)) {
            RentExcludingServiceCharges.put(estate, immobilie.getPrice());
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
            RentFlatRate.put(estate, immobilie.getPrice());
        } else if (OpenEstateAction.LEASE.equals(action)
                || OpenEstateAction.EMPHYTEUSIS.equals(action)) {
            Lease.put(estate, immobilie.getPrice());
        }

        // read measures
        if (immobilie.getSurfaceArea() != null) {
            // The plot area is always stored in square metres. The built area goes to the first
            // matching category in the order residential, commercial, agriculture, parking, land,
            // with TotalArea as the catch-all.
            PlotArea.put(estate, immobilie.getSurfaceArea().getPlot(), AreaValue.Unit.SQM);
            if (parentPath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
                ResidentialArea.put(estate, immobilie.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
            } else if (parentPath.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
                CommercialArea.put(estate, immobilie.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
            } else if (parentPath.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
                UsableArea.put(estate, immobilie.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
            } else if (parentPath.contains(OpenEstateType.GENERAL_PARKING)) {
                CarParkingArea.put(estate, immobilie.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
            } else if (parentPath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
                UsableArea.put(estate, immobilie.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
            } else {
                TotalArea.put(estate, immobilie.getSurfaceArea().getBuilt(), AreaValue.Unit.SQM);
            }
        }

        // read address
        estate.getAddress().setCity(immobilie.getTown());
        estate.getAddress().setDistrict(immobilie.getLocationDetail());
        estate.getAddress().setRegion(immobilie.getProvince());
        estate.getAddress().setCountry(parseCountry(immobilie.getCountry()));

        // read rooms
        CountBathrooms.put(estate, immobilie.getBaths());
        CountBedrooms.put(estate, immobilie.getBeds());
        if (parentPath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
            // The room count equals the bedroom count when that is positive and zero otherwise:
            // beds 3 gives 3 rooms, while beds null or 0 gives 0. Bathrooms are not added, and
            // only residential types get a room count.
            BigInteger rooms = BigInteger.ZERO;
            if (immobilie.getBeds() != null && immobilie.getBeds().compareTo(BigInteger.ZERO) > 0) {
                rooms = rooms.add(immobilie.getBeds());
            }
            CountRooms.put(estate, rooms);
        }

        // read features
        if (Boolean.TRUE.equals(immobilie.getPool())) {
            // Only a true pool flag is written; false or missing leaves the attribute unset.
            SwimmingPool.put(estate, true);
        }

        // read dates
        EffectiveDate.put(estate, immobilie.getDate());

        // read descriptions
        if (immobilie.getDesc() != null) {
            // Each language present in the description block is registered on the estate before
            // its text is stored, so the title loop below iterates over it.
            for (KyeroLanguage lang : KyeroLanguage.getLanguages(immobilie.getDesc())) {
                String langCode = lang.toLanguageCode();
                putLanguage(estate, langCode);
                DetailledDescription.putValue(estate, langCode, lang.getText(immobilie.getDesc()));
            }
        }

        // read attachments
        if (immobilie.getImages() != null) {
            // Each image URL becomes one attachment whose file is the URL, in feed order.
            for (ImagesType.Image imageEntry : immobilie.getImages().getImage()) {
                EstateAttachmentImpl attachment = createEmptyAttachment();
                attachment.setFile(imageEntry.getUrl());
                estate.getAttachments().add(attachment);
            }
        }

        // generate titles
        for (String langCode : estate.getLanguages()) {
            // Uses the first available locale whose language part equals the code; codes with no
            // such locale get no generated title.
            Locale locale = null;
            loop:
            for (Locale locale2 : OpenEstateUtils.getAvailableLocales()) {
                if (locale2.getLanguage().equals(langCode)) {
                    locale = locale2;
                    break loop;
                }
            }
            if (locale != null) {
                estate.setTitle(estate.getFallbackTitle(locale), langCode);
            }
        }

        return estate;
    }

    @Override
    protected AgencyImpl convertToAgency(Root root) {
        // A missing agent element yields an empty agent. Either way the agent gets the fixed id
        // "Agent.1".
        AgentImpl agent = (root.getAgent() != null)
                ? convertAnbieter(root.getAgent())
                : createEmptyAgent();
        agent.setId("Agent.1");

        AgencyImpl agency = createEmptyAgency();
        agency.setAgent(agent);
        // Passed to every convertImmobilie call; its entries are copied into the agency's contacts
        // after all properties are converted.
        Map<String, AgentContactImpl> contacts = new HashMap<String, AgentContactImpl>();
        for (PropertyType immobilie : root.getProperty()) {
            // Each property is converted on its own. Any exception, including an unsupported type
            // or action, is logged as a warning and the loop moves on.
            try {
                EstateImpl estate = convertImmobilie(immobilie, contacts);
                if (estate != null) {
                    // Estates are keyed by their Kyero id, so a later property with the same id
                    // replaces an earlier one.
                    agency.getEstates().put(estate.getId(), estate);
                }
            } catch (Exception err) {
                LOGGER.warn("could not read agency-estate!");
                LOGGER.warn("> " + err.getLocalizedMessage(), err);
            }
        }
        for (Map.Entry<String, AgentContactImpl> entry : contacts.entrySet()) {
            agency.getContacts().put(entry.getKey(), entry.getValue());
        }
        return agency;
    }

    /**
     * Builds the same estates as convertToAgency but collects them in a transfer agency's save
     * list, where estates sharing an id are all kept. That agency is wrapped in a single transfer.
     */
    @Override
    protected TransferImpl convertToTransfer(Root root) {
        AgentImpl agent = (root.getAgent() != null)
                ? convertAnbieter(root.getAgent())
                : createEmptyAgent();
        agent.setId("Agent.1");

        TransferImpl transfer = createEmptyTransfer();
        TransferAgencyImpl agency = createEmptyTransferAgency();
        agency.setRemoveUnmodifiedEstates(false);
        agency.setAgent(agent);
        Map<String, AgentContactImpl> contacts = new HashMap<String, AgentContactImpl>();
        for (PropertyType immobilie : root.getProperty()) {
            try {
                EstateImpl estate = convertImmobilie(immobilie, contacts);
                if (estate != null) {
                    agency.getEstatesToSave().add(estate);
                }
            } catch (Exception err) {
                LOGGER.warn("could not read agency-estate!");
                LOGGER.warn("> " + err.getLocalizedMessage(), err);
            }
        }
        for (Map.Entry<String, AgentContactImpl> entry : contacts.entrySet()) {
            agency.getContacts().put(entry.getKey(), entry.getValue());
        }
        transfer.getAgencies().add(agency);
        return transfer;
    }

    @Override
    protected KyeroDocument createXmlDocument(Document dom) {
        // Delegates to KyeroUtils to wrap the DOM as a KyeroDocument for the base reader.
        return KyeroUtils.createDocument(dom);
    }

    /**
     * Try to recognize the country's ISO 3166-1 alpha-2 code from the country
     * name.
     *
     * @param name country name
     * @return ISO 3166-1 alpha-2 code or <code>null</code>
     */
    protected static String parseCountry(String name) {
        // Blank input returns null. A two-letter value is returned unchanged, neither validated
        // nor upper-cased. A three-letter value is tried as an ISO 3166-1 alpha-3 code and falls
        // through to the name search when conversion yields null.
        name = StringUtils.trimToNull(name);
        if (name == null) return null;
        if (name.length() == 2) return name;
        if (name.length() == 3) {
            String iso2Country = OpenEstateUtils.convertToIso2Country(name);
            if (iso2Country != null) return iso2Country;
        }

        // Compares the name with every country's display name in every available locale, ignoring
        // case, and returns the first hit; for example, "Spain" gives "ES". The cost is countries
        // times locales, so names that match nothing are the slowest case.
        for (String isoCountry : Locale.getISOCountries()) {
            for (Locale locale : Locale.getAvailableLocales()) {
                String countryName = new Locale(isoCountry.toLowerCase(), isoCountry.toUpperCase()).getDisplayCountry(locale);
                if (StringUtils.equalsIgnoreCase(name, countryName)) {
                    return isoCountry;
                }
            }
        }

        return null;
    }

    /**
     * Adds the language code only once, keeping the language list free of duplicates when several
     * descriptions share a code.
     */
    private void putLanguage(EstateImpl estate, String langCode) {
        if (!estate.getLanguages().contains(langCode)) {
            estate.getLanguages().add(langCode);
        }
    }

}
