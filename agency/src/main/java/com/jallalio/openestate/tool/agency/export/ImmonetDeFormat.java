/*
 * Adapts the generic OpenImmo export to the Immonet.de portal. convertXml lets the parent build
 * the document, then makes three passes over every provider and property. The first writes the IVD
 * publishing flag when a restricted recipient is chosen, the second shortens external object
 * numbers, and the third marks parking objects that have no usage type as residential. The chosen
 * recipient is kept as a text setting under its own key and read back through getImmonetRecipient.
 * Several getters return fixed portal values whatever the stored settings say.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.openimmo.OpenImmoUtils;
import org.openestate.io.openimmo.xml.Anbieter;
import org.openestate.io.openimmo.xml.Immobilie;
import org.openestate.io.openimmo.xml.Nutzungsart;
import org.openestate.io.openimmo.xml.Objektart;
import org.openestate.io.openimmo.xml.Openimmo;
import org.openestate.io.openimmo.xml.Sonstige;
import org.openestate.io.openimmo.xml.UserDefinedAnyfield;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This {@code OpenImmoXmlFormat}-implementation is a publishing-format
 * for the real estate recipient named <i>Immonet.de</i>.
 */
public class ImmonetDeFormat extends OpenImmoXmlFormat {

    private static final long serialVersionUID = 2L;

    /**
     * The logger of this class.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(ImmonetDeFormat.class);

    /**
     * The resource bundle for internationalization.
     */
    private final static I18n I18N = I18nFactory.getI18n(ImmonetDeFormat.class);

    /**
     * The name of this publishing-format.
     */
    private static final String NAME = "immonet_de";

    /**
     * The setup-parameter for the selected recipient.
     */
    private static final String IMMONET_RECIPIENT = NAME + ".recipient";

    /**
     * The name of a registered USER-DEFINED_ANYFIELD to determine
     * if a property is published at IVD or at all recipients.
     */
    private static final String ANYFIELD_RECIPIENT_IVD = "ivdrechte";

    /**
     * The three passes are independent, so their order does not change the result; each pass walks
     * the full provider/property tree again.
     */
    @Override
    public Openimmo convertXml(TransferImpl transfer, ExportContext context) {
        // Create original XML
        Openimmo xml = super.convertXml(transfer, context);
        // A null document from the parent is passed on unchanged, and every later step is skipped.
        if (xml==null) return null;

        // Set recipient
        if (!Recipient.ALL.equals(getImmonetRecipient())) {
            // Only ALL and IVD exist, so inside this branch the recipient is IVD and the flag
            // written is 1.
            int full_recipient = Recipient.IVD.equals(getImmonetRecipient()) ? 1 : 0;
            Iterator<Anbieter> it1 = xml.getAnbieter().iterator();
            while (it1.hasNext()) {
                Anbieter xml_anbieter = it1.next();
                Iterator<Immobilie> it2 = xml_anbieter.getImmobilie().iterator();
                while (it2.hasNext()) {
                    Immobilie xml_immobilie = it2.next();

                    // The element is named after the registered anyfield, so the output carries an
                    // ivdrechte element holding the integer flag.
                    JAXBElement<Integer> element = new JAXBElement<Integer>(
                            new QName(ANYFIELD_RECIPIENT_IVD), Integer.class, Integer.valueOf(full_recipient));

                    // Each property gets its own anyfield instance, so no element object is shared
                    // between properties.
                    UserDefinedAnyfield anyfield =
                            OpenImmoUtils.getFactory().createUserDefinedAnyfield();
                    anyfield.getContent().add(element);

                    // Technical administration data is created on demand so that the anyfield
                    // always has a parent to be attached to.
                    if (xml_immobilie.getVerwaltungTechn()==null)
                        xml_immobilie.setVerwaltungTechn(
                                OpenImmoUtils.getFactory().createVerwaltungTechn());
                    xml_immobilie.getVerwaltungTechn().getUserDefinedAnyfield().add(anyfield);
                }
            }
        }

        // Shorten <objektnr_extern> to max. 80 characters
        Iterator<Anbieter> it1 = xml.getAnbieter().iterator();
        while (it1.hasNext()) {
            Anbieter xml_anbieter = it1.next();
            Iterator<Immobilie> it2 = xml_anbieter.getImmobilie().iterator();
            while (it2.hasNext()) {
                Immobilie xml_immobilie = it2.next();

                // Properties without technical data or without an external number are left
                // untouched.
                String nr = (xml_immobilie.getVerwaltungTechn()!=null)
                        ? xml_immobilie.getVerwaltungTechn().getObjektnrExtern() : null;
                if (!StringUtils.isEmpty(nr) && xml_immobilie.getVerwaltungTechn()!=null) {
                    // abbreviate leaves values of up to 80 characters unchanged; a 100-character
                    // number becomes its first 77 characters plus "..." for exactly 80 characters.
                    xml_immobilie.getVerwaltungTechn().setObjektnrExtern(
                            StringUtils.abbreviate(nr, 80));
                }
            }
        }

        // Force use of <nutzungsart WOHNEN="true" /> for garages and parking lots
        // without any other usage type to handle an immonet.de specific issue.
        Iterator<Anbieter> it3 = xml.getAnbieter().iterator();
        while (it3.hasNext()) {
            Anbieter xml_anbieter = it3.next();
            Iterator<Immobilie> it4 = xml_anbieter.getImmobilie().iterator();
            while (it4.hasNext()) {
                Immobilie xml_immobilie = it4.next();
                // A property is skipped if its category, object type or usage type is missing,
                // because there is nothing to inspect or change.
                if (xml_immobilie.getObjektkategorie()==null) continue;
                if (xml_immobilie.getObjektkategorie().getObjektart()==null) continue;
                if (xml_immobilie.getObjektkategorie().getNutzungsart()==null) continue;

                Objektart objektart = xml_immobilie.getObjektkategorie().getObjektart();
                // Any parking entry qualifies the property. Without one, the first "sonstige"
                // entry must be a parking garage or a miscellaneous type, otherwise the property
                // is skipped.
                if (objektart.getParken().isEmpty()) {
                    if (objektart.getSonstige().isEmpty()) continue;
                    Sonstige sonstiges = objektart.getSonstige().get(0);
                    if (!Sonstige.SonstigeTyp.PARKHAUS.equals(sonstiges.getSonstigeTyp()) &&
                            !Sonstige.SonstigeTyp.SONSTIGE.equals(sonstiges.getSonstigeTyp())) continue;
                }

                Nutzungsart nutzungsart = xml_immobilie.getObjektkategorie().getNutzungsart();
                // Each usage flag counts as set only when it is Boolean.TRUE, so null and false
                // are both treated as unset.
                boolean nutzungsart_is_empty = true;
                if (Boolean.TRUE.equals(nutzungsart.isANLAGE())) nutzungsart_is_empty = false;
                if (Boolean.TRUE.equals(nutzungsart.isGEWERBE())) nutzungsart_is_empty = false;
                if (Boolean.TRUE.equals(nutzungsart.isWAZ())) nutzungsart_is_empty = false;
                if (Boolean.TRUE.equals(nutzungsart.isWOHNEN())) nutzungsart_is_empty = false;

                // Only when none of the four usage types is set is WOHNEN forced to true; existing
                // usages are never overwritten.
                if (nutzungsart_is_empty) {
                    LOGGER.info("Force use of <nutzungsart WOHNEN=\"true\" /> because of compatibility issues with immonet.de!");
                    if (xml_immobilie.getVerwaltungTechn()!=null) {
                        if (xml_immobilie.getVerwaltungTechn().getObjektnrIntern()!=null) {
                            LOGGER.info("> for <objektnr_intern>"+xml_immobilie.getVerwaltungTechn().getObjektnrIntern()+"</objektnr_intern>");
                        }
                        if (xml_immobilie.getVerwaltungTechn().getObjektnrExtern()!=null) {
                            LOGGER.info("> for <objektnr_extern>"+xml_immobilie.getVerwaltungTechn().getObjektnrExtern()+"</objektnr_extern>");
                        }
                    }
                    nutzungsart.setWOHNEN(true);
                }
            }
        }
        return xml;
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new ImmonetDeFormatPanel();
    }

