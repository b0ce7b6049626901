/*
 * Converts OpenEstate agencies or transfers into a Kyero XML feed: a Root holding one agent and
 * one property element per estate that can be mapped. Each convertToXmlObject variant builds the
 * root through createRoot, maps the agent through convertAgent and runs convertEstate on each
 * estate. convertEstate fills a PropertyType step by step and returns null, with a message in the
 * error list, as soon as a required value (type, action, price, currency, town or province) cannot
 * be mapped. Rejected estates have their messages passed to putErrors under the estate id, and
 * exceptions are logged and the estate skipped. createXmlDocument wraps the root and downgrades it
 * when the configured version is not the latest.
 */
package com.jallalio.openestate.impl.kyero;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.features.SwimmingPool;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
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

import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.kyero.KyeroDocument;
import org.openestate.io.kyero.KyeroLanguage;
import org.openestate.io.kyero.KyeroUtils;
import org.openestate.io.kyero.KyeroVersion;
import org.openestate.io.kyero.xml.CurrencyType;
import org.openestate.io.kyero.xml.ImagesType;
import org.openestate.io.kyero.xml.ObjectFactory;
import org.openestate.io.kyero.xml.PriceFreqType;
import org.openestate.io.kyero.xml.PropertyType;
import org.openestate.io.kyero.xml.Root;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple OpenEstate writer for Kyero export files.
 */
public class KyeroWriter extends AbstractXmlWriter<KyeroDocument, Root> {
    
    /** logger for this class */
    private static final Logger LOGGER = LoggerFactory.getLogger(KyeroWriter.class);
    /**
     * Shared JAXB object factory; every Kyero element in this class is created through it.
     */
    private static final ObjectFactory FACTORY = KyeroUtils.getFactory();
    
    /**
     * Maximum number of images, which are exported by this class for each realty object.
     */
    public static final int MAX_IMAGES_PER_OBJECT = 50;
    
    /**
     * Maximum number of features to write for an OpenEstate object.
     */
    public static final int MAX_FEATURES_PER_OBJECT = 50;
    
    /**
     * Captured once in the constructor and reused for the feed timestamp and every property date,
     * so all output from one writer instance carries the same time.
     */
    private Date now;
    /**
     * Prefix for attachments given only by file name; while null or blank, no images are written
     * at all, not even those that already have a URL.
     */
    private String baseUrl;
    /**
     * When true, the energy certificate text is put in front of each exported description.
     */
    private boolean energyCertificateAppendedToDescription;
    /**
     * Target Kyero version; null or the latest version leaves the built document as it is.
     */
    private KyeroVersion version;
    
    /**
     * Passing null makes the other constructor fall back to the default OpenEstate locale.
     */
    public KyeroWriter() {
        this(null);
    }
    
    public KyeroWriter(Locale openEstateLanguage) {
        this.energyCertificateAppendedToDescription = false;
        this.now = new Date();
        this.baseUrl = null;
        this.version = KyeroUtils.VERSION;
        
        if (openEstateLanguage == null) {
            openEstateLanguage = OpenEstateUtils.DEFAULT_LOCALE;
        }
        // This stored language is what convertAgent later uses to write the country name.
        setOpenEstateLanguage(openEstateLanguage);
    }
    
    /**
     * Converts an OpenEstate agent into a Kyero agent.
     * 
     * @param agent  OpenEstate agent
     * @return Kyero agent
     */
    protected Root.Agent convertAgent(AgentImpl agent) {
        // Every company field is trimmed to null, so blank values are left out of the XML instead
        // of written as empty text.
        Root.Agent ag = FACTORY.createRootAgent();
        ag.setAddr1(StringUtils.trimToNull(agent.getCompany().getStreet()));
        ag.setAddr2(StringUtils.trimToNull(agent.getCompany().getStreet2()));
        // Unlike the other fields, the country is rendered as text in the configured OpenEstate
        // language rather than copied.
        ag.setCountry(StringUtils.trimToNull(agent.getCompany().writeCountry(getOpenEstateLanguage())));
        ag.setEmail(StringUtils.trimToNull(agent.getCompany().getCompanyMail()));
        ag.setFax(StringUtils.trimToNull(agent.getCompany().getCompanyFax()));
        ag.setMob(StringUtils.trimToNull(agent.getCompany().getCompanyMobilePhone()));
        ag.setName(StringUtils.trimToNull(agent.getCompany().getCompanyName()));
        ag.setPostcode(StringUtils.trimToNull(agent.getCompany().getPostalCode()));
        ag.setRegion(StringUtils.trimToNull(agent.getCompany().getRegion()));
        ag.setTel(StringUtils.trimToNull(agent.getCompany().getCompanyPhone()));
        ag.setTown(StringUtils.trimToNull(agent.getCompany().getCity()));
        return ag;
    }
    
