package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.OpenImmoAnswer;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.openimmo.Anbieter;
import com.jallalio.openestate.impl.xml.openimmo.Immobilie;
import com.jallalio.openestate.impl.xml.openimmo.Nutzungsart;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.impl.xml.openimmo.Sonstige;
import com.jallalio.openestate.impl.xml.openimmo.UserDefinedAnyfield;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;

import java.io.StringReader;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.DocumentException;

/**
 * An export profile for immonet.de.
 */
public class ImmoNetExport extends OpenImmoXmlExport {

    /**
     * Creates a logger for this class.
     */
    private static final Logger LOGGER = Logger.getLogger(ImmoNetExport.class);
    /**
     * The <code>anyfield</code> for IVD rights information.
     */
    private static final String ANYFIELD_IVD = "ivdrechte";
    /**
     * The recipient value for all members.
     */
    public static final String TO_ALL = "all";
    /**
     * The recipient value for IVD members only.
     */
    public static final String TO_IVD = "ivd";
    /**
     * The key of this export's recipient.
     */
    public static final String KEY_RECIPIENT = "export.openimmo.immonet.recipient";
    /**
     * The recipient: all members or IVD members only.
     */
    private String recipient = TO_ALL;

    /**
     * Creates a new immonet.de export.
     */
    public ImmoNetExport() {
        super();
        // Defaults for this portal: zipped and incremental output, XHTML line breaks, German text
        // and submitted public ids.
        setZipped(true);
        setIncremental(true);
        setLineBreak("xhtml");
        setLanguage(Locale.GERMAN);
        setPublicIdSubmitted(true);
    }

    /**
     * Creates a setup panel for this export.
     *
     * @return a setup panel or null.
     */
    @Override
    public AbstractExportPanel createSetupPanel() {
        return new ImmoNetExportPanel();
    }

