/*
 * Converts real-estate listings into a Trovit XML feed, one Ad per estate. The two
 * convertToXmlObject variants create the root, pass each estate with the owning agent to
 * convertEstate, and append the resulting Ad. When convertEstate reports errors, they are filed
 * under the estate id through putErrors and the estate is skipped; createXmlDocument then wraps
 * the finished root into a TrovitDocument. The writer's fields are shared by every estate it
 * converts: the fallback publish date, the picture base URL and the energy-certificate flag. Base
 * URL and flag must therefore be set before conversion starts.
 */
package com.jallalio.openestate.impl.trovit;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.condition.Age;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.descriptions.PriceDescription;
import com.jallalio.openestate.impl.attribs.features.BalconyTerraceDirection;
import com.jallalio.openestate.impl.attribs.features.Floor;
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

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.trovit.TrovitDocument;
import org.openestate.io.trovit.TrovitUtils;
import org.openestate.io.trovit.xml.Ad;
import org.openestate.io.trovit.xml.ObjectFactory;
import org.openestate.io.trovit.xml.Picture;
import org.openestate.io.trovit.xml.Trovit;
import org.openestate.io.trovit.xml.TypeNew;
import org.openestate.io.trovit.xml.types.Action;
import org.openestate.io.trovit.xml.types.PriceInterval;
import org.openestate.io.trovit.xml.types.Unit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writer specialised on TrovitDocument with a Trovit root element, filling the conversion and
 * document-creation hooks of AbstractXmlWriter.
 */
public class TrovitWriter extends AbstractXmlWriter<TrovitDocument,Trovit> {

    private static final Logger LOGGER = LoggerFactory.getLogger(TrovitWriter.class);

    /**
     * One factory shared by all instances; every Ad, Price, FloorArea and Picture built here comes
     * from it.
     */
    private static final ObjectFactory FACTORY = TrovitUtils.getFactory();

    /**
     * Captured once when the writer is constructed and used as the date and time of every estate
     * without a publish begin, so all such ads carry the same timestamp.
     */
    private Date now;
    /**
     * Prefix for attachments stored by file name; while null or empty the whole picture step is
     * skipped, including attachments that already hold a full URL.
     */
    private String baseUrl;
    /**
     * When true, convertEstate appends the energy certificate text to the HTML description.
     */
    private boolean energyCertificateAppendedToDescription = false;

    public TrovitWriter() {
        super();
        now = new Date();
        baseUrl = null;
    }

    /**
     * Sets the language used for every translation, title and description looked up during
     * conversion.
     */
    public TrovitWriter(Locale openEstateLanguage) {
        this();
        setOpenEstateLanguage(openEstateLanguage);
    }