    /**
     * Converts an OpenEstate object into a Kyero object.
     * 
     * @param estate  OpenEstate object to export
     * @param errors  will contain all export errors, if the export fails
     * @return Kyero object;
     *   the result is `null`, if the export fails;
     *   have a look into the error list to see what broke the export
     */
    protected PropertyType convertEstate(EstateImpl estate, List<String> errors) {
        // Each check below that fails adds one message and returns null at once, so the error list
        // holds at most one entry per call.
        PropertyType prop = FACTORY.createPropertyType();
        
        // type
        KyeroType type = null;
        // The parent path is walked from its last element backwards, and for each element every
        // writable KyeroType is tried in declaration order. For a path [A, B], B is checked first,
        // and A only if no writable type matches B.
        List<OpenEstateType> typePath = Arrays.asList(estate.getType().getParentPath());
        for (int i = typePath.size() - 1; i > -1; i--) {
            OpenEstateType oeType = typePath.get(i);
            for (KyeroType kt : KyeroType.values()) {
                // ignore types, that are not writable
                if (!kt.isWritable()) continue;
                if (kt.getType().equals(oeType)) {
                    // we found a matching type
                    type = kt;
                    break;
                }
            }
            // The first match ends the outer walk as well, so elements earlier in the path are
            // never looked at.
            if (type != null) break;
        }
        
        // Fallback by broad category, tested in a fixed order. A path containing both the
        // commercial and the residence category therefore becomes COMMERCIAL_PROPERTY.
        if (type == null) {
            // try to use a default mapping
            if (typePath.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
                type = KyeroType.COMMERCIAL_PROPERTY;
            }
            else if (typePath.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
                type = KyeroType.COUNTRY_HOUSE;
            }
            else if (typePath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
                type = KyeroType.LAND;
            }
            else if (typePath.contains(OpenEstateType.GENERAL_PARKING)) {
                type = KyeroType.GARAGE_PARKING_SPACE;
            }
            else if (typePath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
                type = KyeroType.APARTMENT;
            }
        }
        
        // No direct match and no category fallback: the estate cannot be exported.
        if (type == null) {
            errors.add("Immobilienart ist nicht exportierbar: " + estate.getType());
            return null;
        }
        prop.setType(type.getXmlValue());
        
        // price and frequency
        if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
            prop.setPriceFreq(PriceFreqType.SALE);
            prop.setPrice(PurchasePrice.getAsLong(estate));
        }
        else if (OpenEstateAction.LEASE.equals(estate.getAction()) ||
                OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
            prop.setLeasehold(true);
            prop.setPriceFreq(PriceFreqType.SALE);
            prop.setPrice(Lease.getAsLong(estate));
        }
        else if (OpenEstateAction.RENT.equals(estate.getAction())) {
            prop.setPriceFreq(PriceFreqType.MONTH);
            prop.setPrice(RentExcludingServiceCharges.getAsLong(estate));
            // Rent prefers the amount without service charges and only falls back to the amount
            // that includes them when the first is absent.
            if (prop.getPrice() == null) {
                prop.setPrice(RentIncludingServiceCharges.getAsLong(estate));
            }
        }
        else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
            // Only the MONTH and WEEK options map to a Kyero frequency; any other option leaves
            // the frequency null, and the estate is rejected below.
            RentFlatRatePer.Option freq = RentFlatRatePer.get(estate);
            if (RentFlatRatePer.Option.MONTH.equals(freq)) {
                prop.setPriceFreq(PriceFreqType.MONTH);
            }
            else if (RentFlatRatePer.Option.WEEK.equals(freq)) {
                prop.setPriceFreq(PriceFreqType.WEEK);
            }
            prop.setPrice(RentFlatRate.getAsLong(estate));
        }
        
        // Catches both an unmapped action and a short-term rent whose period could not be mapped.
        if (prop.getPriceFreq() == null) {
            errors.add("Vermarktungsart ist nicht exportierbar: " +
                estate.getAction());
            return null;
        }
        
        // A frequency alone is not enough; each accepted action must also give a price.
        if (prop.getPrice()==null) {
            errors.add("Kein Preis ermittelbar!");
            return null;
        }
        
        // currency
        try {
            // The ISO code must match a CurrencyType constant by name; any exception here, such as
            // a code with no matching constant, rejects the estate.
            prop.setCurrency(CurrencyType.valueOf(estate.getCurrency().getCurrencyCode()));
        }
        catch (Exception ex) {
            LOGGER.warn("Can't export currency!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            errors.add("W\u00e4hrung ist nicht exportierbar: " + estate.getCurrency());
            return null;
        }
        
        // ids
        prop.setId(StringUtils.trimToNull(estate.getId()));
        // The public id is preferred as reference; a blank public id falls back to the internal
        // id.
        prop.setRef(StringUtils.defaultIfBlank(
            StringUtils.trimToNull(estate.getPublicId()),
            StringUtils.trimToNull(estate.getId())));
        
        // publication date
        prop.setDate(Calendar.getInstance());
        // Every property gets the writer's creation time, not the estate's own dates.
        prop.getDate().setTime(this.now);
        
        // address
        prop.setTown(StringUtils.trimToNull(estate.getAddress().getCity()));
        prop.setLocationDetail(StringUtils.trimToNull(estate.getAddress().getDistrict()));
        // When no region is given, the city is reused as province, so an estate with only a city
        // still passes both checks below.
        prop.setProvince(StringUtils.defaultIfBlank(
            StringUtils.trimToNull(estate.getAddress().getRegion()),
            StringUtils.trimToNull(estate.getAddress().getCity())));
        
        // Town and province are checked after the fallback above, so only a missing city can fail
        // both.
        if (!KyeroUtils.isValidRequiredType(prop.getTown())) {
            errors.add("Ort ist nicht angegeben!");
            return null;
        }
        if (!KyeroUtils.isValidRequiredType(prop.getProvince())) {
            errors.add("Region / Provinz ist nicht angegeben!");
            return null;
        }
        
        // measures
        prop.setBaths(CountBathrooms.getAsBigInteger(estate));
        // Bath and bed counts are copied as they come, including null.
        prop.setBeds(CountBedrooms.getAsBigInteger(estate));
        
        // pool
        Boolean pool = SwimmingPool.get(estate);
        // Only an explicit true writes the pool flag; false and null leave it unset.
        if (Boolean.TRUE.equals(pool)) {
            prop.setPool(true);
        }
        
        // floor area
        prop.setSurfaceArea(FACTORY.createSurfaceType());
        // Areas are requested in square metres, the unit written to the feed.
        prop.getSurfaceArea().setPlot(PlotArea.getAsBigInteger(estate, AreaValue.Unit.SQM));
        BigInteger areaBuilt = null;
        // The built area comes from the attribute that fits the category, tested in the order
        // agriculture, commercial, parking, residence. This differs from the type fallback above,
        // where commercial comes first.
        if (typePath.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
            areaBuilt = UsableArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        }
        else if (typePath.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
            areaBuilt = CommercialArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        }
        else if (typePath.contains(OpenEstateType.GENERAL_PARKING)) {
            areaBuilt = CarParkingArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        }
        else if (typePath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
            areaBuilt = ResidentialArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        }
        // compareTo(...) < 1 means the value is zero or negative; a residential area of 0, for
        // example, falls back to the total area.
        if (areaBuilt==null || areaBuilt.compareTo(BigInteger.ZERO)<1) {
            areaBuilt = TotalArea.getAsBigInteger(estate, AreaValue.Unit.SQM);
        }
        prop.getSurfaceArea().setBuilt(areaBuilt);
        
        // description
        for (final KyeroLanguage lang : KyeroLanguage.values()) {
            // One description per Kyero language; languages without text are skipped.
            String desc = StringUtils.trimToNull(DetailledDescription.get(estate, lang.toLanguageCode()));
            if (desc == null) continue;
            
            // The result is the certificate, two line separators, 15 dashes, two separators and
            // then the description, trimmed as a whole; a blank certificate leaves the description
            // unchanged.
            if (this.isEnergyCertificateAppendedToDescription()) {
                String certificate = OpenEstateUtils.writeEnergyCertificate(
                    estate, lang.toLocale(), this.getXmlLineSeparator());
                if (!StringUtils.isBlank(certificate)) {
                    desc = StringUtils.trim(
                        certificate
                        + this.getXmlLineSeparator() + this.getXmlLineSeparator()
                        + StringUtils.repeat("-", 15)
                        + this.getXmlLineSeparator() + this.getXmlLineSeparator()
                        + desc);
                }
            }
            
            // The language container is created lazily, so an estate without any description has
            // no desc element at all.
            if (prop.getDesc() == null) {
                prop.setDesc(FACTORY.createLangType());
            }
            lang.setText(prop.getDesc(), desc);
        }
        
        // images
        String imgBaseUrl = StringUtils.trimToNull(this.getBaseUrl());
        if (imgBaseUrl != null) {
            // A trailing slash is added so that a base such as "files" and the name "a.jpg" join
            // as "files/a.jpg".
            if (!imgBaseUrl.endsWith("/")) {
                imgBaseUrl += "/";
            }
            // Attachments are skipped when null, when they carry neither a name nor a URL, or when
            // their MIME type is not an image type.
            for (final EstateAttachmentImpl attachment : estate.getAttachments()) {
                if (attachment == null) continue;
                if (!attachment.isName() && !attachment.isUrl()) continue;
                if (!attachment.getMimeType().startsWith("image/")) continue;
                
                ImagesType.Image img = FACTORY.createImagesTypeImage();
                // URL attachments are used directly and named ones are joined to the base URL; a
                // failure, such as a malformed URL, drops only this image and the loop goes on.
                try {
                    if (attachment.isUrl()) {
                        img.setUrl(attachment.getFileAsUrl());
                    }
                    else {
                        img.setUrl(new URL(imgBaseUrl + attachment.getFileAsName()));
                    }
                }
                catch (Exception ex) {
                    LOGGER.warn("Can't set attachment-url!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    continue;
                }
                
                // Titles are collected per Kyero language into a container that is created only
                // when the first title is found.
                for (KyeroLanguage lang : KyeroLanguage.values()) {
                    String title = StringUtils.trimToNull(attachment.getTitle(
                        lang.toLanguageCode()));
                    if (title == null) continue;
                    if (img.getTitle() == null) {
                        img.setTitle(FACTORY.createLangType());
                    }
                    lang.setText(img.getTitle(), title);
                }
                
                // Created lazily, so an estate without usable images writes no images element.
                if (prop.getImages() == null) {
                    prop.setImages(FACTORY.createImagesType());
                }
                
                // Ids follow the position in the list, starting at 1: the first image gets 1, the
                // second 2.
                img.setId(1+prop.getImages().getImage().size());
                prop.getImages().getImage().add(img);
                // Stops after MAX_IMAGES_PER_OBJECT images; any remaining attachments are ignored.
                if (prop.getImages().getImage().size() >= MAX_IMAGES_PER_OBJECT) {
                    break;
                }
            }
        }
        
        // features
        prop.setFeatures(FACTORY.createFeaturesType());
        for (OpenEstateAttrib attr : OpenEstateAttribGroup.FEATURES.getAttributes()) {
            // The swimming pool is already written as the dedicated pool flag above.
            if (OpenEstateAttrib.FEATURES_SWIMMING_POOL.equals(attr)) continue;
            if (estate.hasAttribute(attr)) {
                AbstractAttribImpl value = estate.getAttribute(attr);
                // Feature names are always taken in English; an attribute without an English
                // translation is skipped.
                String name = StringUtils.trimToNull(attr.getTranslation(Locale.ENGLISH));
                if (name == null) continue;
                
                // Boolean attributes add just their name when true; both enum kinds add "name:
                // value" with the English formatted value. Other attribute kinds add nothing.
                if (value instanceof SimpleBooleanAttrib) {
                    SimpleBooleanAttrib attrBool = (SimpleBooleanAttrib) value;
                    if (Boolean.TRUE.equals(attrBool.getValue())) {
                        prop.getFeatures().getFeature().add(name);
                    }
                }
                else if (value instanceof SimpleEnumAttrib) {
                    String s = StringUtils.trimToNull(value.getFormattedValue(Locale.ENGLISH));
                    if (s != null) {
                        prop.getFeatures().getFeature().add(name + ": " + s);
                    }
                }
                else if (value instanceof ComplexEnumAttrib) {
                    String s = StringUtils.trimToNull(value.getFormattedValue(Locale.ENGLISH));
                    if (s != null) {
                        prop.getFeatures().getFeature().add(name + ": " + s);
                    }
                }
                
                // limit the number of written features
                if (prop.getFeatures().getFeature().size() >= MAX_FEATURES_PER_OBJECT) {
                    break;
                }
            }
        }
        // A placeholder entry is added when nothing was written, so the features element is never
        // empty.
        if (prop.getFeatures().getFeature().isEmpty()) {
            prop.getFeatures().getFeature().add("No features provided");
        }
        
        return prop;
    }

    @Override
    protected Root convertToXmlObject(AgencyImpl agency) {
        // A null agency still yields a root with the feed header but no agent and no properties.
        Root root = this.createRoot();
        if (agency == null) {
            LOGGER.warn("no agency was provided!");
            return root;
        }
        
        // agent
        root.setAgent(this.convertAgent(agency.getAgent()));
        
        // properties
        for (EstateImpl estate : agency.getEstates().values()) {
            try {
            	List<String> errors = new ArrayList<String>();
                PropertyType property = convertEstate(estate, errors);
                // A property is added only when conversion returned an object and reported no
                // errors; otherwise the messages are stored under the estate id.
                if (errors.isEmpty() && property != null) {
                    root.getProperty().add(property);
                }
                else putErrors(estate.getId(), errors);
            }
            catch (Exception ex) {
                // An exception during conversion is only logged; unlike a rejected estate, nothing
                // is passed to putErrors for it.
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                continue;
            }
        }
        
        return root;
    }
    
    @Override
    protected Root convertToXmlObject(TransferImpl transfer) {
        Root root = this.createRoot();
        if (transfer == null) {
            LOGGER.warn("no transfer was provided!");
        }
        else if (transfer.getAgencies().isEmpty()) {
            LOGGER.warn("no transferable agent found!");
        }
        else {
            // Only the first agency of the transfer is exported; any further agencies are ignored.
            final TransferAgencyImpl agency = transfer.getAgencies().get(0);
            
            // agent
            root.setAgent(this.convertAgent(agency.getAgent()));
            
            // properties
            for (EstateImpl estate : agency.getEstatesToSave()) {
                // Same handling per estate as in the agency variant: add on success, report
                // errors, log exceptions.
                try {
                    List<String> errors = new ArrayList<String>();
                    PropertyType property = convertEstate(estate, errors);
                    if (errors.isEmpty() && property != null) {
                        root.getProperty().add(property);
                    }
                    else putErrors(estate.getId(), errors);
                }
                catch (Exception ex) {
                    LOGGER.error("Fehler beim Parsen der Immobilie!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    continue;
                }
            }
        }
        return root;
    }
    
    @Override
    protected KyeroDocument createXmlDocument(Root xmlObject) 
            throws ParserConfigurationException, JAXBException {
        // The document is always built from the latest schema and then downgraded when an older
        // target version is set.
        KyeroDocument doc = KyeroDocument.newDocument(xmlObject); 
        if (doc != null && this.version != null && !this.version.isLatestVersion()) {
            doc.downgrade(this.version);
        }
        
        return doc;
    }

    protected Root createRoot() {
        final Root root = FACTORY.createRoot();
        root.setKyero(FACTORY.createKyeroType());
        // The header always states the library's current version; a lower target is applied later
        // in createXmlDocument.
        root.getKyero().setFeedVersion(KyeroUtils.VERSION.toXmlVersion());
        root.getKyero().setFeedGenerated(Calendar.getInstance());
        // Uses the shared creation time, so feed header and property dates match.
        root.getKyero().getFeedGenerated().setTime(this.now);
		return root;
	}
    
    public String getBaseUrl() {
        return this.baseUrl;
    }
    
    public KyeroVersion getVersion() {
        return this.version;
    }
    
    public boolean isEnergyCertificateAppendedToDescription() {
        return this.energyCertificateAppendedToDescription;
    }
    
    /**
     * Must be set before conversion for any image to be exported; a value without a trailing slash
     * is accepted.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    
    public void setEnergyCertificateAppendedToDescription(boolean energyCertificateAppendedToDescription) {
        this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
    }
    
    /**
     * Setting null keeps the document at the version it was built with.
     */
    public void setVersion(KyeroVersion version) {
        this.version = version;
    }
}