    /**
     * Converts a serialized estate object to a JAXB2 object.
     *
     * @param summary an export result summary.
     * @param estate a serialized estate object.
     * @param isRent flag, indicating to estate for rent (true) or for sale (false).
     * @param codeModifications optional code modifications or changes with placeholder=value entries.
     * @return a JAXB2 object or null.
     */
    @Override
    public Object doConvert(AgencyExportSummary summary, SerializableXmlElement estate, boolean isRent, Map<String, String> codeModifications) {
        // Convert estate data
        Openimmo openimmo = (Openimmo) super.doConvert(summary, estate, isRent, codeModifications);
        if (openimmo == null) {
            return null;
        }
        // Filter data
        if (!TO_ALL.equals(getRecipient())) {
            // Reached for any recipient other than "all", including null. Only "ivd" yields flag
            // 1, and every other value yields 0.
            int ivdFlag = (TO_IVD.equals(getRecipient())) ? 1 : 0;
            Iterator<Anbieter> propertyIterator = openimmo.getAnbieter().iterator();
            while (propertyIterator.hasNext()) {
                Anbieter property = propertyIterator.next();
                Iterator<Immobilie> estateIterator = property.getImmobilie().iterator();
                while (estateIterator.hasNext()) {
                    Immobilie immobilie = estateIterator.next();
                    // Create element for IVD rights
                    JAXBElement<Integer> anyfieldValue = new JAXBElement<Integer>(new QName(ANYFIELD_IVD), Integer.class, ivdFlag);
                    UserDefinedAnyfield userDefinedAnyfield = OpenImmoUtils.getFactory().createUserDefinedAnyfield();
                    (userDefinedAnyfield.getContent()).add(anyfieldValue);
                    // Add anyfield for IVD rights to OpenImmo file
                    if (immobilie.getVerwaltungTechn() == null) {
                        // Creates the technical administration block when it is absent, so the
                        // anyfield always has a parent.
                        immobilie.setVerwaltungTechn(OpenImmoUtils.getFactory().createVerwaltungTechn());
                    }
                    (immobilie.getVerwaltungTechn().getUserDefinedAnyfield()).add(userDefinedAnyfield);
                }
            }
        }
        // Check object numbers
        Iterator<Anbieter> propertyIterator = openimmo.getAnbieter().iterator();
        while (propertyIterator.hasNext()) {
            Anbieter property = propertyIterator.next();
            Iterator<Immobilie> estateIterator = property.getImmobilie().iterator();
            while (estateIterator.hasNext()) {
                Immobilie immobilie = estateIterator.next();
                String objectNumber = (immobilie.getVerwaltungTechn() != null) ? immobilie.getVerwaltungTechn().getObjektnrExtern() : null;
                if (!StringUtils.isEmpty(objectNumber)) {
                    // Shortens external object numbers to at most 80 characters. A 100-character
                    // number becomes its first 77 characters plus "...".
                    immobilie.getVerwaltungTechn().setObjektnrExtern(StringUtils.abbreviate(objectNumber, 80));
                }
            }
        }
        // Check object categories
        Iterator<Anbieter> propertyIterator2 = openimmo.getAnbieter().iterator();
        while (propertyIterator2.hasNext()) {
            Anbieter property = propertyIterator2.next();
            Iterator<Immobilie> estateIterator = property.getImmobilie().iterator();
            while (estateIterator.hasNext()) {
                Immobilie immobilie = estateIterator.next();
                if ((immobilie.getObjektkategorie() == null) ||
                        (immobilie.getObjektkategorie().getObjektart() == null) ||
                        (immobilie.getObjektkategorie().getNutzungsart() == null) ||
                        (immobilie.getObjektkategorie().getObjektart().getSonstige().isEmpty())) {
                    continue;
                }
                // Only the first "sonstige" entry is examined. The WOHNEN override below applies
                // only to garages, parking spaces, car parks and other sonstige types.
                Sonstige estateClass = immobilie.getObjektkategorie().getObjektart().getSonstige().get(0);
                if (!Sonstige.SonstigeTyp.GARAGEN.equals(estateClass.getSonstigeTyp()) &&
                        !Sonstige.SonstigeTyp.PARKFLACHE.equals(estateClass.getSonstigeTyp()) &&
                        !Sonstige.SonstigeTyp.PARKHAUS.equals(estateClass.getSonstigeTyp()) &&
                        !Sonstige.SonstigeTyp.SONSTIGE.equals(estateClass.getSonstigeTyp())) {
                    continue;
                }
                Nutzungsart utilFlag = immobilie.getObjektkategorie().getNutzungsart();
                // A null flag counts as unset. WOHNEN is forced only when none of the four usage
                // flags is explicitly true, and existing true flags are never changed.
                if (!Boolean.TRUE.equals(utilFlag.isANLAGE()) &&
                        !Boolean.TRUE.equals(utilFlag.isGEWERBE()) &&
                        !Boolean.TRUE.equals(utilFlag.isWAZ()) &&
                        !Boolean.TRUE.equals(utilFlag.isWOHNEN())) {
                    LOGGER.info("Force use of <nutzungsart WOHNEN=\"true\" /> because of compatibility issues with immonet.de!");
                    if (immobilie.getVerwaltungTechn() != null) {
                        if (immobilie.getVerwaltungTechn().getObjektnrIntern() != null) {
                            LOGGER.info("> for <objektnr_intern>" + immobilie.getVerwaltungTechn().getObjektnrIntern() + "</objektnr_intern>");
                        }
                        if (immobilie.getVerwaltungTechn().getObjektnrExtern() != null) {
                            LOGGER.info("> for <objektnr_extern>" + immobilie.getVerwaltungTechn().getObjektnrExtern() + "</objektnr_extern>");
                        }
                    }
                    utilFlag.setWOHNEN(true);
                }
            }
        }
        return openimmo;
    }