    @Override
    public Compression getCompression() {
        return Compression.ZIP;
    }

    public Recipient getImmonetRecipient() {
        // Blank or missing values fall back to ALL. Other values are trimmed and upper-cased, so
        // "ivd" yields IVD, and a name matching no constant makes valueOf throw
        // IllegalArgumentException.
        String recipient = StringUtils.trimToNull(get(IMMONET_RECIPIENT));
        return null!=recipient ? Recipient.valueOf(recipient.toUpperCase()) : Recipient.ALL;
    }

    @Override
    public Locale[] getLanguages() {
        // The language is fixed to German regardless of the stored language setting.
        return new Locale[] { Locale.GERMAN };
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return "Portal: Immonet.de";
    }

    @Override
    public LineBreakMode getXmlLineBreak() {
        // As with compression and languages, the line-break mode is a fixed value; initDefaults
        // stores the same value in the settings.
        return LineBreakMode.XHTML;
    }

    @Override
    public void initDefaults() {
        // The parent defaults are applied first, so the portal-specific values below override
        // them.
        super.initDefaults();
        setCompression(Compression.ZIP);
        setXmlLineBreak(LineBreakMode.XHTML);
        setLanguages(new Locale[] { Locale.GERMAN });
        setOpenImmoPropertyPublicIdExported(true);
        setPropertyAddressHiddenIfUnpublished(false);
    }

    @Override
    public boolean isPropertyAddressHiddenIfUnpublished() {
        // Addresses are never hidden for this portal, whatever the stored setting says.
        return false;
    }

    public void setImmonetRecipient(Recipient recipient) {
        // Removing the key on null makes getImmonetRecipient return ALL afterwards.
        if (recipient==null) {
            remove(IMMONET_RECIPIENT);
        } else {
            put(IMMONET_RECIPIENT, recipient.name());
        }
    }


    /**
     * Different possible recipients at immonet.de.
     * Used in the setup dialog.
     */
    public static enum Recipient implements Translatable {
        /**
         * marktr only marks the text for extraction; the untranslated text is kept as the lookup
         * key and translated later in getTranslation.
         */
        ALL(I18n.marktr("Publish at Immonet.de and all of their partners.")),
        IVD(I18n.marktr("Publish only at IVD.net.")),
        ;

        private final String i18nKey;

        Recipient(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // The lookup uses the bundle of the outer format class, so these texts must be
            // translated there rather than in the enum.
            return ImmoToolUtils.getI18nString(ImmonetDeFormat.class, i18nKey);
        }

        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(ImmonetDeFormat.class, i18nKey, locale);
        }
    };

}