    /**
     * Builds one Ad from an estate by filling simple fields first and then the grouped blocks
     * below. It returns null and adds a message to errors only when the marketing action is not
     * purchase, rent or short-term rent; the caller must check errors rather than rely on a null
     * result alone.
     */
    protected Ad convertEstate(EstateImpl estate, AgentImpl agent, List<String> errors) {
        final Ad ad = FACTORY.createAd();
        ad.setAddress(estate.getAddress().writeStreet());

        // The agent is null when called through write, in which case no agency name is set.
        if (agent != null) ad.setAgency(agent.getCompany().getCompanyName());

        ad.setBathrooms(CountBathrooms.getAsBigDecimal(estate));

        ad.setCity(StringUtils.trimToNull(estate.getAddress().getCity()));
        ad.setCityArea(StringUtils.trimToNull(estate.getAddress().getDistrict()));

        // Date and time both come from publish begin, falling back to the construction time; the
        // expiration date has no fallback and stays unset when publish end is null.
        ad.setDate(toCalendar(estate.getPublishBegin(), this.now));
        ad.setExpirationDate(toCalendar(estate.getPublishEnd()));
        ad.setFloorNumber(StringUtils.trimToNull(Floor.get(estate, getOpenEstateLanguage())));

        ad.setId(StringUtils.trimToNull(estate.getId()));

        // Coordinates are copied only when the address holds them, otherwise the fields stay null.
        ad.setLatitude((estate.getAddress().getLatitude() != null) ? estate.getAddress().getLatitude() : null);
        ad.setLongitude((estate.getAddress().getLongitude() != null) ? estate.getAddress().getLongitude() : null);
        ad.setPlotArea(PlotArea.getAsBigInteger(estate, AreaValue.Unit.SQM));
        ad.setPropertyType(estate.getType().getTranslation(getOpenEstateLanguage()));
        ad.setRegion(StringUtils.trimToNull(estate.getAddress().getRegion()));
        // The Trovit room count is filled from the bedroom count, not a total room count.
        ad.setRooms(CountBedrooms.getAsBigDecimal(estate));

        ad.setTime(toCalendar(estate.getPublishBegin(), this.now));
        ad.setTitle(StringUtils.trimToNull(estate.getTitle(getOpenEstateLanguage())));

        ad.setYear(BuildYear.getAsInteger(estate));

        /* Kategorie Zustand */ {
            // Condition is sent as the translated option text, or left unset if no option or a
            // blank translation.
            final ConditionType.Option option = ConditionType.get(estate);
            if (option != null) ad.setCondition(StringUtils.trimToNull(option.getTranslation(getOpenEstateLanguage())));
        }

        /* Description */ {
            // Builds an HTML fragment with <hr/> between sections. Example: title "Loft", type
            // "Apartment", action "Rent" gives "Loft<hr/>Apartment / Rent<hr/>" followed by the
            // full address. Only the title is optional among these first parts.
            String description = "";

            String title = estate.getTitle(getOpenEstateLanguage());
            if (!StringUtils.isBlank(title)) {
                description += title + "<hr/>";
            }

            description += estate.getType().getTranslation(getOpenEstateLanguage());
            description += " / " + estate.getAction().getTranslation(getOpenEstateLanguage());

            description += "<hr/>" + estate.getAddress().writeFullAdress(", ", getOpenEstateLanguage());

            String detailledDescription = StringUtils.trimToNull(DetailledDescription.get(estate, getOpenEstateLanguage()));
            if (detailledDescription != null) {
                // Each optional text section gets a bold translated heading and a <br/> before its
                // body, and is added only when its trimmed text is non-empty.
                description += "<hr/><b>" + OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION.getTranslation(getOpenEstateLanguage()) + "</b>";
                description += "<br/>" + detailledDescription;
            }

            String featureDescription = StringUtils.trimToNull(FeatureDescription.get(estate, getOpenEstateLanguage()));
            if (featureDescription != null) {
                description += "<hr/><b>" + OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION.getTranslation(getOpenEstateLanguage()) + "</b>";
                description += "<br/>" + featureDescription;
            }

            String locationDescription = StringUtils.trimToNull(LocationDescription.get(estate, getOpenEstateLanguage()));
            if (locationDescription != null) {
                description += "<hr/><b>" + OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION.getTranslation(getOpenEstateLanguage()) + "</b>";
                description += "<br/>" + locationDescription;
            }

            String priceDescription = StringUtils.trimToNull(PriceDescription.get(estate, getOpenEstateLanguage()));
            if (priceDescription != null) {
                description += "<hr/><b>" + OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION.getTranslation(getOpenEstateLanguage()) + "</b>";
                description += "<br/>" + priceDescription;
            }

            String agentFeeInformation = StringUtils.trimToNull(AgentFeeInformation.get(estate, getOpenEstateLanguage()));
            if (agentFeeInformation != null) {
                description += "<hr/><b>" + OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION.getTranslation(getOpenEstateLanguage()) + "</b>";
                description += "<br/>" + agentFeeInformation;
            }

            // The certificate is added only when the flag is on and the produced text is not
            // blank.
            if (isEnergyCertificateAppendedToDescription()) {
                String eceDescription = OpenEstateUtils.writeEnergyCertificate(estate, getOpenEstateLanguage(), "<br/>");
                if (!StringUtils.isBlank(eceDescription)) {
                    description += "<hr/>" + eceDescription;
                }
            }

            // add description to object
            ad.setContent(StringUtils.trimToNull(description));
        }

        /* Floor area: first positive value in order of preference */ {
            // Candidates are tried in the order total, residential, commercial, usable, plot, and
            // the first value above zero wins. Example: total null, residential 0, commercial 85
            // gives a floor area of 85 square meters. When none is positive, no floor area element
            // is written.
            for (BigInteger area : new BigInteger[]{
                    TotalArea.getAsBigInteger(estate, AreaValue.Unit.SQM),
                    ResidentialArea.getAsBigInteger(estate, AreaValue.Unit.SQM),
                    CommercialArea.getAsBigInteger(estate, AreaValue.Unit.SQM),
                    UsableArea.getAsBigInteger(estate, AreaValue.Unit.SQM),
                    PlotArea.getAsBigInteger(estate, AreaValue.Unit.SQM)}) {
                if (area != null && area.compareTo(BigInteger.ZERO) >= 1) {
                    ad.setFloorArea(FACTORY.createFloorArea());
                    ad.getFloorArea().setUnit(Unit.METERS);
                    ad.getFloorArea().setValue(area);
                    break;
                }
            }
        }

        /* Price */ {
            // Hidden prices take precedence over every action: the ad gets a monthly price of
            // zero.
            if (estate.isHiddenPrices()) {
                ad.setPrice(FACTORY.createPrice());
                ad.getPrice().setPeriod(PriceInterval.MONTHLY);
                ad.getPrice().setValue(BigDecimal.ZERO);

            } else if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction()) || OpenEstateAction.LEASE.equals(estate.getAction())) {
                // The lease amount is sent as a monthly price only when it is greater than zero.
                BigDecimal lease = Lease.getAsBigDecimal(estate);
                if (lease != null && lease.compareTo(BigDecimal.ZERO) > 0) {
                    ad.setPrice(FACTORY.createPrice());
                    ad.getPrice().setPeriod(PriceInterval.MONTHLY);
                    ad.getPrice().setValue(lease);
                }

            } else if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
                // Purchase prices carry no period.
                BigDecimal amount = PurchasePrice.getAsBigDecimal(estate);
                if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
                    ad.setPrice(FACTORY.createPrice());
                    ad.getPrice().setValue(amount);
                }

            } else if (OpenEstateAction.RENT.equals(estate.getAction())) {
                // Rent prefers the amount excluding service charges and falls back to the amount
                // including them when the first is null or not positive. Example: excluding 0,
                // including 750 gives a monthly price of 750.
                BigDecimal amount = RentExcludingServiceCharges.getAsBigDecimal(estate);
                if (amount == null || amount.compareTo(BigDecimal.ZERO) < 1) amount = RentIncludingServiceCharges.getAsBigDecimal(estate);

                if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
                    ad.setPrice(FACTORY.createPrice());
                    ad.getPrice().setPeriod(PriceInterval.MONTHLY);
                    ad.getPrice().setValue(amount);
                }

            } else if (OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
                // The flat rate is sent only when positive. Its period is set only for the month
                // and week options; any other option leaves the period unset.
                BigDecimal flatRate = RentFlatRate.getAsBigDecimal(estate);
                if (flatRate != null && flatRate.compareTo(BigDecimal.ZERO) > 0) {
                    ad.setPrice(FACTORY.createPrice());
                    ad.getPrice().setValue(flatRate);

                    final RentFlatRatePer.Option flatRatePerOption = RentFlatRatePer.get(estate);
                    if (RentFlatRatePer.Option.MONTH.equals(flatRatePerOption)) {
                        ad.getPrice().setPeriod(PriceInterval.MONTHLY);
                    } else if (RentFlatRatePer.Option.WEEK.equals(flatRatePerOption)) {
                        ad.getPrice().setPeriod(PriceInterval.WEEKLY);
                    }
                }
            }
        }

        /* is new */ {
            // Only new and old buildings map to a value; other or missing age options leave the
            // field unset.
            final Age.Option option = Age.get(estate);
            if (Age.Option.NEW_BUILDING.equals(option)) {
                ad.setIsNew(TypeNew.NEW);
            } else if (Age.Option.OLD_BUILDING.equals(option)) {
                ad.setIsNew(TypeNew.NOT_NEW);
            }
        }

        /* Orientation */ {
            // Only one direction can be sent, chosen by the fixed order east, north, south, west.
            // Example: a list of south and east gives "east".
            final List<BalconyTerraceDirection.Option> directions = BalconyTerraceDirection.getAsList(estate);
            if (directions.contains(BalconyTerraceDirection.Option.E)) {
                ad.setOrientation("east");
            } else if (directions.contains(BalconyTerraceDirection.Option.N)) {
                ad.setOrientation("north");
            } else if (directions.contains(BalconyTerraceDirection.Option.S)) {
                ad.setOrientation("south");
            } else if (directions.contains(BalconyTerraceDirection.Option.W)) {
                ad.setOrientation("west");
            }
        }

        /* Vermarktungsart */ {
            // Only purchase maps to for-sale, and rent or short-term rent map to for-rent. Any
            // other action, lease included, records an error and returns null before pictures are
            // processed.
            if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
                ad.setType(Action.FOR_SALE);

            } else if (OpenEstateAction.RENT.equals(estate.getAction()) || OpenEstateAction.SHORT_TERM_RENT.equals(estate.getAction())) {
                ad.setType(Action.FOR_RENT);

            } else {
                // action not supported
                errors.add("Vermarktungsart wird nicht unterstützt '" + estate.getAction() + "'!");
                return null;
            }
        }

        /* Fügt Bilder hinzu */ {
            String baseUrl = getBaseUrl();
            if (baseUrl != null && baseUrl.length() > 0) {
                if (!baseUrl.endsWith("/")) baseUrl += "/";

                for (EstateAttachmentImpl attachment : estate.getAttachments()) {
                    // Attachments are used only if they are referenced by name or URL and their
                    // MIME type starts with "image/".
                    if (!attachment.isName() && !attachment.isUrl()) continue;
                    if (!attachment.getMimeType().startsWith("image/")) continue;

                    URL url = null;
                    try {
                        if (attachment.isName()) {
                            url = new URL(baseUrl + attachment.getFileAsName());
                        } else if (attachment.isUrl()) {
                            url = attachment.getFileAsUrl();
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("Can't set attachment-url!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }

                    if (url != null) {
                        // The pictures container is created on the first usable image, so an ad
                        // without images has no pictures element.
                        if (ad.getPictures() == null) ad.setPictures(FACTORY.createPictures());

                        final Picture picture = FACTORY.createPicture();
                        picture.setPictureTitle(attachment.getTitle(getOpenEstateLanguage()));
                        picture.setPictureUrl(url.toString());
                        ad.getPictures().getPicture().add(picture);
                    }
                }
            }
        }

        return ad;
    }

    @Override
    protected Trovit convertToXmlObject(AgencyImpl agency) {
        // A null agency yields an empty root rather than an exception.
        final Trovit document = createRoot();
        if (agency == null) {
            LOGGER.warn("no agency was provided!");
            return document;
        }

        // A failing estate never stops the loop: reported errors are stored by estate id, thrown
        // exceptions are logged, and the next estate is converted.
        for (EstateImpl estate : agency.getEstates().values()) {
            try {
                final List<String> errors = new ArrayList<String>();
                final Ad ad = convertEstate(estate, agency.getAgent(), errors);
                if (!errors.isEmpty()) {
                    putErrors(estate.getId(), errors);
                    continue;
                }
                document.getAd().add(ad);

            } catch (Exception ex) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return document;
    }

    @Override
    protected Trovit convertToXmlObject(TransferImpl transfer) {
        // A null transfer or one without agencies yields an empty root.
        final Trovit document = createRoot();
        if (transfer == null) {
            LOGGER.warn("no transfer was provided!");
            return document;
        }
        if (transfer.getAgencies().isEmpty()) {
            LOGGER.warn("no transferable agent found!");
            return document;
        }

        // only the first agency is exported
        final TransferAgencyImpl agency = transfer.getAgencies().get(0);
        // Only the estates marked for saving are exported, each with the first agency's agent.
        for (EstateImpl estate : agency.getEstatesToSave()) {
            try {
                final List<String> errors = new ArrayList<String>();
                final Ad ad = convertEstate(estate, agency.getAgent(), errors);
                if (!errors.isEmpty()) {
                    putErrors(estate.getId(), errors);
                    continue;
                }
                document.getAd().add(ad);

            } catch (Exception ex) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return document;
    }

    protected Trovit createRoot() {
        return FACTORY.createTrovit();
    }

    @Override
    protected TrovitDocument createXmlDocument(Trovit xml) throws ParserConfigurationException, JAXBException {
        return TrovitDocument.newDocument(xml);
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public boolean isEnergyCertificateAppendedToDescription() {
        return this.energyCertificateAppendedToDescription;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setEnergyCertificateAppendedToDescription(boolean appendToDescription) {
        this.energyCertificateAppendedToDescription = appendToDescription;
    }

    private static Calendar toCalendar(Date date) {
        return toCalendar(date, null);
    }

    /**
     * Returns null only when both the date and its default are null. Otherwise it builds a
     * Calendar in the default time zone at the same instant.
     */
    private static Calendar toCalendar(Date date, Date defaultIfNull) {
        if (date == null) date = defaultIfNull;
        if (date == null) return null;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date.getTime());
        return cal;
    }

    /**
     * Converts a single estate without an agent; errors are logged one per line instead of stored,
     * and the result is null whenever any error occurred.
     */
    protected Ad write(EstateImpl estate) {
        final List<String> errors = new ArrayList<String>();
        final Ad ad = convertEstate(estate, null, errors);
        if (!errors.isEmpty()) {
            LOGGER.warn("could not write estate #" + estate.getId() + ", " + errors.size() + " errors");
            for (String error : errors) {
                LOGGER.warn("> " + error);
            }
        }
        return (errors.isEmpty()) ? ad : null;
    }

    protected Ad write(EstateImpl estate, String providerId) {
        final Ad ad = write(estate);
        // When both the ad and the provider id are non-null, the provider id replaces the street
        // address written by convertEstate.
        if (ad != null && providerId != null) ad.setAddress(providerId);
        return ad;
    }
}