    /**
     * Finishes the export process.
     *
     * @param summary an export summary.
     * @param originalXmlFiles the XML contents to evaluate.
     * @param callback a callback with some important hooks for cancelling the export task.
     * @throws ImmoToolTaskCancelledException if the current process was cancelled by the user.
     */
    @Override
    public void doFinishExport(AgencyExportSummary summary, String[] originalXmlFiles, ImmoToolTask.Callback callback) throws ImmoToolTaskCancelledException {
        // Finish export operation
        super.doFinishExport(summary, originalXmlFiles, callback);
        // The base class processes the answers first. This method then only adds per-estate error
        // messages from answers that contain them.
        if ((originalXmlFiles == null) || (originalXmlFiles.length < 1)) {
            return;
        }
        for (String content : originalXmlFiles) {
            StringReader reader = null;
            try {
                reader = new StringReader(content);
                for (OpenImmoAnswer.Anbieter provider : OpenImmoAnswer.read(reader).getAnbieter()) {
                    for (OpenImmoAnswer.Immobilie estate : provider.getImmobilie()) {
                        // Only estates flagged as errors are recorded in the summary.
                        if (!estate.isFEHLER()) {
                            continue;
                        }
                        // Expects object ids of the form prefix.number, for example "x.42" yields
                        // 42. Without a dot, or with a non-numeric second part, the split or parse
                        // throws, and only DocumentException is caught below.
                        Long estateId = Long.valueOf(estate.getObjektId().split("\\.")[1]);
                        String errorMessage = estate.getMessage();
                        if (StringUtils.isBlank(errorMessage)) {
                            errorMessage = "";
                        }
                        // Messages for the same estate are joined with ";", so "A" followed by "B"
                        // becomes "A;B". A blank new message leaves the earlier text unchanged.
                        if (summary.getErrorEstateMap().containsKey(estateId)) {
                            // Assumes existing map values are Strings.
                            String previousMessage = ((String) summary.getErrorEstateMap().get(estateId)).trim();
                            if (!StringUtils.isBlank(errorMessage)) {
                                previousMessage += ";" + errorMessage;
                            }
                            summary.getErrorEstateMap().put(estateId, previousMessage.trim());
                        }
                        else {
                            summary.getErrorEstateMap().put(estateId, errorMessage.trim());
                        }
                    }
                }
            }
            catch (DocumentException ex) {
                // An unreadable answer is logged and skipped, so the remaining answers are still
                // evaluated.
                LOGGER.warn("Can't read <immoanswer>!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
            finally {
                // Close reader
                IOUtils.closeQuietly(reader);
            }
        }
    }

    /**
     * Returns the ID or name of this export.
     *
     * @return the ID or name of this export.
     */
    @Override
    public String getName() {
        return "immonet";
    }

    /**
     * Returns the recipient: all members or IVD members only.
     *
     * @return the recipient: all members or IVD members only.
     * @see #TO_ALL
     * @see #TO_IVD
     */
    public String getRecipient() {
        return this.recipient;
    }

    /**
     * Returns a display name for this export.
     *
     * @return a display name for this export.
     */
    @Override
    public String getTitle() {
        return "Portal: Immonet.de";
    }

    /**
     * Loads the current export settings from properties.
     *
     * @param properties an export settings properties instance.
     */
    @Override
    public void load(Properties properties) {
        super.load(properties);
        // A missing property falls back to "all", which adds no IVD anyfield.
        this.recipient = properties.getProperty(KEY_RECIPIENT, TO_ALL);
    }

    /**
     * Saves the current export settings to properties.
     *
     * @param properties an export settings properties instance.
     */
    @Override
    public void save(Properties properties) {
        super.save(properties);
        // A null recipient is saved as "all".
        properties.setProperty(KEY_RECIPIENT, (recipient != null) ? recipient : TO_ALL);
    }

    /**
     * Sets the language; German is used if none is given.
     *
     * @param language a locale language.
     */
    @Override
    public void setLanguage(Locale language) {
        // A null language falls back to German, the default set in the constructor.
        super.setLanguage((language != null) ? language : Locale.GERMAN);
    }

    /**
     * Sets the recipient: all members or IVD members only.
     *
     * @param recipient the recipient: <code>all</code> members or <code>ivd</code> members only.
     * @see #TO_ALL
     * @see #TO_IVD
     */
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }
}
