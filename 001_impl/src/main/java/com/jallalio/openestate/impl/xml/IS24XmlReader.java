/*
 * Converts an IS24 XML transfer document, already bound to JAXB objects, into the OpenEstate
 * model, either as an AgencyImpl (readAgency) or as a TransferImpl (readTransfer); read picks one
 * of the two by mode. Both entry points clear the inherited error map, turn the anbieter element
 * into an agent and then walk each immobilie element. For each one, convertImmobilie copies the
 * fields every listing shares, then hands the object to the overload for its runtime type, which
 * sets estate and marketing type and copies typed values; small read* helpers translate IS24 enum
 * values into OpenEstate value names through the inherited putEstateValue. A contact map created
 * per call is shared by all estates of that call, numbers their contacts and is copied into the
 * result at the end. An estate whose conversion throws is logged and left out while the remaining
 * estates are still processed.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.is24.AktionsTyp;
import com.jallalio.openestate.impl.xml.is24.Anlageobjekt;
import com.jallalio.openestate.impl.xml.is24.AnlageobjekteKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.ApiSuchfelderTyp;
import com.jallalio.openestate.impl.xml.is24.AusstattungsqualitaetsTyp;
import com.jallalio.openestate.impl.xml.is24.BauphaseTyp;
import com.jallalio.openestate.impl.xml.is24.BebaubarNachTyp;
import com.jallalio.openestate.impl.xml.is24.BefeuerungsArtTyp;
import com.jallalio.openestate.impl.xml.is24.BodenbelagTyp;
import com.jallalio.openestate.impl.xml.is24.BodenbelagWohnenTyp;
import com.jallalio.openestate.impl.xml.is24.BueroPraxis;
import com.jallalio.openestate.impl.xml.is24.BueroPraxisKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.DatenVerkabelungsTyp;
import com.jallalio.openestate.impl.xml.is24.Einzelhandel;
import com.jallalio.openestate.impl.xml.is24.EinzelhandelKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.EnergieausweisTyp;
import com.jallalio.openestate.impl.xml.is24.EnergieausweistypTyp;
import com.jallalio.openestate.impl.xml.is24.ErschliessungszustandTyp;
import com.jallalio.openestate.impl.xml.is24.GarageKauf;
import com.jallalio.openestate.impl.xml.is24.GarageMiete;
import com.jallalio.openestate.impl.xml.is24.GaragenKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.GastroKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.Gastronomie;
import com.jallalio.openestate.impl.xml.is24.GenehmigungTyp;
import com.jallalio.openestate.impl.xml.is24.GeschlechtTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbe;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbeEmpfohleneNutzung;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbeKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenEmpfohleneNutzung;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenKauf;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenMiete;
import com.jallalio.openestate.impl.xml.is24.HalleProduktion;
import com.jallalio.openestate.impl.xml.is24.HalleProduktionKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.HausKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.HausKauf;
import com.jallalio.openestate.impl.xml.is24.HausMiete;
import com.jallalio.openestate.impl.xml.is24.HebeanlageTyp;
import com.jallalio.openestate.impl.xml.is24.HeizungsartTyp;
import com.jallalio.openestate.impl.xml.is24.ISOLaenderCodeTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilieBaseTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilienAdresseTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.impl.xml.is24.JaNeinVereinbarungTyp;
import com.jallalio.openestate.impl.xml.is24.LageartTyp;
import com.jallalio.openestate.impl.xml.is24.MMAnhangArtenTyp;
import com.jallalio.openestate.impl.xml.is24.MieteEinheitTyp;
import com.jallalio.openestate.impl.xml.is24.MobilarTyp;
import com.jallalio.openestate.impl.xml.is24.MultimediaAnhangTyp;
import com.jallalio.openestate.impl.xml.is24.ObjektZustandTyp;
import com.jallalio.openestate.impl.xml.is24.RauchenTyp;
import com.jallalio.openestate.impl.xml.is24.SonstigeGewerbe;
import com.jallalio.openestate.impl.xml.is24.SonstigeGewerbeKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.StellplatzKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.TVAnschlussTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGewerbeTyp2;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckWohnenKaufTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckWohnenMieteTyp;
import com.jallalio.openestate.impl.xml.is24.WAZ;
import com.jallalio.openestate.impl.xml.is24.WGZimmer;
import com.jallalio.openestate.impl.xml.is24.WGZimmerGeschlechtTyp;
import com.jallalio.openestate.impl.xml.is24.WazKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.WazObjektZustandTyp;
import com.jallalio.openestate.impl.xml.is24.WazZeiteinheitenTyp;
import com.jallalio.openestate.impl.xml.is24.WohnungKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.WohnungKauf;
import com.jallalio.openestate.impl.xml.is24.WohnungMiete;
import com.jallalio.openestate.impl.xml.is24.ZulieferungTyp;
import com.jallalio.openestate.impl.xml.is24.Zwangsversteigerung;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * The <code>IS24XmlReader</code> converts IS24 XML data into
 * {@link AgencyImpl} and {@link TransferImpl} objects.
 */
public class IS24XmlReader extends OpenEstateConverter
{
    /**
     * Static and shared by every instance. It only receives warnings about data that is dropped,
     * such as a rejected currency, an attachment without a MIME type, an unsupported element or an
     * estate that failed to convert; none of these stops the overall conversion.
     */
    private final static Logger LOGGER
            = Logger.getLogger(IS24XmlReader.class);
    /** Convert input to {@link AgencyImpl} object. */
    public final static int CONVERT_TO_AGENCY = 0;
    /** Convert input to {@link TransferImpl} object. */
    public final static int CONVERT_TO_TRANSFER = 1;

    /**
     * Leaves every converter setting at the value OpenEstateConverter gives it; the Locale
     * constructor chains through here before it overrides the language.
     */
    public IS24XmlReader()
    {
        super();
    }

    /**
     * Create new <code>IS24XmlReader</code> instance with following settings:
     * <ul>
     * <li>{@link OpenEstateConverter#setOpenEstateLanguage(java.util.Locale) }
     * is set to given value.</li>
     * </ul>
     */
    public IS24XmlReader(final Locale openEstateLanguage)
    {
        // Chaining to this() first means any setup done by the default constructor has already
        // happened, so the language passed in is the value that stays.
        this();
        // The language set here is the one getOpenEstateLanguage returns later for estate titles
        // and attachment titles, so it has to be chosen before read, readAgency or readTransfer is
        // called.
        setOpenEstateLanguage(openEstateLanguage);
    }

    /** Convert XML <code>anbieter</code>-element to {@link AgentImpl} object. */
    protected AgentImpl convertAnbieter(ImmobilienTransferTyp.Anbieter source)
    {
        // Created through the overridable factory, so a subclass can return its own AgentImpl type
        // and still reuse this conversion.
        AgentImpl agent = createEmptyAgent();

        // Only the scout customer id is carried over from the anbieter element. It is stored as
        // custom value "is24.agent.id" with the argument 5, the same key and argument that
        // readAgency and readTransfer later put on every converted estate, so agent and estates
        // carry the same id value.
        agent.getCustomValues().putCustomValue("is24.agent.id",
                source.getScoutKundenID(),
                5);

        // The agent is returned without an id; both callers assign the fixed id "Agent.1"
        // immediately afterwards.
        return agent;
    }

    /**
     * Convert XML <code>immobilie</code>-element to {@link EstateImpl} object.
     */
    protected EstateImpl convertImmobilie(ImmobilieBaseTyp source,
            Map<String, AgentContactImpl> agencyContacts) throws OpenEstateException
    {
        // Obtained through createEmptyEstate so a subclass may substitute its own EstateImpl type;
        // everything below only fills this object.
        EstateImpl estate = createEmptyEstate();

        // The headline is stored under the converter's current language; the same document read
        // with another language set puts the title under that other language.
        estate.setTitle(source.getUeberschrift(), getOpenEstateLanguage());
        // The provider's object id becomes the estate id. readAgency uses this id as the key for
        // the agency's estates, and readTransfer reads the same element when an entry asks for
        // deletion, so saved and deleted estates are identified the same way.
        estate.setId(source.getAnbieterObjektID());
        // Copied before and outside the adresse check, so the publish flag is set even for a
        // listing that has no address element at all.
        estate.getAdress().setAdressPublished(source.isAdressdruck());

        // The address element is optional; without it the estate keeps whatever address values
        // createEmptyEstate left, and readEnergieAusweis later works with that country instead of
        // one taken from this listing.
        if (source.getAdresse() != null)
        {
            ImmobilienAdresseTyp adresse = source.getAdresse();
            estate.getAdress().setStreetNr(adresse.getHausnummer());
            estate.getAdress().setCity(adresse.getOrt());
            estate.getAdress().setPostalCode(adresse.getPostleitzahl());
            estate.getAdress().setStreet(adresse.getStrasse());
            // The country arrives as an enum; its toString text is passed to
            // OpenEstateUtils.convertToIso2Country, and the estate country stays untouched when
            // the element is missing.
            ISOLaenderCodeTyp land = adresse.getLaenderkennzeichen();
            if (land != null)
            {
                estate.getAdress().setCountry(OpenEstateUtils.convertToIso2Country(land.toString()));
            }
        }

        // Each kontaktperson element yields a new AgentContactImpl, even when another estate in
        // the same document names the identical person, so ten estates sharing one person produce
        // ten separate contacts.
        if (source.getKontaktperson() != null)
        {
            AgentContactImpl agentContact = new AgentContactImpl();

            agentContact.setPersonMail(source.getKontaktperson().getEMail());
            agentContact.setStreetNr(source.getKontaktperson().getHausnummer());
            agentContact.setPersonMobilePhone(source.getKontaktperson().getMobiltelefon());
            agentContact.setPersonLastName(source.getKontaktperson().getNachname());
            agentContact.setCity(source.getKontaktperson().getOrt());
            agentContact.setPostalCode(source.getKontaktperson().getPostleitzahl());
            agentContact.setStreet(source.getKontaktperson().getStrasse());
            agentContact.setPersonFax(source.getKontaktperson().getTelefax());
            agentContact.setPersonPhone(source.getKontaktperson().getTelefon());
            agentContact.setPersonFirstName(source.getKontaktperson().getVorname());
            // The salutation is matched loosely. Null sets the gender to null; text containing
            // "frau" in any case, or exactly "FEMALE", gives FEMALE; text containing "herr", or
            // exactly "MALE", gives MALE; anything else leaves the gender untouched. The female
            // test runs first, so "Herr und Frau" becomes FEMALE, while "Firma" sets nothing.
            String anrede = source.getKontaktperson().getAnrede();
            if (anrede == null)
            {
                agentContact.setPersonGender(null);
            }
            else if ((anrede.trim().toLowerCase().contains("frau"))
                    || (anrede.trim().equalsIgnoreCase("FEMALE")))
            {
                agentContact.setPersonGender("FEMALE");
            }
            else if ((anrede.trim().toLowerCase().contains("herr"))
                    || (anrede.trim().equalsIgnoreCase("MALE")))
            {
                agentContact.setPersonGender("MALE");
            }

            // The contact's country goes through the same ISO conversion as the estate address,
            // and again only when the element is present.
            if (source.getKontaktperson().getLaenderkennzeichen() != null)
            {
                agentContact.setCountry(OpenEstateUtils.convertToIso2Country(
                        source.getKontaktperson().getLaenderkennzeichen().toString()));
            }
            // Ids are numbered from the map's current size. The map starts empty for each
            // readAgency or readTransfer call and only the next line adds to it, so the first
            // contact of a call becomes "Contact.1" and the second "Contact.2"; numbering restarts
            // with every call.
            agentContact.setId("Contact." + (agencyContacts.size() + 1));
            // The contact itself is held in the shared map so the caller can attach all contacts
            // to the agency once, after every estate has been processed; the estate keeps only the
            // id.
            agencyContacts.put(agentContact.getId(), agentContact);
            // The link is made before the type-specific conversion below runs. If that conversion
            // throws, the caller drops the estate, but this contact is already in the map and
            // still ends up in the output.
            estate.setContactId(agentContact.getId());
        }

        // Currency.getInstance throws IllegalArgumentException for a code it does not know; that
        // failure is caught and logged here, so the estate is still converted, just without a
        // currency.
        if (source.getWaehrung() != null)
        {
            try
            {
                // The enum's toString text is used directly as the currency code.
                estate.setCurrency(Currency.getInstance(source.getWaehrung().toString()));
            }
            catch (Exception ex)
            {
                // Three warning lines are logged: a fixed message in German, the rejected code,
                // and the exception message together with its stack trace.
                LOGGER.warn("W\u00e4hrung konnte nicht \u00fcbernommen werden!");
                LOGGER.warn("> " + source.getWaehrung().toString());
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        // Dispatches on runtime type to the overload for that listing kind. The shared fields
        // above are already set when it runs, so an overload can rely on them, for example
        // readEnergieAusweis reading the converted country; provision, free texts, attachments and
        // search fields are written only after it returns. A type not listed here throws and the
        // caller skips the estate.
        if (source instanceof Anlageobjekt.Type)
        {
            convertImmobilie((Anlageobjekt.Type) source, estate);
        }
        else if (source instanceof BueroPraxis.Type)
        {
            convertImmobilie((BueroPraxis.Type) source, estate);
        }
        else if (source instanceof Einzelhandel.Type)
        {
            convertImmobilie((Einzelhandel.Type) source, estate);
        }
        else if (source instanceof GarageKauf.Type)
        {
            convertImmobilie((GarageKauf.Type) source, estate);
        }
        else if (source instanceof GarageMiete.Type)
        {
            convertImmobilie((GarageMiete.Type) source, estate);
        }
        else if (source instanceof Gastronomie.Type)
        {
            convertImmobilie((Gastronomie.Type) source, estate);
        }
        else if (source instanceof GrundstueckGewerbe.Type)
        {
            convertImmobilie((GrundstueckGewerbe.Type) source, estate);
        }
        else if (source instanceof GrundstueckWohnenKauf.Type)
        {
            convertImmobilie((GrundstueckWohnenKauf.Type) source, estate);
        }
        else if (source instanceof GrundstueckWohnenMiete.Type)
        {
            convertImmobilie((GrundstueckWohnenMiete.Type) source, estate);
        }
        else if (source instanceof HalleProduktion.Type)
        {
            convertImmobilie((HalleProduktion.Type) source, estate);
        }
        else if (source instanceof HausKauf.Type)
        {
            convertImmobilie((HausKauf.Type) source, estate);
        }
        else if (source instanceof HausMiete.Type)
        {
            convertImmobilie((HausMiete.Type) source, estate);
        }
        else if (source instanceof SonstigeGewerbe.Type)
        {
            convertImmobilie((SonstigeGewerbe.Type) source, estate);
        }
        else if (source instanceof WAZ.Type)
        {
            convertImmobilie((WAZ.Type) source, estate);
        }
        else if (source instanceof WGZimmer.Type)
        {
            convertImmobilie((WGZimmer.Type) source, estate);
        }
        else if (source instanceof WohnungKauf.Type)
        {
            convertImmobilie((WohnungKauf.Type) source, estate);
        }
        else if (source instanceof WohnungMiete.Type)
        {
            convertImmobilie((WohnungMiete.Type) source, estate);
        }
        else if (source instanceof Zwangsversteigerung.Type)
        {
            // Every foreclosure listing reaches an overload that throws, so such listings never
            // appear in a converted agency or transfer.
            convertImmobilie((Zwangsversteigerung.Type) source, estate);
        }
        else
        {
            // The exception reaches readAgency or readTransfer, which log it and continue with the
            // next immobilie element.
            throw new OpenEstateException("Unbekannte Immobilienart: "
                    + source.getClass().getName());
        }

        // The provider object id is stored a second time, as custom value "nr", with the same
        // argument 5 used for the agent id.
        estate.getCustomValues().putCustomValue("nr",
                source.getAnbieterObjektID(),
                5);

        // The scout object id is kept only as custom value "nr_intern"; it does not become the
        // estate id.
        estate.getCustomValues().putCustomValue("nr_intern",
                source.getScoutObjektID(),
                5);

        // Only an explicit FALSE for provisionspflichtig sends the provision to COURTAGE_INNEN;
        // TRUE or a missing flag both send it to COURTAGE_AUSSEN. For example, a provision of
        // "3,57 %" with no flag lands in COURTAGE_AUSSEN. Without a provision nothing is written,
        // whatever the flag says.
        if (source.getProvision() != null)
        {
            if (Boolean.FALSE.equals(source.isProvisionspflichtig()))
            {
                putEstateValue("PREISE", "COURTAGE_INNEN", source.getProvision(), estate);
            }
            else
            {
                putEstateValue("PREISE", "COURTAGE_AUSSEN", source.getProvision(), estate);
            }
        }

        // The five free texts are written for every listing type, after the type-specific
        // conversion has run; a missing text is passed on to putEstateValue as null.
        putEstateValue("FREITEXTE", "AUSSTATT_BESCHR", source.getAusstattung(), estate);
        putEstateValue("FREITEXTE", "LAGE_BESCHR", source.getLage(), estate);
        putEstateValue("FREITEXTE", "OBJEKT_BESCHR", source.getObjektbeschreibung(), estate);
        putEstateValue("FREITEXTE", "PROVISION_BESCHR", source.getProvisionshinweis(), estate);
        putEstateValue("FREITEXTE", "SONSTIGE_ANGABEN", source.getSonstigeAngaben(), estate);

        // Only picture and floor-plan attachments are converted; every other attachment kind is
        // skipped without any log entry.
        for (MultimediaAnhangTyp attachmentSource : source.getMultimediaAnhang())
        {
            MMAnhangArtenTyp attachmentType = attachmentSource.getAnhangArt();
            // check for supported attachment types
            if ((!MMAnhangArtenTyp.BILD.equals(attachmentType))
                    && (!MMAnhangArtenTyp.GRUNDRISS_BILD.equals(attachmentType)))
            {
                continue;
            }

            // create output attachment
            EstateAttachmentImpl attachmentOutput = new EstateAttachmentImpl();
            // The attachment kind decides the output type: BILD becomes IMAGE and GRUNDRISS_BILD
            // becomes IMAGE_GROUNDPLAN. No other kind gets past the filter above.
            if (MMAnhangArtenTyp.BILD.equals(attachmentType))
            {
                attachmentOutput.setType("IMAGE");
            }
            else if (MMAnhangArtenTyp.GRUNDRISS_BILD.equals(attachmentType))
            {
                attachmentOutput.setType("IMAGE_GROUNDPLAN");
            }

            // try to determine file-extension
            List<String> fileExtensions = new ArrayList<String>();
            // Up to two candidate extensions are collected, the declared dateityp first and then
            // the suffix of the file name, so the declared type wins when both are recognised. For
            // example, dateityp "jpg" and dateiname "plan.png" give [".jpg", ".png"], and the
            // lookup stops at ".jpg" with image/jpeg.
            if (!StringUtils.isBlank(attachmentSource.getDateityp()))
            {
                String s = attachmentSource.getDateityp().trim();
                // Declared types are accepted with or without a leading dot; "JPG" and ".JPG" both
                // end up as ".JPG".
                if (!s.startsWith("."))
                {
                    s = "." + s;
                }
                fileExtensions.add(s);
            }
            // The dot check makes sure substringAfterLast finds a separator; a file name without
            // any dot contributes no candidate.
            if (!StringUtils.isBlank(attachmentSource.getDateiname())
                    && attachmentSource.getDateiname().contains("."))
            {
                // Only the text after the last dot counts, so "haus.front.JPG" yields "JPG", which
                // then becomes ".JPG".
                String s = StringUtils.substringAfterLast(
                        attachmentSource.getDateiname(), ".").trim();
                if (!s.startsWith("."))
                {
                    s = "." + s;
                }
                fileExtensions.add(s);
            }

            // try to determine MIME-type
            String mimeType = null;
            // Candidates are compared case-insensitively against a fixed table. The table also
            // lists video and PDF extensions, so an attachment declared as a picture whose file
            // ends in ".pdf" is kept with application/pdf as its MIME type.
            for (String fileExtension : fileExtensions)
            {
                if (".AVI".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/x-msvideo";
                }
                else if (".BMP".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "image/bmp";
                }
                else if (".GIF".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "image/gif";
                }
                else if (".JPG".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "image/jpeg";
                }
                else if (".MOV".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/quicktime";
                }
                else if (".MP4".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/mp4";
                }
                else if (".MPE".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/mpeg";
                }
                else if (".MPEG".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/mpeg";
                }
                else if (".MPG".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/mpeg";
                }
                else if (".PDF".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "application/pdf";
                }
                else if (".PNG".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "image/png";
                }
                else if (".QT".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/quicktime";
                }
                else if (".QTL".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/quicktime";
                }
                else if (".RM".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "application/vnd.rn-realmedia";
                }
                else if (".RV".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/vnd.rn-realvideo";
                }
                else if (".WMV".equalsIgnoreCase(fileExtension))
                {
                    mimeType = "video/x-ms-wmv";
                }

                // check for known MIME-type
                if (!StringUtils.isBlank(mimeType))
                {
                    // The loop stops at the first recognised candidate. An unknown first candidate
                    // leaves mimeType null, so the second one is still tried: dateityp "raw"
                    // together with dateiname "a.gif" ends with image/gif.
                    break;
                }
            }
            // Without a recognised extension the attachment is dropped and both source values are
            // logged; the estate itself is still converted.
            if (StringUtils.isBlank(mimeType))
            {
                LOGGER.warn("Can't find MIME type for attachment!");
                LOGGER.warn("> Dateiname : '" + attachmentSource.getDateiname() + "'");
                LOGGER.warn("> Dateityp  : '" + attachmentSource.getDateityp() + "'");
                continue;
            }

            // add prepared attachment to estate
            attachmentOutput.setTitle(attachmentSource.getTitel(), getOpenEstateLanguage());
            // The file name is taken exactly as given in the source element, untrimmed and with
            // its extension.
            attachmentOutput.setFile(attachmentSource.getDateiname());
            attachmentOutput.setMimeType(mimeType);
            // Attachments are appended in source order; skipped ones simply leave no entry.
            estate.getAttachments().add(attachmentOutput);
        }
        // The search fields element is optional, and each of its three fields is itself a separate
        // optional JAXB element whose value goes under its own custom value key with the argument
        // 5.
        JAXBElement<ApiSuchfelderTyp> apiSuchfelder = source.getApiSuchfelder();
        if (apiSuchfelder != null)
        {
            // A missing single field only skips its own key; the other two fields are still read.
            if (apiSuchfelder.getValue().getApiSuchfeld1() != null)
            {
                estate.getCustomValues().putCustomValue("is24.api.search1",
                        apiSuchfelder.getValue().getApiSuchfeld1().getValue(),
                        5);
            }
            if (apiSuchfelder.getValue().getApiSuchfeld2() != null)
            {
                estate.getCustomValues().putCustomValue("is24.api.search2",
                        apiSuchfelder.getValue().getApiSuchfeld2().getValue(),
                        5);
            }
            if (apiSuchfelder.getValue().getApiSuchfeld3() != null)
            {
                estate.getCustomValues().putCustomValue("is24.api.search3",
                        apiSuchfelder.getValue().getApiSuchfeld3().getValue(),
                        5);
            }
        }

        // The shown code either returns the filled estate or throws; the null checks in readAgency
        // and readTransfer only matter if this method is overridden to return null.
        return estate;
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(Anlageobjekt.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Investment properties are always marketed as KAUF; only the estate type depends on the
        // category. GEWERBEEINHEIT, SONSTIGE and any missing or unlisted category share the
        // fallback MAIN_GEWERBE, and both GESCHAEFTSHAUS and WOHN_GESCHAEFTSHAUS map to
        // WOHN_GESCHAEFTSHAUS.
        AnlageobjekteKategorieTyp objektKategorie = source.getObjektkategorie2();
        String estateType;
        if (AnlageobjekteKategorieTyp.BUEROGEBAEUDE.equals(objektKategorie))
        {
            estateType = "BUEROHAUS";
        }
        else if (AnlageobjekteKategorieTyp.EIGENTUMSWOHNUNG.equals(objektKategorie))
        {
            estateType = "WOHNUNG";
        }
        else if (AnlageobjekteKategorieTyp.EINFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "EFH";
        }
        else if (AnlageobjekteKategorieTyp.EINKAUFSZENTRUM.equals(objektKategorie))
        {
            estateType = "EINKAUFSZENTRUM";
        }
        else if (AnlageobjekteKategorieTyp.FREIZEITANLAGE.equals(objektKategorie))
        {
            estateType = "FREIZEIT_SPORT";
        }
        else if (AnlageobjekteKategorieTyp.GASTSTAETTE.equals(objektKategorie))
        {
            estateType = "BAR";
        }
        else if (AnlageobjekteKategorieTyp.GESCHAEFTSHAUS.equals(objektKategorie))
        {
            estateType = "WOHN_GESCHAEFTSHAUS";
        }
        else if (AnlageobjekteKategorieTyp.GEWERBEANWESEN.equals(objektKategorie))
        {
            estateType = "GEWERBEZENTRUM";
        }
        else if (AnlageobjekteKategorieTyp.GEWERBEEINHEIT.equals(objektKategorie))
        {
            estateType = "MAIN_GEWERBE";
        }
        else if (AnlageobjekteKategorieTyp.HALLE_LAGER.equals(objektKategorie))
        {
            estateType = "HALLE_LAGER";
        }
        else if (AnlageobjekteKategorieTyp.HOTEL.equals(objektKategorie))
        {
            estateType = "HOTEL";
        }
        else if (AnlageobjekteKategorieTyp.INDUSTRIEANWESEN.equals(objektKategorie))
        {
            estateType = "INDUSTRIEANLAGE";
        }
        else if (AnlageobjekteKategorieTyp.LADEN_VERKAUFSFLAECHE.equals(objektKategorie))
        {
            estateType = "VERKAUFSFLAECHE";
        }
        else if (AnlageobjekteKategorieTyp.MEHRFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "MFH";
        }
        else if (AnlageobjekteKategorieTyp.SERVICECENTER.equals(objektKategorie))
        {
            estateType = "SERVICECENTER";
        }
        else if (AnlageobjekteKategorieTyp.SONSTIGE.equals(objektKategorie))
        {
            estateType = "MAIN_GEWERBE";
        }
        else if (AnlageobjekteKategorieTyp.SUPERMARKT.equals(objektKategorie))
        {
            estateType = "VERBRAUCHERMARKT";
        }
        else if (AnlageobjekteKategorieTyp.WOHNANLAGE.equals(objektKategorie))
        {
            estateType = "WOHNANLAGE";
        }
        else if (AnlageobjekteKategorieTyp.WOHN_GESCHAEFTSHAUS.equals(objektKategorie))
        {
            estateType = "WOHN_GESCHAEFTSHAUS";
        }
        else
        {
            estateType = "MAIN_GEWERBE";
        }
        // The marketing type is fixed here because this overload reads no marketing element to
        // take it from.
        output.setType(estateType, "KAUF");

        // Parking, area, price and yield values are copied one field at a time; the first two
        // arguments of each call are the OpenEstate group and field name handed to the inherited
        // putEstateValue.
        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlParkflaechen(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagen(), output);
        // Travel times by car, rail and plane are turned into distances by
        // IS24XmlUtils.getFahrtwegDistanz; the walk to public transport goes through
        // getFusswegDistanz instead and is stored under DISTANZ_BUS.
        putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBAB()), output);
        putEstateValue("UMFELD", "DISTANZ_BHF", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBHf()), output);
        putEstateValue("UMFELD", "DISTANZ_FLUG", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitFlughafen()), output);
        putEstateValue("UMFELD", "DISTANZ_BUS", IS24XmlUtils.getFusswegDistanz(source.getFusswegOeNV()), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGesamtflaeche(), output);
        putEstateValue("FLAECHEN", "GEWERBEFLAECHE", source.getGewerbeFlaechen(), output);
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        putEstateValue("PREISE", "KAUFPREIS", source.getKaufpreis(), output);
        putEstateValue("PREISE", "KAUFPREIS_QM", source.getKaufpreisProQm(), output);
        // Actual and target annual rent income go to two separate fields, MIETEINNAHMEN_IST and
        // MIETEINNAHMEN_SOLL.
        putEstateValue("PREISE", "MIETEINNAHMEN_IST", source.getMietEinnahmePaIst(), output);
        putEstateValue("PREISE", "MIETEINNAHMEN_SOLL", source.getMietEinnahmePaSoll(), output);
        putEstateValue("PREISE", "STELLPLATZ_PREIS", source.getPreisProParkflaeche(), output);
        putEstateValue("FLAECHEN", "SONSTFLAECHE", source.getSonstigeFlaechen(), output);
        putEstateValue("FLAECHEN", "VERMIETBARE_FLAECHE", source.getVermietbareFlaeche(), output);
        putEstateValue("FLAECHEN", "WOHNFLAECHE", source.getWohnFlaechen(), output);
        // The rent multiple is copied as given into X_FACHE; nothing is derived here from price
        // and rent.
        putEstateValue("PREISE", "X_FACHE", source.getXFacheMiete(), output);
        // Boolean flags are handed over unchanged, so a missing element arrives as null.
        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", source.isDenkmalschutzobjekt(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isPersonenaufzug(), output);

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(BueroPraxis.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // The marketing type is read from which child the vermarktung element has. Kauf is tested
        // first and wins if both are present; with neither, the estate is rejected. A missing
        // vermarktung element makes getKauf fail with a NullPointerException, which the callers
        // catch like any other failure.
        String marketingType;
        VermarktungGewerbeTyp marketingInfo = source.getVermarktung();
        if (marketingInfo.getKauf() != null)
        {
            marketingType = "KAUF";
        }
        else if (marketingInfo.getMiete() != null)
        {
            marketingType = "MIETE";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }
        BueroPraxisKategorienTyp objektKategorie = source.getObjektkategorie2();
        String estateType;
        // Office categories map to OpenEstate types. Office-and-business and office-and-storage
        // buildings both become BUERO_GESCHAEFTSHAUS, and KEINE_ANGABE, a missing category or an
        // unlisted one all become the generic BUERO_PRAXIS.
        if (BueroPraxisKategorienTyp.ATELIER.equals(objektKategorie))
        {
            estateType = "ATELIERWOHNUNG";
        }
        else if (BueroPraxisKategorienTyp.BUERO.equals(objektKategorie))
        {
            estateType = "BUERO";
        }
        else if (BueroPraxisKategorienTyp.BUEROHAUS.equals(objektKategorie))
        {
            estateType = "BUEROHAUS";
        }
        else if (BueroPraxisKategorienTyp.BUEROZENTRUM.equals(objektKategorie))
        {
            estateType = "BUEROZENTRUM";
        }
        else if (BueroPraxisKategorienTyp.BUERO_ETAGE.equals(objektKategorie))
        {
            estateType = "BUEROETAGE";
        }
        else if (BueroPraxisKategorienTyp.BUERO_UND_GESCHAEFTSGEBAEUDE.equals(objektKategorie))
        {
            estateType = "BUERO_GESCHAEFTSHAUS";
        }
        else if (BueroPraxisKategorienTyp.BUERO_UND_LAGER_GEBAEUDE.equals(objektKategorie))
        {
            estateType = "BUERO_GESCHAEFTSHAUS";
        }
        else if (BueroPraxisKategorienTyp.GEWERBE_ZENTRUM.equals(objektKategorie))
        {
            estateType = "GEWERBEZENTRUM";
        }
        else if (BueroPraxisKategorienTyp.KEINE_ANGABE.equals(objektKategorie))
        {
            estateType = "BUERO_PRAXIS";
        }
        else if (BueroPraxisKategorienTyp.LOFT.equals(objektKategorie))
        {
            estateType = "LOFTWOHNUNG";
        }
        else if (BueroPraxisKategorienTyp.PRAXIS.equals(objektKategorie))
        {
            estateType = "PRAXIS";
        }
        else if (BueroPraxisKategorienTyp.PRAXIS_ETAGE.equals(objektKategorie))
        {
            estateType = "PRAXISETAGE";
        }
        else if (BueroPraxisKategorienTyp.PRAXIS_HAUS.equals(objektKategorie))
        {
            estateType = "PRAXISHAUS";
        }
        else if (BueroPraxisKategorienTyp.WOHN_UND_GESCHAEFTSGEBAEUDE.equals(objektKategorie))
        {
            estateType = "WOHN_GESCHAEFTSHAUS";
        }
        else
        {
            estateType = "BUERO_PRAXIS";
        }
        // The type is set before any values are written, in the same order as in every other
        // overload.
        output.setType(estateType, marketingType);

        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlParkflaechen(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        // The office area is written to two fields, BUEROFLAECHE and GEWERBEFLAECHE, so both hold
        // the same number.
        putEstateValue("FLAECHEN", "BUEROFLAECHE", source.getBueroPraxisFlaeche(), output);
        putEstateValue("FLAECHEN", "GEWERBEFLAECHE", source.getBueroPraxisFlaeche(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagen(), output);
        putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBAB()), output);
        putEstateValue("UMFELD", "DISTANZ_BHF", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBHf()), output);
        putEstateValue("UMFELD", "DISTANZ_FLUG", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitFlughafen()), output);
        // The availability goes to the text field VERFUEGBAR_ABTEXT; only the WAZ and WG overloads
        // write the date fields.
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("UMFELD", "DISTANZ_BUS", IS24XmlUtils.getFusswegDistanz(source.getFusswegOeNV()), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGesamtflaeche(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        putEstateValue("FLAECHEN", "SONSTFLAECHE", source.getNebenflaeche(), output);
        putEstateValue("FLAECHEN", "TEILBAR_AB", source.getTeilbarAb(), output);
        putEstateValue("AUSSTATTUNG", "BARRIEREFREI", source.isBarrierefrei(), output);
        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", source.isDenkmalschutzobjekt(), output);
        putEstateValue("AUSSTATTUNG", "KANTINE_CAFETERIA", source.isKantine(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        // Only an explicit TRUE writes a kitchen value; FALSE and a missing flag both write
        // nothing, so the output cannot tell "no kitchen" from "not stated".
        if (Boolean.TRUE.equals(source.isKuecheVorhanden()))
        {
            putEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", output);
        }
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isPersonenaufzug(), output);
        // Heavy-current power is recorded as a TECHNIK value only when the flag is explicitly
        // TRUE, following the same pattern as the kitchen.
        if (Boolean.TRUE.equals(source.isStarkstrom()))
        {
            putEstateValue("AUSSTATTUNG", "TECHNIK", "STARKSTROM", output);
        }

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Bodenbelag
        readBodenBelag(source.getBodenbelag(), output);

        // Datenverkabelung
        readDatenVerkabelung(source.getDatenVerkabelung(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Klimaanlage
        readKlimaanlage(source.getKlimaanlage(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(Einzelhandel.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // The same marketing rule as for offices applies: kauf is checked before miete, and a
        // listing with neither is rejected.
        String marketingType;
        VermarktungGewerbeTyp marketingInfo = source.getVermarktung();
        if (marketingInfo.getKauf() != null)
        {
            marketingType = "KAUF";
        }
        else if (marketingInfo.getMiete() != null)
        {
            marketingType = "MIETE";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }

        // Retail categories map to OpenEstate types; FACTORY_OUTLET, KEINE_ANGABE, a missing
        // category and an unlisted one all fall back to EINZELHANDEL.
        EinzelhandelKategorienTyp objektKategorie = source.getObjektkategorie2();
        String estateType;
        if (EinzelhandelKategorienTyp.AUSSTELLUNGSFLAECHE.equals(objektKategorie))
        {
            estateType = "AUSSTELLUNGSFLAECHE";
        }
        else if (EinzelhandelKategorienTyp.EINKAUFSZENTRUM.equals(objektKategorie))
        {
            estateType = "EINKAUFSZENTRUM";
        }
        else if (EinzelhandelKategorienTyp.FACTORY_OUTLET.equals(objektKategorie))
        {
            estateType = "EINZELHANDEL";
        }
        else if (EinzelhandelKategorienTyp.KAUFHAUS.equals(objektKategorie))
        {
            estateType = "KAUFHAUS";
        }
        else if (EinzelhandelKategorienTyp.KEINE_ANGABE.equals(objektKategorie))
        {
            estateType = "EINZELHANDEL";
        }
        else if (EinzelhandelKategorienTyp.KIOSK.equals(objektKategorie))
        {
            estateType = "KIOSK";
        }
        else if (EinzelhandelKategorienTyp.LADEN.equals(objektKategorie))
        {
            estateType = "LADEN";
        }
        else if (EinzelhandelKategorienTyp.SB_MARKT.equals(objektKategorie))
        {
            estateType = "SB_MARKT";
        }
        else if (EinzelhandelKategorienTyp.VERKAUFSFLAECHE.equals(objektKategorie))
        {
            estateType = "VERKAUFSFLAECHE";
        }
        else if (EinzelhandelKategorienTyp.VERKAUFSHALLE.equals(objektKategorie))
        {
            estateType = "VERKAUFSHALLE";
        }
        else
        {
            estateType = "EINZELHANDEL";
        }
        output.setType(estateType, marketingType);

        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlParkflaechen(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        // The permitted ceiling load is copied as given into DECKENLAST.
        putEstateValue("AUSSTATTUNG", "DECKENLAST", source.getDeckenlast(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagen(), output);
        putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBAB()), output);
        putEstateValue("UMFELD", "DISTANZ_BHF", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBHf()), output);
        putEstateValue("UMFELD", "DISTANZ_FLUG", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitFlughafen()), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("UMFELD", "DISTANZ_BUS", IS24XmlUtils.getFusswegDistanz(source.getFusswegOeNV()), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGesamtflaeche(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        putEstateValue("FLAECHEN", "SONSTFLAECHE", source.getNebenflaeche(), output);
        // The shop window front length is stored in FENSTERFRONT_M.
        putEstateValue("FLAECHEN", "FENSTERFRONT_M", source.getSchaufensterfront(), output);
        putEstateValue("FLAECHEN", "TEILBAR_AB", source.getTeilbarAb(), output);
        // The sales area is written twice, as VERKAUFSFLAECHE and as GEWERBEFLAECHE.
        putEstateValue("FLAECHEN", "VERKAUFSFLAECHE", source.getVerkaufsflaeche(), output);
        putEstateValue("FLAECHEN", "GEWERBEFLAECHE", source.getVerkaufsflaeche(), output);
        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", source.isDenkmalschutzobjekt(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isPersonenaufzug(), output);
        putEstateValue("AUSSTATTUNG", "RAMPE", source.isRampe(), output);

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Bodenbelag
        readBodenBelag(source.getBodenbelag(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Lageart
        readLageArt(source.getLageart(), output);

        // Lastenaufzug
        if (source.getLastenaufzug() != null)
        {
            // Retail listings wrap the goods lift in a JAXB element, which is unwrapped here; the
            // hall overload receives the value directly. A present element with a null value
            // reaches readLastenaufzug as null and writes nothing.
            readLastenaufzug(source.getLastenaufzug().getValue(), output);
        }

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);

        // Zulieferung
        readObjektZulieferung(source.getZulieferung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(GarageKauf.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Garage categories map one to one, except KEINE_ANGABE and missing or unlisted values,
        // which all use MAIN_STELLPLATZ; the marketing type for this overload is always KAUF.
        GaragenKategorieTyp objektKategorie = source.getObjektKategorie2();
        String estateType;
        if (GaragenKategorieTyp.AUSSENSTELLPLATZ.equals(objektKategorie))
        {
            estateType = "AUSSENSTELLPLATZ";
        }
        else if (GaragenKategorieTyp.CARPORT.equals(objektKategorie))
        {
            estateType = "CARPORT";
        }
        else if (GaragenKategorieTyp.DUPLEX.equals(objektKategorie))
        {
            estateType = "DUPLEX";
        }
        else if (GaragenKategorieTyp.GARAGE.equals(objektKategorie))
        {
            estateType = "GARAGE";
        }
        else if (GaragenKategorieTyp.KEINE_ANGABE.equals(objektKategorie))
        {
            estateType = "MAIN_STELLPLATZ";
        }
        else if (GaragenKategorieTyp.PARKHAUS.equals(objektKategorie))
        {
            estateType = "PARKHAUS";
        }
        else if (GaragenKategorieTyp.TIEFGARAGE.equals(objektKategorie))
        {
            estateType = "TIEFGARAGE";
        }
        else
        {
            estateType = "MAIN_STELLPLATZ";
        }
        output.setType(estateType, "KAUF");

        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("FLAECHEN", "BREITE", source.getBreite(), output);
        // One area value fills both STELLPLATZFLAECHE and GESAMTFLAECHE.
        putEstateValue("FLAECHEN", "STELLPLATZFLAECHE", source.getFlaeche(), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getFlaeche(), output);
        putEstateValue("FLAECHEN", "HOEHE", source.getHoehe(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        putEstateValue("FLAECHEN", "LAENGE", source.getLaenge(), output);
        // The price group is optional; without it no KAUFPREIS is written for the garage.
        if (source.getKaufpreise() != null)
        {
            putEstateValue("PREISE", "KAUFPREIS", source.getKaufpreise().getKaufpreis(), output);
        }

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(GarageMiete.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Uses the same category table as the purchase variant; only the fixed marketing type
        // MIETE differs.
        GaragenKategorieTyp objektKategorie = source.getObjektKategorie2();
        String estateType;
        if (GaragenKategorieTyp.AUSSENSTELLPLATZ.equals(objektKategorie))
        {
            estateType = "AUSSENSTELLPLATZ";
        }
        else if (GaragenKategorieTyp.CARPORT.equals(objektKategorie))
        {
            estateType = "CARPORT";
        }
        else if (GaragenKategorieTyp.DUPLEX.equals(objektKategorie))
        {
            estateType = "DUPLEX";
        }
        else if (GaragenKategorieTyp.GARAGE.equals(objektKategorie))
        {
            estateType = "GARAGE";
        }
        else if (GaragenKategorieTyp.KEINE_ANGABE.equals(objektKategorie))
        {
            estateType = "MAIN_STELLPLATZ";
        }
        else if (GaragenKategorieTyp.PARKHAUS.equals(objektKategorie))
        {
            estateType = "PARKHAUS";
        }
        else if (GaragenKategorieTyp.TIEFGARAGE.equals(objektKategorie))
        {
            estateType = "TIEFGARAGE";
        }
        else
        {
            estateType = "MAIN_STELLPLATZ";
        }
        output.setType(estateType, "MIETE");

        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("FLAECHEN", "BREITE", source.getBreite(), output);
        putEstateValue("FLAECHEN", "STELLPLATZFLAECHE", source.getFlaeche(), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getFlaeche(), output);
        putEstateValue("FLAECHEN", "HOEHE", source.getHoehe(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        putEstateValue("FLAECHEN", "LAENGE", source.getLaenge(), output);
        // Without a price group no rent is written; with one, its miete value becomes KALTMIETE.
        if (source.getMietpreise() != null)
        {
            putEstateValue("PREISE", "KALTMIETE", source.getMietpreise().getMiete(), output);
        }

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(Gastronomie.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Hospitality listings use the second commercial marketing type, VermarktungGewerbeTyp2,
        // with the same rule of kauf before miete.
        String marketingType;
        VermarktungGewerbeTyp2 marketingInfo = source.getVermarktung();
        if (marketingInfo.getKauf() != null)
        {
            marketingType = "KAUF";
        }
        else if (marketingInfo.getMiete() != null)
        {
            marketingType = "MIETE";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }

        // BARBETRIEB and GASTSTAETTE both become BAR, all three hotel variants become HOTEL, and a
        // missing or unlisted category becomes GAST, as GAESTEHAUS does.
        GastroKategorieTyp objektKategorie = source.getObjektkategorie2();
        String estateType;
        if (GastroKategorieTyp.BARBETRIEB.equals(objektKategorie))
        {
            estateType = "BAR";
        }
        else if (GastroKategorieTyp.CAFFEE.equals(objektKategorie))
        {
            estateType = "BISTRO";
        }
        else if (GastroKategorieTyp.DISKOTHEK.equals(objektKategorie))
        {
            estateType = "DISKO";
        }
        else if (GastroKategorieTyp.FERIENBUNGALOW.equals(objektKategorie))
        {
            estateType = "BUNGALOW";
        }
        else if (GastroKategorieTyp.GAESTEHAUS.equals(objektKategorie))
        {
            estateType = "GAST";
        }
        else if (GastroKategorieTyp.GASTSTAETTE.equals(objektKategorie))
        {
            estateType = "BAR";
        }
        else if (GastroKategorieTyp.HOTEL.equals(objektKategorie))
        {
            estateType = "HOTEL";
        }
        else if (GastroKategorieTyp.HOTELANWESEN.equals(objektKategorie))
        {
            estateType = "HOTEL";
        }
        else if (GastroKategorieTyp.HOTEL_GARNI.equals(objektKategorie))
        {
            estateType = "HOTEL";
        }
        else if (GastroKategorieTyp.PENSION.equals(objektKategorie))
        {
            estateType = "PENSION";
        }
        else if (GastroKategorieTyp.RESTAURANT.equals(objektKategorie))
        {
            estateType = "RESTAURANT";
        }
        else
        {
            estateType = "GAST";
        }
        output.setType(estateType, marketingType);

        putEstateValue("FLAECHEN", "ANZ_BETTEN", source.getAnzahlBetten(), output);
        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlParkflaechen(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagen(), output);
        putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBAB()), output);
        putEstateValue("UMFELD", "DISTANZ_BHF", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBHf()), output);
        putEstateValue("UMFELD", "DISTANZ_FLUG", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitFlughafen()), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("UMFELD", "DISTANZ_BUS", IS24XmlUtils.getFusswegDistanz(source.getFusswegOeNV()), output);
        // The dining room area goes to GASTRAUMFLAECHE, and its number of seats is stored in
        // ANZ_GAESTEZIMMER.
        putEstateValue("FLAECHEN", "GASTRAUMFLAECHE", source.getGastraumFlaeche(), output);
        putEstateValue("FLAECHEN", "ANZ_GAESTEZIMMER", source.getGastraumPlaetze(), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGesamtflaeche(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        putEstateValue("FLAECHEN", "SONSTFLAECHE", source.getNebenflaeche(), output);
        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", source.isDenkmalschutzobjekt(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isPersonenaufzug(), output);

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(GrundstueckGewerbe.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Four marketing kinds are possible and are checked in this order: erbpacht, kauf, miete,
        // pacht. The first one present decides, so an element holding both kauf and pacht becomes
        // KAUF.
        String marketingType;
        VermarktungGrundstueckGewerbeTyp marketingInfo = source.getVermarktung();
        if (marketingInfo.getErbpacht() != null)
        {
            marketingType = "ERBPACHT";
        }
        else if (marketingInfo.getKauf() != null)
        {
            marketingType = "KAUF";
        }
        else if (marketingInfo.getMiete() != null)
        {
            marketingType = "MIETE";
        }
        else if (marketingInfo.getPacht() != null)
        {
            marketingType = "PACHT";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }

        GrundstueckGewerbeKategorienTyp objektKategorie = source.getObjektkategorie2();
        String estateType;
        // Only three categories are told apart; GEWERBE, a missing category and any unlisted one
        // all give GEWERBEGRUND.
        if (GrundstueckGewerbeKategorienTyp.FREIZEIT.equals(objektKategorie))
        {
            estateType = "FREIZEITGRUND";
        }
        else if (GrundstueckGewerbeKategorienTyp.GEWERBE.equals(objektKategorie))
        {
            estateType = "GEWERBEGRUND";
        }
        else if (GrundstueckGewerbeKategorienTyp.LAND_FORSTWIRTSCHAFT.equals(objektKategorie))
        {
            estateType = "LAND_FORSTGRUND";
        }
        else
        {
            estateType = "GEWERBEGRUND";
        }
        output.setType(estateType, marketingType);

        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("FLAECHEN", "GFZ", source.getGFZ(), output);
        putEstateValue("FLAECHEN", "GRZ", source.getGRZ(), output);
        // The plot area fills both GRUNDSTUECKSFLAECHE and GESAMTFLAECHE.
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("FLAECHEN", "TEILBAR_AB", source.getTeilbarAb(), output);
        // Demolition, building permit and short-term buildability flags are handed over unchanged,
        // null included.
        putEstateValue("VERWALTUNG", "ABRISS", source.isAbrissErforderlich(), output);
        putEstateValue("VERWALTUNG", "BAUGENEHMIGUNG", source.isBaugenehmigungVorhanden(), output);
        putEstateValue("VERWALTUNG", "BEBAUBAR_KURZ", source.isKurzfristigBebaubar(), output);

        // bebaubar mit
        readBebaubarMit(source.getBebaubarMit(), output);

        // bebaubar nach
        readBebaubarNach(source.getBebaubarNach(), output);

        // Erschliessungszustand
        readErschliessungZustand(source.getErschliessungszustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(GrundstueckWohnenKauf.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Only hereditary lease and purchase are accepted for residential plots for sale, with
        // erbpacht checked first.
        String marketingType;
        VermarktungGrundstueckWohnenKaufTyp marketingInfo = source.getVermarktung();
        if (marketingInfo.getErbpacht() != null)
        {
            marketingType = "ERBPACHT";
        }
        else if (marketingInfo.getKauf() != null)
        {
            marketingType = "KAUF";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }

        // Residential plots get a single estate type; no category is read for them.
        String estateType = "WOHNGRUND";
        output.setType(estateType, marketingType);

        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("FLAECHEN", "GFZ", source.getGFZ(), output);
        putEstateValue("FLAECHEN", "GRZ", source.getGRZ(), output);
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("FLAECHEN", "TEILBAR_AB", source.getTeilbarAb(), output);
        putEstateValue("VERWALTUNG", "ABRISS", source.isAbrissErforderlich(), output);
        putEstateValue("VERWALTUNG", "BAUGENEHMIGUNG", source.isBaugenehmigungVorhanden(), output);
        putEstateValue("VERWALTUNG", "BEBAUBAR_KURZ", source.isKurzfristigBebaubar(), output);

        // bebaubar mit
        readBebaubarMit(source.getBebaubarMit(), output);

        // bebaubar nach
        readBebaubarNach(source.getBebaubarNach(), output);

        // Erschliessungszustand
        readErschliessungZustand(source.getErschliessungszustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(GrundstueckWohnenMiete.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // For residential plots to let, rent is checked before lease; the estate type is again
        // WOHNGRUND.
        String marketingType;
        VermarktungGrundstueckWohnenMieteTyp marketingInfo = source.getVermarktung();
        if (marketingInfo.getMiete() != null)
        {
            marketingType = "MIETE";
        }
        else if (marketingInfo.getPacht() != null)
        {
            marketingType = "PACHT";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }

        String estateType = "WOHNGRUND";
        output.setType(estateType, marketingType);

        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("FLAECHEN", "GFZ", source.getGFZ(), output);
        putEstateValue("FLAECHEN", "GRZ", source.getGRZ(), output);
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("FLAECHEN", "TEILBAR_AB", source.getTeilbarAb(), output);
        putEstateValue("VERWALTUNG", "ABRISS", source.isAbrissErforderlich(), output);
        putEstateValue("VERWALTUNG", "BAUGENEHMIGUNG", source.isBaugenehmigungVorhanden(), output);
        putEstateValue("VERWALTUNG", "BEBAUBAR_KURZ", source.isKurzfristigBebaubar(), output);

        // bebaubar mit
        readBebaubarMit(source.getBebaubarMit(), output);

        // bebaubar nach
        readBebaubarNach(source.getBebaubarNach(), output);

        // Erschliessungszustand
        readErschliessungZustand(source.getErschliessungszustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(HalleProduktion.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Halls use the first commercial marketing type, with kauf checked before miete.
        String marketingType;
        VermarktungGewerbeTyp marketingInfo = source.getVermarktung();
        if (marketingInfo.getKauf() != null)
        {
            marketingType = "KAUF";
        }
        else if (marketingInfo.getMiete() != null)
        {
            marketingType = "MIETE";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }

        HalleProduktionKategorieTyp objektKategorie = source.getObjektkategorie2();
        String estateType;
        // HALLE, KEINE_ANGABE, a missing and an unlisted category all become HALLE_LAGER;
        // LAGERFLAECHE and LAGER_MIT_FREIFLAECHE share the type LAGERFLAECHE.
        if (HalleProduktionKategorieTyp.AUSSTELLUNGSFLAECHE.equals(objektKategorie))
        {
            estateType = "AUSSTELLUNGSFLAECHE";
        }
        else if (HalleProduktionKategorieTyp.HALLE.equals(objektKategorie))
        {
            estateType = "HALLE_LAGER";
        }
        else if (HalleProduktionKategorieTyp.HOCHREGALLAGER.equals(objektKategorie))
        {
            estateType = "HOCHREGALLAGER";
        }
        else if (HalleProduktionKategorieTyp.INDUSTRIEHALLE.equals(objektKategorie))
        {
            estateType = "INDUSTRIEHALLE";
        }
        else if (HalleProduktionKategorieTyp.INDUSTRIEHALLE_MIT_FREIFLAECHE.equals(objektKategorie))
        {
            estateType = "INDUSTRIEHALLE_FREIFLAECHE";
        }
        else if (HalleProduktionKategorieTyp.KEINE_ANGABE.equals(objektKategorie))
        {
            estateType = "HALLE_LAGER";
        }
        else if (HalleProduktionKategorieTyp.KUEHLHAUS.equals(objektKategorie))
        {
            estateType = "KUEHLHAUS";
        }
        else if (HalleProduktionKategorieTyp.KUEHLREGALLAGER.equals(objektKategorie))
        {
            estateType = "KUEHLREGALLAGER";
        }
        else if (HalleProduktionKategorieTyp.LAGERFLAECHE.equals(objektKategorie))
        {
            estateType = "LAGERFLAECHE";
        }
        else if (HalleProduktionKategorieTyp.LAGERHALLE.equals(objektKategorie))
        {
            estateType = "LAGERHALLE";
        }
        else if (HalleProduktionKategorieTyp.LAGER_MIT_FREIFLAECHE.equals(objektKategorie))
        {
            estateType = "LAGERFLAECHE";
        }
        else if (HalleProduktionKategorieTyp.SERVICEFLAECHE.equals(objektKategorie))
        {
            estateType = "SERVICEFLAECHE";
        }
        else if (HalleProduktionKategorieTyp.SPEDITIONSLAGER.equals(objektKategorie))
        {
            estateType = "SPEDITION";
        }
        else if (HalleProduktionKategorieTyp.WERKSTATT.equals(objektKategorie))
        {
            estateType = "WERKSTATT";
        }
        else
        {
            estateType = "HALLE_LAGER";
        }
        output.setType(estateType, marketingType);

        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlParkflaechen(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "BODENBELASTUNG", source.getBodenbelastung(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagen(), output);
        putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBAB()), output);
        putEstateValue("UMFELD", "DISTANZ_BHF", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBHf()), output);
        putEstateValue("UMFELD", "DISTANZ_FLUG", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitFlughafen()), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("UMFELD", "DISTANZ_BUS", IS24XmlUtils.getFusswegDistanz(source.getFusswegOeNV()), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGesamtflaeche(), output);
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("AUSSTATTUNG", "HALLENHOEHE", source.getHallenhoehe(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        // The storage and production area is stored as LAGERFLAECHE.
        putEstateValue("FLAECHEN", "LAGERFLAECHE", source.getLagerProduktionsFlaeche(), output);
        putEstateValue("FLAECHEN", "SONSTFLAECHE", source.getNebenflaeche(), output);
        // The power connection value is copied as given into STROMANSCHLUSSWERT.
        putEstateValue("AUSSTATTUNG", "STROMANSCHLUSSWERT", source.getStromanschlusswert(), output);
        putEstateValue("FLAECHEN", "TEILBAR_AB", source.getTeilbarAb(), output);
        putEstateValue("AUSSTATTUNG", "HEBEBUEHNE", source.isHebebuehne(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isPersonenaufzug(), output);
        putEstateValue("AUSSTATTUNG", "RAMPE", source.isRampe(), output);

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Bodenbelag
        readBodenBelag(source.getBodenbelag(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Kranbahn
        readKranbahn(source.getKranbahn(), output);

        // Lastenaufzug
        readLastenaufzug(source.getLastenaufzug(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(HausKauf.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // House categories: SONSTIGES, a missing and an unlisted category give HAUS. The rent
        // overload uses an identical table.
        HausKategorienTyp objektKategorie = source.getHausKategorie();
        String estateType;
        if (HausKategorienTyp.BAUERNHAUS.equals(objektKategorie))
        {
            estateType = "BAUERNHAUS";
        }
        else if (HausKategorienTyp.BESONDERE_IMMOBILIE.equals(objektKategorie))
        {
            estateType = "BESONDERES_HAUS";
        }
        else if (HausKategorienTyp.BUNGALOW.equals(objektKategorie))
        {
            estateType = "BUNGALOW";
        }
        else if (HausKategorienTyp.BURG_SCHLOSS.equals(objektKategorie))
        {
            estateType = "BURG";
        }
        else if (HausKategorienTyp.DOPPELHAUSHAELFTE.equals(objektKategorie))
        {
            estateType = "DOPPELHAUSHAELFTE";
        }
        else if (HausKategorienTyp.EINFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "EFH";
        }
        else if (HausKategorienTyp.MEHRFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "MFH";
        }
        else if (HausKategorienTyp.REIHENECKHAUS.equals(objektKategorie))
        {
            estateType = "REIHENECKHAUS";
        }
        else if (HausKategorienTyp.REIHENHAUS.equals(objektKategorie))
        {
            estateType = "REIHENHAUS";
        }
        else if (HausKategorienTyp.REIHENMITTELHAUS.equals(objektKategorie))
        {
            estateType = "REIHENMITTELHAUS";
        }
        else if (HausKategorienTyp.SONSTIGES.equals(objektKategorie))
        {
            estateType = "HAUS";
        }
        else if (HausKategorienTyp.VILLA.equals(objektKategorie))
        {
            estateType = "VILLA";
        }
        else if (HausKategorienTyp.ZWEIFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "ZFH";
        }
        else
        {
            estateType = "HAUS";
        }
        output.setType(estateType, "KAUF");

        putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", source.getAnzahlBadezimmer(), output);
        // The number of garage spaces is stored in the general ANZ_STELLPLAETZE field.
        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlGaragenStellplaetze(), output);
        putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", source.getAnzahlSchlafzimmer(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagenzahl(), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        // The purchase price group is optional as a whole; without it none of its four values is
        // written.
        if (source.getKaufpreise() != null)
        {
            putEstateValue("PREISE", "KAUFPREIS", source.getKaufpreise().getKaufpreis(), output);
            putEstateValue("PREISE", "MIETEINNAHMEN_PRO_MONAT", source.getKaufpreise().getMieteinnahmenProMonat(), output);
            putEstateValue("PREISE", "STELLPLATZ_PREIS", source.getKaufpreise().getStellplatzKaufpreis(), output);
            // The wohngeld value is stored under HAUSGELD.
            putEstateValue("PREISE", "HAUSGELD", source.getKaufpreise().getWohngeld(), output);
        }
        putEstateValue("FLAECHEN", "NUTZFLAECHE", source.getNutzflaeche(), output);
        putEstateValue("FLAECHEN", "WOHNFLAECHE", source.getWohnflaeche(), output);
        putEstateValue("FLAECHEN", "ANZ_ZIMMER", source.getZimmer(), output);
        putEstateValue("VERWALTUNG", "ALS_FERIEN", source.isAlsFerienwohnungGeeignet(), output);
        putEstateValue("AUSSTATTUNG", "BARRIEREFREI", source.isBarrierefrei(), output);
        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", source.isDenkmalschutzobjekt(), output);
        // A guest toilet is recorded as a RAEUME value only when explicitly TRUE; the wheelchair
        // check below works the same way with EIGNUNG.
        if (Boolean.TRUE.equals(source.isGaesteWC()))
        {
            putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", output);
        }
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        putEstateValue("VERWALTUNG", "EINLIEGERWOHNUNG", source.isMitEinliegerwohnung(), output);
        if (Boolean.TRUE.equals(source.isRollstuhlgerecht()))
        {
            putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", output);
        }
        putEstateValue("AUSSTATTUNG", "VERMIETET", source.isVermietet(), output);

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Bauphase
        readBauphase(source.getBauphase(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Stellplatz
        readStellplatz(source.getParkplatz(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(HausMiete.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Uses the same category table as the house purchase overload, with the fixed marketing
        // type MIETE.
        HausKategorienTyp objektKategorie = source.getHausKategorie();
        String estateType;
        if (HausKategorienTyp.BAUERNHAUS.equals(objektKategorie))
        {
            estateType = "BAUERNHAUS";
        }
        else if (HausKategorienTyp.BESONDERE_IMMOBILIE.equals(objektKategorie))
        {
            estateType = "BESONDERES_HAUS";
        }
        else if (HausKategorienTyp.BUNGALOW.equals(objektKategorie))
        {
            estateType = "BUNGALOW";
        }
        else if (HausKategorienTyp.BURG_SCHLOSS.equals(objektKategorie))
        {
            estateType = "BURG";
        }
        else if (HausKategorienTyp.DOPPELHAUSHAELFTE.equals(objektKategorie))
        {
            estateType = "DOPPELHAUSHAELFTE";
        }
        else if (HausKategorienTyp.EINFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "EFH";
        }
        else if (HausKategorienTyp.MEHRFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "MFH";
        }
        else if (HausKategorienTyp.REIHENECKHAUS.equals(objektKategorie))
        {
            estateType = "REIHENECKHAUS";
        }
        else if (HausKategorienTyp.REIHENHAUS.equals(objektKategorie))
        {
            estateType = "REIHENHAUS";
        }
        else if (HausKategorienTyp.REIHENMITTELHAUS.equals(objektKategorie))
        {
            estateType = "REIHENMITTELHAUS";
        }
        else if (HausKategorienTyp.SONSTIGES.equals(objektKategorie))
        {
            estateType = "HAUS";
        }
        else if (HausKategorienTyp.VILLA.equals(objektKategorie))
        {
            estateType = "VILLA";
        }
        else if (HausKategorienTyp.ZWEIFAMILIENHAUS.equals(objektKategorie))
        {
            estateType = "ZFH";
        }
        else
        {
            estateType = "HAUS";
        }
        output.setType(estateType, "MIETE");

        putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", source.getAnzahlBadezimmer(), output);
        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlGaragenStellplaetze(), output);
        putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", source.getAnzahlSchlafzimmer(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagenzahl(), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        // The rent group is optional; its seven values, including the heating flag, are only
        // written when the group exists.
        if (source.getMietpreise() != null)
        {
            putEstateValue("PREISE", "HEIZKOSTEN", source.getMietpreise().getHeizkosten(), output);
            putEstateValue("PREISE", "KALTMIETE", source.getMietpreise().getKaltmiete(), output);
            putEstateValue("PREISE", "KAUTION", source.getMietpreise().getKaution(), output);
            putEstateValue("PREISE", "NEBENKOSTEN", source.getMietpreise().getNebenkosten(), output);
            putEstateValue("PREISE", "STELLPLATZ_MIETE", source.getMietpreise().getStellplatzMiete(), output);
            putEstateValue("PREISE", "WARMMIETE", source.getMietpreise().getWarmmiete(), output);
            // The flag telling whether heating costs are included in the warm rent is stored as
            // NEBENKOSTEN_INKL_HEIZKOSTEN.
            putEstateValue("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", source.getMietpreise().isHeizkostenInWarmmieteEnthalten(), output);
        }
        putEstateValue("FLAECHEN", "NUTZFLAECHE", source.getNutzflaeche(), output);
        putEstateValue("FLAECHEN", "WOHNFLAECHE", source.getWohnflaeche(), output);
        putEstateValue("FLAECHEN", "ANZ_ZIMMER", source.getZimmer(), output);
        putEstateValue("AUSSTATTUNG", "BARRIEREFREI", source.isBarrierefrei(), output);
        // Assisted living is recorded as a SERVICELEISTUNGEN value only for an explicit TRUE.
        if (Boolean.TRUE.equals(source.isBetreutesWohnen()))
        {
            putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", output);
        }
        if (Boolean.TRUE.equals(source.isEinbaukueche()))
        {
            putEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", output);
        }
        if (Boolean.TRUE.equals(source.isGaesteWC()))
        {
            putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", output);
        }
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        if (Boolean.TRUE.equals(source.isRollstuhlgerecht()))
        {
            putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", output);
        }

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Haustiere
        readHaustiere(source.getHaustiere(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Parkplatzart
        readStellplatz(source.getParkplatz(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(SonstigeGewerbe.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Other commercial listings use VermarktungGewerbeTyp2, with kauf checked before miete.
        String marketingType;
        VermarktungGewerbeTyp2 marketingInfo = source.getVermarktung();
        if (marketingInfo.getKauf() != null)
        {
            marketingType = "KAUF";
        }
        else if (marketingInfo.getMiete() != null)
        {
            marketingType = "MIETE";
        }
        else
        {
            throw new OpenEstateException("Unbekannte Vermarktungsart!");
        }

        SonstigeGewerbeKategorieTyp objektKategorie = source.getObjektkategorie2();
        String estateType;
        // ANWESEN, GEWERBEFLAECHE, GEWERBEPARK, SPEZIALOBJEKT and any missing or unlisted category
        // all become MAIN_GEWERBE; WEINGUT becomes WEINBAU.
        if (SonstigeGewerbeKategorieTyp.ANWESEN.equals(objektKategorie))
        {
            estateType = "MAIN_GEWERBE";
        }
        else if (SonstigeGewerbeKategorieTyp.BAUERNHOF.equals(objektKategorie))
        {
            estateType = "BAUERNHOF";
        }
        else if (SonstigeGewerbeKategorieTyp.FREIZEITANLAGE.equals(objektKategorie))
        {
            estateType = "FREIZEIT_SPORT";
        }
        else if (SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE.equals(objektKategorie))
        {
            estateType = "MAIN_GEWERBE";
        }
        else if (SonstigeGewerbeKategorieTyp.GEWERBEPARK.equals(objektKategorie))
        {
            estateType = "MAIN_GEWERBE";
        }
        else if (SonstigeGewerbeKategorieTyp.REITERHOF.equals(objektKategorie))
        {
            estateType = "REITERHOF";
        }
        else if (SonstigeGewerbeKategorieTyp.SPEZIALOBJEKT.equals(objektKategorie))
        {
            estateType = "MAIN_GEWERBE";
        }
        else if (SonstigeGewerbeKategorieTyp.WEINGUT.equals(objektKategorie))
        {
            estateType = "WEINBAU";
        }
        else if (SonstigeGewerbeKategorieTyp.WERKSTATT.equals(objektKategorie))
        {
            estateType = "WERKSTATT";
        }
        else
        {
            estateType = "MAIN_GEWERBE";
        }
        output.setType(estateType, marketingType);

        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlParkflaechen(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagen(), output);
        putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBAB()), output);
        putEstateValue("UMFELD", "DISTANZ_BHF", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitBHf()), output);
        putEstateValue("UMFELD", "DISTANZ_FLUG", IS24XmlUtils.getFahrtwegDistanz(source.getFahrzeitFlughafen()), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("UMFELD", "DISTANZ_BUS", IS24XmlUtils.getFusswegDistanz(source.getFusswegOeNV()), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGesamtflaeche(), output);
        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", source.getGrundstuecksFlaeche(), output);
        // The main area is stored as GEWERBEFLAECHE.
        putEstateValue("FLAECHEN", "GEWERBEFLAECHE", source.getHauptflaeche(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        putEstateValue("FLAECHEN", "SONSTFLAECHE", source.getNebenflaeche(), output);
        putEstateValue("FLAECHEN", "TEILBAR_AB", source.getTeilbarAb(), output);
        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", source.isDenkmalschutzobjekt(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isPersonenaufzug(), output);

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Bodenbelag
        readBodenBelag(source.getBodenbelag(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Vermarktungsart
        readVermarktung(source.getVermarktung(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(WAZ.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // The marketing type is the fixed value "WAZ". Apartment, house, flat and room each have
        // their own estate type, and any other or missing category becomes MAIN_WOHNEN.
        WazKategorienTyp objektKategorie = source.getWazKategorie();
        String estateType;
        if (WazKategorienTyp.APPARTMENT.equals(objektKategorie))
        {
            estateType = "APPARTMENTWOHNUNG";
        }
        else if (WazKategorienTyp.HAUS.equals(objektKategorie))
        {
            estateType = "HAUS";
        }
        else if (WazKategorienTyp.WOHNUNG.equals(objektKategorie))
        {
            estateType = "WOHNUNG";
        }
        else if (WazKategorienTyp.ZIMMER.equals(objektKategorie))
        {
            estateType = "ZIMMER";
        }
        else
        {
            estateType = "MAIN_WOHNEN";
        }
        output.setType(estateType, "WAZ");

        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlGaragenStellplaetze(), output);
        putEstateValue("VERWALTUNG", "MAX_PERSONEN", source.getAnzahlPersonen(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE", source.getEtage(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagenzahl(), output);
        // Unlike most other overloads, availability goes to the date fields VERFUEGBAR_ABDATE and
        // VERFUEGBAR_BISDATE, giving both a start and an end.
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", source.getFreiAb(), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_BISDATE", source.getFreiBis(), output);
        putEstateValue("PREISE", "KAUTION", source.getKaution(), output);
        putEstateValue("VERWALTUNG", "MAX_MIETDAUER", source.getMaximalmietdauer(), output);
        putEstateValue("VERWALTUNG", "MIN_MIETDAUER", source.getMidestmietdauer(), output);
        // The monthly rent group is optional; when present, its cold rent and extra costs are
        // written.
        if (source.getMonatsmiete() != null)
        {
            putEstateValue("PREISE", "KALTMIETE", source.getMonatsmiete().getKaltmiete(), output);
            putEstateValue("PREISE", "NEBENKOSTEN", source.getMonatsmiete().getNebenkosten(), output);
        }
        putEstateValue("PREISE", "STELLPLATZ_MIETE", source.getParkplatzmiete(), output);
        // A lump-sum rent always writes its amount, but MIETE_PRO only for MONAT, TAG or WOCHE;
        // any other unit leaves the amount without a unit. For example, 450 per WOCHE gives
        // PAUSCHALMIETE 450 and MIETE_PRO "WOCHE".
        if (source.getPauschalmiete() != null)
        {
            putEstateValue("PREISE", "PAUSCHALMIETE",
                    source.getPauschalmiete().getMietePauschal(), output);
            if (WazZeiteinheitenTyp.MONAT.equals(source.getPauschalmiete().getMietePro()))
            {
                putEstateValue("PREISE", "MIETE_PRO", "MONAT", output);
            }
            else if (WazZeiteinheitenTyp.TAG.equals(source.getPauschalmiete().getMietePro()))
            {
                putEstateValue("PREISE", "MIETE_PRO", "TAG", output);
            }
            else if (WazZeiteinheitenTyp.WOCHE.equals(source.getPauschalmiete().getMietePro()))
            {
                putEstateValue("PREISE", "MIETE_PRO", "WOCHE", output);
            }
        }
        putEstateValue("FLAECHEN", "WOHNFLAECHE", source.getWohnflaeche(), output);
        putEstateValue("FLAECHEN", "ANZ_ZIMMER", source.getZimmer(), output);
        // The lift flag, read through isAufzug, is stored in PERS_LIFT, as it is for flats.
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isAufzug(), output);
        putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", source.isBalkonTerrasse(), output);
        putEstateValue("AUSSTATTUNG", "BARRIEREFREI", source.isBarrierefrei(), output);
        if (Boolean.TRUE.equals(source.isGaesteWC()))
        {
            putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", output);
        }
        putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", source.isGartenBenutzung(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        if (Boolean.TRUE.equals(source.isRollstuhlgerecht()))
        {
            putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", output);
        }

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Geschlecht
        readGeschlecht(source.getGeschlecht(), output);

        // Haustiere
        readHaustiere(source.getHaustiere(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Mobilar
        readMoebliert(source.isMobilar(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Raucher Ok
        readRaucher(source.isRaucherOk(), output);

        // Stellplatz
        readStellplatz(source.getParkplatz(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(WGZimmer.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // No category or marketing element is read for a shared-flat room; the estate type and
        // marketing type are fixed to WG and MIETE.
        output.setType("WG", "MIETE");

        putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", source.getAnzahlBadezimmer(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE", source.getEtage(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagenzahl(), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", source.getFreiAb(), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_BISDATE", source.getFreiBis(), output);
        putEstateValue("FLAECHEN", "GESAMTFLAECHE", source.getGesamtflaeche(), output);
        // The shared conversion writes LAGE_BESCHR again from the base element's lage after this
        // overload returns.
        putEstateValue("FREITEXTE", "LAGE_BESCHR", source.getLage(), output);
        putEstateValue("FLAECHEN", "ANZ_ZIMMER", source.getZimmer(), output);
        // The room's own area is stored as WOHNFLAECHE, while the flat's overall area goes to
        // GESAMTFLAECHE.
        putEstateValue("FLAECHEN", "WOHNFLAECHE", source.getZimmerflaeche(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isAufzug(), output);
        putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", source.isBalkonTerrasse(), output);
        putEstateValue("AUSSTATTUNG", "BARRIEREFREI", source.isBarrierefrei(), output);
        if (Boolean.TRUE.equals(source.isGaesteWC()))
        {
            putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", output);
        }
        putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", source.isGartenBenutzung(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        if (source.getMietpreise() != null)
        {
            putEstateValue("PREISE", "HEIZKOSTEN", source.getMietpreise().getHeizkosten(), output);
            putEstateValue("PREISE", "KALTMIETE", source.getMietpreise().getKaltmiete(), output);
            putEstateValue("PREISE", "KAUTION", source.getMietpreise().getKaution(), output);
            // The minimum rental period sits inside the rent group here, so it is only written
            // when that group exists.
            putEstateValue("VERWALTUNG", "MIN_MIETDAUER", source.getMietpreise().getMindestmietdauer(), output);
            putEstateValue("PREISE", "NEBENKOSTEN", source.getMietpreise().getNebenkosten(), output);
            putEstateValue("PREISE", "WARMMIETE", source.getMietpreise().getWarmmiete(), output);
            putEstateValue("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", source.getMietpreise().isHeizkostenInWarmmieteEnthalten(), output);
        }

        // Bodenbelag
        readBodenBelag(source.getBodenbelag(), output);

        // Geschlecht
        readGeschlecht(source.getGeschlechtGesuchterBewohner(), output);

        // Haustiere
        readHaustiere(source.getHaustiere(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Mobilar
        readMoebliert(source.getMobilar(), output);

        // Rauchen
        readRaucher(source.getRauchen(), output);

        // TV Anschluss
        readTvAnschluss(source.getTVAnschluss(), output);

        // Bad
        ArrayList<String> badList = new ArrayList<String>();
        // Bathroom features are collected into one array. Bathtub, shower and washing-machine
        // connection each add one value when explicitly TRUE; for example, bathtub and shower TRUE
        // with the washing machine null gives ["WANNE", "DUSCHE"].
        if (Boolean.TRUE.equals(source.isBadewanne()))
        {
            badList.add("WANNE");
        }
        if (Boolean.TRUE.equals(source.isDusche()))
        {
            badList.add("DUSCHE");
        }
        if (Boolean.TRUE.equals(source.isWaschmaschine()))
        {
            badList.add("ANSCHLUSS_WASCHMASCHINE");
        }
        // An empty list writes nothing instead of an empty array.
        if (!badList.isEmpty())
        {
            putEstateValue("AUSSTATTUNG", "BAD", badList.toArray(new String[badList.size()]), output);
        }
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(WohnungKauf.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Flat categories: SONSTIGE, a missing and an unlisted category give WOHNUNG. The rent
        // overload uses the same table.
        WohnungKategorienTyp objektKategorie = source.getWohnungKategorie();
        String estateType;
        if (WohnungKategorienTyp.DACHGESCHOSS.equals(objektKategorie))
        {
            estateType = "DACHWOHNUNG";
        }
        else if (WohnungKategorienTyp.ERDGESCHOSS.equals(objektKategorie))
        {
            estateType = "ERDGESCHOSSWOHNUNG";
        }
        else if (WohnungKategorienTyp.ETAGENWOHNUNG.equals(objektKategorie))
        {
            estateType = "ETAGENWOHNUNG";
        }
        else if (WohnungKategorienTyp.HOCHPARTERRE.equals(objektKategorie))
        {
            estateType = "HOCHPARTERRE";
        }
        else if (WohnungKategorienTyp.LOFT.equals(objektKategorie))
        {
            estateType = "LOFTWOHNUNG";
        }
        else if (WohnungKategorienTyp.MAISONETTE.equals(objektKategorie))
        {
            estateType = "MAISONETTWOHNUNG";
        }
        else if (WohnungKategorienTyp.PENTHOUSE.equals(objektKategorie))
        {
            estateType = "PENTHOUSEWOHNUNG";
        }
        else if (WohnungKategorienTyp.SONSTIGE.equals(objektKategorie))
        {
            estateType = "WOHNUNG";
        }
        else if (WohnungKategorienTyp.SOUTERRAIN.equals(objektKategorie))
        {
            estateType = "SOUTERRAINWOHNUNG";
        }
        else if (WohnungKategorienTyp.TERRASSENWOHNUNG.equals(objektKategorie))
        {
            estateType = "TERRASSENWOHNUNG";
        }
        else
        {
            estateType = "WOHNUNG";
        }
        output.setType(estateType, "KAUF");

        putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", source.getAnzahlBadezimmer(), output);
        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlGaragenStellplaetze(), output);
        putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", source.getAnzahlSchlafzimmer(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE", source.getEtage(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagenzahl(), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        if (source.getKaufpreise() != null)
        {
            putEstateValue("PREISE", "KAUFPREIS", source.getKaufpreise().getKaufpreis(), output);
            putEstateValue("PREISE", "MIETEINNAHMEN_PRO_MONAT", source.getKaufpreise().getMieteinnahmenProMonat(), output);
            putEstateValue("PREISE", "STELLPLATZ_PREIS", source.getKaufpreise().getStellplatzKaufpreis(), output);
            putEstateValue("PREISE", "HAUSGELD", source.getKaufpreise().getWohngeld(), output);
        }
        putEstateValue("FLAECHEN", "NUTZFLAECHE", source.getNutzflaeche(), output);
        putEstateValue("FLAECHEN", "WOHNFLAECHE", source.getWohnflaeche(), output);
        putEstateValue("FLAECHEN", "ANZ_ZIMMER", source.getZimmer(), output);
        putEstateValue("VERWALTUNG", "ALS_FERIEN", source.isAlsFerienwohnungGeeignet(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isAufzug(), output);
        putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", source.isBalkonTerrasse(), output);
        putEstateValue("AUSSTATTUNG", "BARRIEREFREI", source.isBarrierefrei(), output);
        if (Boolean.TRUE.equals(source.isBetreutesWohnen()))
        {
            putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", output);
        }
        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", source.isDenkmalschutzobjekt(), output);
        if (Boolean.TRUE.equals(source.isEinbaukueche()))
        {
            putEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", output);
        }
        if (Boolean.TRUE.equals(source.isGaesteWC()))
        {
            putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", output);
        }
        putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", source.isGartenBenutzung(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        if (Boolean.TRUE.equals(source.isRollstuhlgerecht()))
        {
            putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", output);
        }
        putEstateValue("AUSSTATTUNG", "VERMIETET", source.isVermietet(), output);

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Stellplatzart
        readStellplatz(source.getParkplatz(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(WohnungMiete.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Uses the same category table as the flat purchase overload, with the fixed marketing
        // type MIETE.
        WohnungKategorienTyp objektKategorie = source.getWohnungKategorie();
        String estateType;
        if (WohnungKategorienTyp.DACHGESCHOSS.equals(objektKategorie))
        {
            estateType = "DACHWOHNUNG";
        }
        else if (WohnungKategorienTyp.ERDGESCHOSS.equals(objektKategorie))
        {
            estateType = "ERDGESCHOSSWOHNUNG";
        }
        else if (WohnungKategorienTyp.ETAGENWOHNUNG.equals(objektKategorie))
        {
            estateType = "ETAGENWOHNUNG";
        }
        else if (WohnungKategorienTyp.HOCHPARTERRE.equals(objektKategorie))
        {
            estateType = "HOCHPARTERRE";
        }
        else if (WohnungKategorienTyp.LOFT.equals(objektKategorie))
        {
            estateType = "LOFTWOHNUNG";
        }
        else if (WohnungKategorienTyp.MAISONETTE.equals(objektKategorie))
        {
            estateType = "MAISONETTWOHNUNG";
        }
        else if (WohnungKategorienTyp.PENTHOUSE.equals(objektKategorie))
        {
            estateType = "PENTHOUSEWOHNUNG";
        }
        else if (WohnungKategorienTyp.SONSTIGE.equals(objektKategorie))
        {
            estateType = "WOHNUNG";
        }
        else if (WohnungKategorienTyp.SOUTERRAIN.equals(objektKategorie))
        {
            estateType = "SOUTERRAINWOHNUNG";
        }
        else if (WohnungKategorienTyp.TERRASSENWOHNUNG.equals(objektKategorie))
        {
            estateType = "TERRASSENWOHNUNG";
        }
        else
        {
            estateType = "WOHNUNG";
        }
        output.setType(estateType, "MIETE");

        putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", source.getAnzahlBadezimmer(), output);
        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", source.getAnzahlGaragenStellplaetze(), output);
        putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", source.getAnzahlSchlafzimmer(), output);
        putEstateValue("ZUSTAND", "BAUJAHR", source.getBaujahr(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE", source.getEtage(), output);
        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", source.getEtagenzahl(), output);
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", source.getFreiAb(), output);
        putEstateValue("ZUSTAND", "SANIERUNG", source.getJahrLetzteModernisierung(), output);
        if (source.getMietpreise() != null)
        {
            putEstateValue("PREISE", "HEIZKOSTEN", source.getMietpreise().getHeizkosten(), output);
            putEstateValue("PREISE", "KALTMIETE", source.getMietpreise().getKaltmiete(), output);
            putEstateValue("PREISE", "KAUTION", source.getMietpreise().getKaution(), output);
            putEstateValue("PREISE", "NEBENKOSTEN", source.getMietpreise().getNebenkosten(), output);
            putEstateValue("PREISE", "STELLPLATZ_MIETE", source.getMietpreise().getStellplatzMiete(), output);
            putEstateValue("PREISE", "WARMMIETE", source.getMietpreise().getWarmmiete(), output);
            putEstateValue("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", source.getMietpreise().isHeizkostenInWarmmieteEnthalten(), output);
        }
        putEstateValue("FLAECHEN", "NUTZFLAECHE", source.getNutzflaeche(), output);
        putEstateValue("FLAECHEN", "WOHNFLAECHE", source.getWohnflaeche(), output);
        putEstateValue("FLAECHEN", "ANZ_ZIMMER", source.getZimmer(), output);
        putEstateValue("AUSSTATTUNG", "PERS_LIFT", source.isAufzug(), output);
        putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", source.isBalkonTerrasse(), output);
        putEstateValue("AUSSTATTUNG", "BARRIEREFREI", source.isBarrierefrei(), output);
        if (Boolean.TRUE.equals(source.isBetreutesWohnen()))
        {
            putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", output);
        }
        if (Boolean.TRUE.equals(source.isEinbaukueche()))
        {
            putEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", output);
        }
        // The subsidy flag is stored as WBS_SOZIALWOHNUNG and handed over unchanged.
        putEstateValue("VERWALTUNG", "WBS_SOZIALWOHNUNG", source.isFoerderung(), output);
        if (Boolean.TRUE.equals(source.isGaesteWC()))
        {
            putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", output);
        }
        putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", source.isGartenBenutzung(), output);
        putEstateValue("AUSSTATTUNG", "KELLER", source.isKeller(), output);
        if (Boolean.TRUE.equals(source.isRollstuhlgerecht()))
        {
            putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", output);
        }

        // Ausstattungsqualitaet
        readAustattungsQualitaet(source.getAusstattungsqualitaet(), output);

        // Befeuerungsart
        readBefeuerungsArt(source.getBefeuerungsArt(), output);

        // Energieausweis
        readEnergieAusweis(source.getEnergieausweis(), output);

        // Haustiere
        readHaustiere(source.getHaustiere(), output);

        // Heizungsart
        readHeizungsArt(source.getHeizungsart(), output);

        // Objektzustand
        readObjektZustand(source.getObjektzustand(), output);

        // Stellplatz
        readStellplatz(source.getParkplatz(), output);
    }

    /** Convert an XML <code>immobilie</code>-element to the output object. */
    protected void convertImmobilie(Zwangsversteigerung.Type source,
            EstateImpl output) throws OpenEstateException
    {
        // Foreclosure listings are refused outright; readAgency and readTransfer log this and skip
        // the estate.
        throw new OpenEstateException("'Zwangsversteigerung' is not supported at the moment!");
    }

    /**
     * Factory hook used by convertAnbieter; overriding it changes the agent type that is produced.
     */
    protected AgentImpl createEmptyAgent()
    {
        return new AgentImpl();
    }

    /**
     * Factory hook used by convertImmobilie; overriding it changes the estate type that is
     * produced.
     */
    protected EstateImpl createEmptyEstate()
    {
        return new EstateImpl();
    }

    /**
     * The mode must be one of the two constants, 0 for an agency or 1 for a transfer; any other
     * value throws IllegalArgumentException, which this method does not catch.
     */
    public SerializableXmlElement read(ImmobilienTransferTyp input, int convertMode)
    {
        switch (convertMode)
        {
            case CONVERT_TO_AGENCY:
                return readAgency(input);
            case CONVERT_TO_TRANSFER:
                return readTransfer(input);
            default:
                throw new IllegalArgumentException("invalid convert-mode: " + convertMode);
        }
    }

    public AgencyImpl readAgency(ImmobilienTransferTyp input)
    {
        // The error map inherited from the converter is cleared first, so entries from an earlier
        // read do not carry into this one.
        getErrorMap().clear();

        // check for important data
        if (input.getAnbieter() == null)
        {
            // A missing anbieter fails the whole read; unlike problems with a single estate, this
            // exception is not caught.
            throw new IllegalArgumentException("anbieter is missing!");
        }

        // parse output object
        AgencyImpl output = new AgencyImpl();
        AgentImpl agent = convertAnbieter(input.getAnbieter());
        // The agent always gets the same fixed id, because the document describes exactly one
        // provider.
        agent.setId("Agent.1");
        output.setAgent(agent);

        // parse every immobile and add them to the output object
        Map<String, AgentContactImpl> agencyContactMap
                = new HashMap<String, AgentContactImpl>();
        // Each list entry is a JAXBElement; its value is checked by type, since the list holds the
        // various immobilie kinds side by side.
        for (JAXBElement<?> currentImmobile : input.getAnbieter().getImmobilien())
        {
            if ((currentImmobile.getValue() instanceof ImmobilieBaseTyp))
            {
                // The try covers one estate only: any exception ends that estate, is logged, and
                // the loop continues with the next entry.
                try
                {
                    ImmobilieBaseTyp immobile = (ImmobilieBaseTyp) currentImmobile.getValue();
                    EstateImpl estate = convertImmobilie(immobile, agencyContactMap);
                    if (estate != null)
                    {
                        // Every converted estate gets the provider's scout id under the same key
                        // convertAnbieter used for the agent.
                        estate.getCustomValues().putCustomValue("is24.agent.id",
                                input.getAnbieter().getScoutKundenID(),
                                5);
                        // Estates are keyed by their id, which is the anbieterObjektID set in
                        // convertImmobilie.
                        output.getEstates().put(estate.getId(), estate);
                    }
                }
                catch (Exception ex)
                {
                    LOGGER.warn("could not read agency-estate!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
            else
            {
                // Entries whose value is not an immobilie object are logged with their element
                // name and declared type and then skipped.
                LOGGER.warn("unsupported xml-item!");
                LOGGER.warn("> " + currentImmobile.getName().toString());
                LOGGER.warn("> " + currentImmobile.getDeclaredType().toString());
            }
        }

        // add agency contacts
        for (Map.Entry<String, AgentContactImpl> currentMapEntry : agencyContactMap.entrySet())
        {
            // Contacts are added only after the loop, so they cover every estate, including one
            // that failed after its contact had been registered.
            output.getContacts().put(currentMapEntry.getKey(),
                    currentMapEntry.getValue());
        }

        return output;
    }

    /** Create output estate value from XML <code>ausstattungsqualitaet</code>-element. */
    protected void readAustattungsQualitaet(
            AusstattungsqualitaetsTyp input, EstateImpl output)
    {
        // Null means the element was absent, and nothing is written. Like most helpers below, an
        // enum value not listed also writes nothing instead of failing.
        if (input == null)
        {
            return;
        }
        String value;
        if (AusstattungsqualitaetsTyp.EINFACH.equals(input))
        {
            value = "EINFACH";
        }
        else if (AusstattungsqualitaetsTyp.GEHOBEN.equals(input))
        {
            value = "GEHOBEN";
        }
        else if (AusstattungsqualitaetsTyp.LUXUS.equals(input))
        {
            value = "LUXUS";
        }
        else if (AusstattungsqualitaetsTyp.NORMAL.equals(input))
        {
            value = "NORMAL";
        }
        else
        {
            // unsupported type
            return;
        }

        putEstateValue("AUSSTATTUNG", "AUSSTATTUNG_ART", value, output);
    }

    /** Create output estate value from XML <code>bauphase</code>-element. */
    protected void readBauphase(BauphaseTyp input, EstateImpl output)
    {
        // A finished house becomes ABGESCHLOSSEN, a house under construction IM_BAU, and one in
        // planning IN_PLANUNG.
        if (input == null)
        {
            return;
        }
        String value;
        if (BauphaseTyp.HAUS_FERTIG_GESTELLT.equals(input))
        {
            value = "ABGESCHLOSSEN";
        }
        else if (BauphaseTyp.HAUS_IM_BAU.equals(input))
        {
            value = "IM_BAU";
        }
        else if (BauphaseTyp.HAUS_IN_PLANUNG.equals(input))
        {
            value = "IN_PLANUNG";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("ZUSTAND", "BAUPHASE", value, output);
    }

    /** Create output estate value from XML <code>nutzung</code>-element. */
    protected void readBebaubarMit(
            GrundstueckGewerbeEmpfohleneNutzung input, EstateImpl output)
    {
        // Every recommended use present in the element produces its own putEstateValue call on the
        // same BEBAUBAR_MIT field, in the fixed order below, so one plot can pass several uses.
        // For example, ackerland and wald present give a call with ACKER, then one with WALD.
        if (input == null)
        {
            return;
        }
        if (input.getAckerland() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "ACKER", output);
        }
        if (input.getBauerwartungsland() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "BAUERWARTUNG", output);
        }
        if (input.getBootsstaende() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "BOOTSSTAENDE", output);
        }
        if (input.getBuero() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "BUERO", output);
        }
        if (input.getCamping() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "CAMPING", output);
        }
        if (input.getDoppelhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "DOPPELHAUS", output);
        }
        if (input.getEinfamilienhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "EFH", output);
        }
        if (input.getEinzelhandelGross() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "EINZELHANDEL_GROSS", output);
        }
        if (input.getEinzelhandelKlein() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "EINZELHANDEL_KLEIN", output);
        }
        if (input.getGaragen() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GARAGE", output);
        }
        if (input.getGarten() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GARTEN", output);
        }
        if (input.getGastronomie() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GASTRONOMIE", output);
        }
        if (input.getGewerbe() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GEWERBE", output);
        }
        if (input.getHotel() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "HOTEL", output);
        }
        if (input.getIndustrie() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "INDUSTRIE", output);
        }
        if (input.getKeineBebauung() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "KEINE_BEBAUUNG", output);
        }
        if (input.getKleingewerbe() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "KLEINGEWERBE", output);
        }
        if (input.getLager() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "LAGER", output);
        }
        if (input.getMehrfamilienhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "MFH", output);
        }
        if (input.getObstpflanzung() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "OBSTPFLANZUNG", output);
        }
        if (input.getParkhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "PARKHAUS", output);
        }
        if (input.getProduktion() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "PRODUKTION", output);
        }
        if (input.getReihenhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "REIHENHAUS", output);
        }
        if (input.getStellplaetze() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "STELLPLAETZE", output);
        }
        if (input.getVilla() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "VILLA", output);
        }
        if (input.getWald() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "WALD", output);
        }
    }

    /** Create output estate value from XML <code>nutzung</code>-element. */
    protected void readBebaubarMit(GrundstueckWohnenEmpfohleneNutzung input,
            EstateImpl output)
    {
        // Uses the same table as the commercial overload, applied to the residential plot's
        // element type.
        if (input == null)
        {
            return;
        }
        if (input.getAckerland() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "ACKER", output);
        }
        if (input.getBauerwartungsland() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "BAUERWARTUNG", output);
        }
        if (input.getBootsstaende() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "BOOTSSTAENDE", output);
        }
        if (input.getBuero() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "BUERO", output);
        }
        if (input.getCamping() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "CAMPING", output);
        }
        if (input.getDoppelhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "DOPPELHAUS", output);
        }
        if (input.getEinfamilienhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "EFH", output);
        }
        if (input.getEinzelhandelGross() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "EINZELHANDEL_GROSS", output);
        }
        if (input.getEinzelhandelKlein() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "EINZELHANDEL_KLEIN", output);
        }
        if (input.getGaragen() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GARAGE", output);
        }
        if (input.getGarten() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GARTEN", output);
        }
        if (input.getGastronomie() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GASTRONOMIE", output);
        }
        if (input.getGewerbe() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "GEWERBE", output);
        }
        if (input.getHotel() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "HOTEL", output);
        }
        if (input.getIndustrie() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "INDUSTRIE", output);
        }
        if (input.getKeineBebauung() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "KEINE_BEBAUUNG", output);
        }
        if (input.getKleingewerbe() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "KLEINGEWERBE", output);
        }
        if (input.getLager() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "LAGER", output);
        }
        if (input.getMehrfamilienhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "MFH", output);
        }
        if (input.getObstpflanzung() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "OBSTPFLANZUNG", output);
        }
        if (input.getParkhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "PARKHAUS", output);
        }
        if (input.getProduktion() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "PRODUKTION", output);
        }
        if (input.getReihenhaus() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "REIHENHAUS", output);
        }
        if (input.getStellplaetze() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "STELLPLAETZE", output);
        }
        if (input.getVilla() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "VILLA", output);
        }
        if (input.getWald() != null)
        {
            putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", "WALD", output);
        }
    }

    /** Create output estate value from XML <code>bebaubarNach</code>-element. */
    protected void readBebaubarNach(BebaubarNachTyp input, EstateImpl output)
    {
        // BAUGB_30 becomes BEBAUUNGSPLAN, BAUGB_34 becomes NACHBARBEBAUUNG, and BAUGB_35 becomes
        // AUSSENGEBIET.
        if (input == null)
        {
            return;
        }
        String value;
        if (BebaubarNachTyp.BAUGB_30.equals(input))
        {
            value = "BEBAUUNGSPLAN";
        }
        else if (BebaubarNachTyp.BAUGB_34.equals(input))
        {
            value = "NACHBARBEBAUUNG";
        }
        else if (BebaubarNachTyp.BAUGB_35.equals(input))
        {
            value = "AUSSENGEBIET";
        }
        else
        {
            // invalid type
            return;
        }

        putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", value, output);
    }

    /** Create output estate value from XML <code>befeuerungsart</code>-element. */
    protected void readBefeuerungsArt(BefeuerungsArtTyp input, EstateImpl output)
    {
        // Each fuel element present adds its own call on BEFEUERUNG, in the order below; strom is
        // stored as ELEKTRO and pelletheizung as PELLETS.
        if (input == null)
        {
            return;
        }
        if (input.getErdwaerme() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ERDWAERME", output);
        }
        if (input.getFernwaerme() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "FERNWAERME", output);
        }
        if (input.getGas() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "GAS", output);
        }
        if (input.getKohle() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "KOHLE", output);
        }
        if (input.getOel() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "OEL", output);
        }
        if (input.getPelletheizung() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "PELLETS", output);
        }
        if (input.getSolarheizung() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "SOLAR", output);
        }
        if (input.getStrom() != null)
        {
            putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ELEKTRO", output);
        }
    }

    /** Create output estate value from XML <code>bodenbelag</code>-element. */
    protected void readBodenBelag(BodenbelagTyp input, EstateImpl output)
    {
        // Both carpet and chair-proof carpet tiles become TEPPICH, while antistatic carpet keeps
        // its own value, TEPPICH_ANTISTAT.
        if (input == null)
        {
            return;
        }
        String value;
        if (BodenbelagTyp.BETON.equals(input))
        {
            value = "BETON";
        }
        else if (BodenbelagTyp.DIELEN.equals(input))
        {
            value = "DIELEN";
        }
        else if (BodenbelagTyp.EPOXIDHARZ.equals(input))
        {
            value = "EPOXIDHARZ";
        }
        else if (BodenbelagTyp.FLIESEN.equals(input))
        {
            value = "FLIESEN";
        }
        else if (BodenbelagTyp.LAMINAT.equals(input))
        {
            value = "LAMINAT";
        }
        else if (BodenbelagTyp.NACH_WUNSCH.equals(input))
        {
            value = "NACH_WUNSCH";
        }
        else if (BodenbelagTyp.PARKETT.equals(input))
        {
            value = "PARKETT";
        }
        else if (BodenbelagTyp.PVC.equals(input))
        {
            value = "PVC";
        }
        else if (BodenbelagTyp.STEIN.equals(input))
        {
            value = "STEIN";
        }
        else if (BodenbelagTyp.TEPPICHBODEN.equals(input))
        {
            value = "TEPPICH";
        }
        else if (BodenbelagTyp.TEPPICHBODEN_ANTISTATISCH.equals(input))
        {
            value = "TEPPICH_ANTISTAT";
        }
        else if (BodenbelagTyp.TEPPICHFLIESEN_STUHLROLLENFEST.equals(input))
        {
            value = "TEPPICH";
        }
        else
        {
            // invalid type
            return;
        }

        putEstateValue("AUSSTATTUNG", "BODENBELAG", value, output);
    }

    /** Create output estate value from XML <code>bodenbelag</code>-element. */
    protected void readBodenBelag(BodenbelagWohnenTyp input, EstateImpl output)
    {
        // The residential floor covering enum has fewer values and is mapped onto the same
        // BODENBELAG field.
        if (input == null)
        {
            return;
        }
        String value;
        if (BodenbelagWohnenTyp.DIELEN.equals(input))
        {
            value = "DIELEN";
        }
        else if (BodenbelagWohnenTyp.FLIESEN.equals(input))
        {
            value = "FLIESEN";
        }
        else if (BodenbelagWohnenTyp.LAMINAT.equals(input))
        {
            value = "LAMINAT";
        }
        else if (BodenbelagWohnenTyp.PARKETT.equals(input))
        {
            value = "PARKETT";
        }
        else if (BodenbelagWohnenTyp.PVC.equals(input))
        {
            value = "PVC";
        }
        else if (BodenbelagWohnenTyp.TEPPICHBODEN.equals(input))
        {
            value = "TEPPICH";
        }
        else
        {
            // invalid type
            return;
        }

        putEstateValue("AUSSTATTUNG", "BODENBELAG", value, output);
    }

    /** Create output estate value from XML <code>datenVerkabelung</code>-element. */
    protected void readDatenVerkabelung(DatenVerkabelungsTyp input, EstateImpl output)
    {
        // Both JA and TRUE count as yes; any other value, including a no, writes nothing.
        if (input == null)
        {
            return;
        }
        if (DatenVerkabelungsTyp.JA.equals(input)
                || DatenVerkabelungsTyp.TRUE.equals(input))
        {
            putEstateValue("AUSSTATTUNG", "TECHNIK", "DV_VERKABELUNG", output);
        }
    }

    /** Create output estate value from XML <code>energieausweis</code>-element. */
    protected void readEnergieAusweis(EnergieausweisTyp input, EstateImpl output)
    {
        // An absent certificate writes nothing at all, not even VORHANDEN.
        if (input == null)
        {
            return;
        }
        // This flag becomes true only when a value exists and the certificate type is one of the
        // two known kinds.
        boolean empView = false;
        // A demand certificate writes ART "BEDARF" and stores the value in BEDARF_GESAMT.
        if (input.getEnergieverbrauchskennwert() != null
                && EnergieausweistypTyp.ENDENERGIEBEDARF.equals(input.getEnergieausweistyp()))
        {
            empView = true;
            putEstateValue("ENERGIEPASS", "ART",
                    "BEDARF", output);
            putEstateValue("ENERGIEPASS", "BEDARF_GESAMT",
                    input.getEnergieverbrauchskennwert(), output);
        }
        else if (input.getEnergieverbrauchskennwert() != null
                && EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT.equals(input.getEnergieausweistyp()))
        {
            // A consumption certificate writes ART "VERBRAUCH", its value in VERBRAUCH_GESAMT, and
            // whether warm water is included.
            empView = true;
            putEstateValue("ENERGIEPASS", "ART",
                    "VERBRAUCH", output);
            putEstateValue("ENERGIEPASS", "VERBRAUCH_GESAMT",
                    input.getEnergieverbrauchskennwert(), output);
            putEstateValue("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER",
                    input.isWarmwasserEnthalten(), output);
        }
        // VORHANDEN is written whenever a certificate element exists, and is FALSE when the value
        // or type is missing or unknown. For example, type ENERGIEVERBRAUCHSKENNWERT without a
        // value writes only VORHANDEN=false.
        putEstateValue("ENERGIEPASS", "VORHANDEN", Boolean.valueOf(empView), output);
        // The class is computed from the value and the estate's country, which convertImmobilie
        // already set from the address before dispatching here.
        if (empView && (output.getAdress() != null))
        {
            String energyClass = OpenEstateUtils.getEnergyCertificateClass(
                    input.getEnergieverbrauchskennwert(),
                    output.getAdress().getCountry());
            putEstateValue("ENERGIEPASS", "KLASSE", energyClass, output);
        }
    }

    /** Create output estate value from XML <code>erschliessungszustand</code>-element. */
    protected void readErschliessungZustand(ErschliessungszustandTyp input,
            EstateImpl output)
    {
        // ERSCHLOSSEN becomes VOLLERSCHLOSSEN; partially and not developed keep their names.
        if (input == null)
        {
            return;
        }
        String value;
        if (ErschliessungszustandTyp.ERSCHLOSSEN.equals(input))
        {
            value = "VOLLERSCHLOSSEN";
        }
        else if (ErschliessungszustandTyp.TEILERSCHLOSSEN.equals(input))
        {
            value = "TEILERSCHLOSSEN";
        }
        else if (ErschliessungszustandTyp.UNERSCHLOSSEN.equals(input))
        {
            value = "UNERSCHLOSSEN";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("ZUSTAND", "ERSCHLIESSUNG", value, output);
    }

    /** Create output estate value from XML <code>geschlecht</code>-element. */
    protected void readGeschlecht(GeschlechtTyp input, EstateImpl output)
    {
        // No restriction becomes EGAL, women only becomes FRAU, and men only becomes MANN.
        if (input == null)
        {
            return;
        }
        String value;
        if (GeschlechtTyp.KEINE_EINSCHRAENKUNG.equals(input))
        {
            value = "EGAL";
        }
        else if (GeschlechtTyp.NUR_FRAUEN.equals(input))
        {
            value = "FRAU";
        }
        else if (GeschlechtTyp.NUR_MAENNER.equals(input))
        {
            value = "MANN";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("VERWALTUNG", "GESCHLECHT", value, output);
    }

    /** Create output estate value from XML <code>geschlecht</code>-element. */
    protected void readGeschlecht(WGZimmerGeschlechtTyp input, EstateImpl output)
    {
        // The shared-flat gender enum maps onto the same three values: either gender becomes EGAL.
        if (input == null)
        {
            return;
        }
        String value;
        if (WGZimmerGeschlechtTyp.MAENNLICH_ODER_WEIBLICH.equals(input))
        {
            value = "EGAL";
        }
        else if (WGZimmerGeschlechtTyp.WEIBLICH.equals(input))
        {
            value = "FRAU";
        }
        else if (WGZimmerGeschlechtTyp.MAENNLICH.equals(input))
        {
            value = "MANN";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("VERWALTUNG", "GESCHLECHT", value, output);
    }

    /** Create output estate value from XML <code>haustiere</code>-element. */
    protected void readHaustiere(GenehmigungTyp input, EstateImpl output)
    {
        // Pets allowed becomes JA, by agreement becomes VEREINBARUNG, and forbidden becomes NEIN.
        if (input == null)
        {
            return;
        }
        String value;
        if (GenehmigungTyp.ERLAUBT.equals(input))
        {
            value = "JA";
        }
        else if (GenehmigungTyp.NACH_VEREINBARUNG.equals(input))
        {
            value = "VEREINBARUNG";
        }
        else if (GenehmigungTyp.VERBOTEN.equals(input))
        {
            value = "NEIN";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("VERWALTUNG", "HAUSTIERE", value, output);
    }

    /** Create output estate value from XML <code>heizungsart</code>-element. */
    protected void readHeizungsArt(HeizungsartTyp input, EstateImpl output)
    {
        // Floor, stove and central heating become ETAGE, OFEN and ZENTRAL.
        if (input == null)
        {
            return;
        }
        String value;
        if (HeizungsartTyp.ETAGENHEIZUNG.equals(input))
        {
            value = "ETAGE";
        }
        else if (HeizungsartTyp.OFENHEIZUNG.equals(input))
        {
            value = "OFEN";
        }
        else if (HeizungsartTyp.ZENTRALHEIZUNG.equals(input))
        {
            value = "ZENTRAL";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("AUSSTATTUNG", "HEIZUNGSART", value, output);
    }

    /** Create output estate value from XML <code>klimaanlage</code>-element. */
    protected void readKlimaanlage(JaNeinVereinbarungTyp input, EstateImpl output)
    {
        // JA and NEIN become Boolean values; any other value writes nothing.
        if (input == null)
        {
            return;
        }
        Boolean value;
        if (JaNeinVereinbarungTyp.JA.equals(input))
        {
            value = Boolean.TRUE;
        }
        else if (JaNeinVereinbarungTyp.NEIN.equals(input))
        {
            value = Boolean.FALSE;
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("AUSSTATTUNG", "KLIMATISIERT", value, output);
    }

    /** Create output estate value from XML <code>kranbahn</code>-element. */
    protected void readKranbahn(HebeanlageTyp input, EstateImpl output)
    {
        // The mere presence of the element sets KRAN to TRUE; the load capacity is passed on even
        // when it is missing.
        if (input == null)
        {
            return;
        }
        putEstateValue("AUSSTATTUNG", "KRAN", Boolean.TRUE, output);
        putEstateValue("AUSSTATTUNG", "KRAN_GEWICHT",
                input.getTragkraft(), output);
    }

    /** Create output estate value from XML <code>lageart</code>-element. */
    protected void readLageArt(LageartTyp input, EstateImpl output)
    {
        // Only the three listed location kinds are stored, under LAGE_GEWERBE.
        if (input == null)
        {
            return;
        }
        String value;
        if (LageartTyp.A_LAGE.equals(input))
        {
            value = "A_LAGE";
        }
        else if (LageartTyp.B_LAGE.equals(input))
        {
            value = "B_LAGE";
        }
        else if (LageartTyp.EINKAUFSZENTRUM.equals(input))
        {
            value = "EINKAUFSZENTRUM";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("UMFELD", "LAGE_GEWERBE", value, output);
    }

    /** Create output estate value from XML <code>lastenaufzug</code>-element. */
    protected void readLastenaufzug(HebeanlageTyp input, EstateImpl output)
    {
        // The mere presence of the element sets LAST_LIFT to TRUE, and its load capacity is passed
        // as given.
        if (input == null)
        {
            return;
        }
        putEstateValue("AUSSTATTUNG", "LAST_LIFT", Boolean.TRUE, output);
        putEstateValue("AUSSTATTUNG", "LAST_LIFT_GEWICHT",
                input.getTragkraft(), output);
    }

    /** Create output estate value from XML <code>moebliert</code>-element. */
    protected void readMoebliert(Boolean input, EstateImpl output)
    {
        // TRUE becomes "JA" and FALSE becomes "NEIN" in MOEBLIERT.
        if (input == null)
        {
            return;
        }
        String value;
        if (Boolean.TRUE.equals(input))
        {
            value = "JA";
        }
        else if (Boolean.FALSE.equals(input))
        {
            value = "NEIN";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("AUSSTATTUNG", "MOEBLIERT", value, output);
    }

    /** Create output estate value from XML <code>moebliert</code>-element. */
    protected void readMoebliert(MobilarTyp input, EstateImpl output)
    {
        // JA and NEIN map to the same strings as the Boolean overload; any other enum value writes
        // nothing.
        if (input == null)
        {
            return;
        }
        String value;
        if (MobilarTyp.JA.equals(input))
        {
            value = "JA";
        }
        else if (MobilarTyp.NEIN.equals(input))
        {
            value = "NEIN";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("AUSSTATTUNG", "MOEBLIERT", value, output);
    }

    /** Create output estate value from XML <code>zulieferung</code>-element. */
    protected void readObjektZulieferung(ZulieferungTyp input, EstateImpl output)
    {
        // Each of the seven delivery kinds maps to its own ZULIEFERUNG value.
        if (input == null)
        {
            return;
        }
        String value;
        if (ZulieferungTyp.DIREKTER_ZUGANG.equals(input))
        {
            value = "DIREKT";
        }
        else if (ZulieferungTyp.GANZTAEGIG.equals(input))
        {
            value = "GANZTAEGIG";
        }
        else if (ZulieferungTyp.KEINE_DIREKTE_ANFAHRT.equals(input))
        {
            value = "NICHT_DIREKT";
        }
        else if (ZulieferungTyp.PKW_ZUFAHRT.equals(input))
        {
            value = "PKW_ZUFAHRT";
        }
        else if (ZulieferungTyp.VON_HINTEN.equals(input))
        {
            value = "VON_HINTEN";
        }
        else if (ZulieferungTyp.VON_VORN.equals(input))
        {
            value = "VON_VORN";
        }
        else if (ZulieferungTyp.VORMITTAGS.equals(input))
        {
            value = "VORMITTAGS";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("UMFELD", "ZULIEFERUNG", value, output);
    }

    /** Create output estate value from XML <code>objektzustand</code>-element. */
    protected void readObjektZustand(ObjektZustandTyp input, EstateImpl output)
    {
        // RENOVIERUNGSBEDUERFTIG becomes RENOVIERT_TEIL, UNRENOVIERT becomes
        // RENOVIERUNGSBEDARF_VOLL, and SANIERT becomes SANIERT_VOLL; the others keep matching
        // names.
        if (input == null)
        {
            return;
        }
        String value;
        if (ObjektZustandTyp.ABBRUCHREIF.equals(input))
        {
            value = "ABRISSOBJEKT";
        }
        else if (ObjektZustandTyp.ERSTBEZUG.equals(input))
        {
            value = "ERSTBEZUG";
        }
        else if (ObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG.equals(input))
        {
            value = "ERSTBEZUG_NACH_SANIERUNG";
        }
        else if (ObjektZustandTyp.GEPFLEGT.equals(input))
        {
            value = "GEPFLEGT";
        }
        else if (ObjektZustandTyp.MODERNISIERT.equals(input))
        {
            value = "MODERNISIERT";
        }
        else if (ObjektZustandTyp.NACH_VEREINBARUNG.equals(input))
        {
            value = "NACH_VEREINBARUNG";
        }
        else if (ObjektZustandTyp.NEUWERTIG.equals(input))
        {
            value = "NEUWERTIG";
        }
        else if (ObjektZustandTyp.RENOVIERUNGSBEDUERFTIG.equals(input))
        {
            value = "RENOVIERT_TEIL";
        }
        else if (ObjektZustandTyp.SANIERT.equals(input))
        {
            value = "SANIERT_VOLL";
        }
        else if (ObjektZustandTyp.UNRENOVIERT.equals(input))
        {
            value = "RENOVIERUNGSBEDARF_VOLL";
        }
        else if (ObjektZustandTyp.VOLLSTAENDIG_REONVIERT.equals(input))
        {
            value = "RENOVIERT_VOLL";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("ZUSTAND", "ZUSTAND", value, output);
    }

    /** Create output estate value from XML <code>objektzustand</code>-element. */
    protected void readObjektZustand(WazObjektZustandTyp input, EstateImpl output)
    {
        // Maps the temporary-housing condition enum onto exactly the same ZUSTAND values as the
        // general overload.
        if (input == null)
        {
            return;
        }
        String value;
        if (WazObjektZustandTyp.ABBRUCHREIF.equals(input))
        {
            value = "ABRISSOBJEKT";
        }
        else if (WazObjektZustandTyp.ERSTBEZUG.equals(input))
        {
            value = "ERSTBEZUG";
        }
        else if (WazObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG.equals(input))
        {
            value = "ERSTBEZUG_NACH_SANIERUNG";
        }
        else if (WazObjektZustandTyp.GEPFLEGT.equals(input))
        {
            value = "GEPFLEGT";
        }
        else if (WazObjektZustandTyp.MODERNISIERT.equals(input))
        {
            value = "MODERNISIERT";
        }
        else if (WazObjektZustandTyp.NACH_VEREINBARUNG.equals(input))
        {
            value = "NACH_VEREINBARUNG";
        }
        else if (WazObjektZustandTyp.NEUWERTIG.equals(input))
        {
            value = "NEUWERTIG";
        }
        else if (WazObjektZustandTyp.RENOVIERUNGSBEDUERFTIG.equals(input))
        {
            value = "RENOVIERT_TEIL";
        }
        else if (WazObjektZustandTyp.SANIERT.equals(input))
        {
            value = "SANIERT_VOLL";
        }
        else if (WazObjektZustandTyp.UNRENOVIERT.equals(input))
        {
            value = "RENOVIERUNGSBEDARF_VOLL";
        }
        else if (WazObjektZustandTyp.VOLLSTAENDIG_RENOVIERT.equals(input))
        {
            value = "RENOVIERT_VOLL";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("ZUSTAND", "ZUSTAND", value, output);
    }

    /** Create output estate value from XML <code>raucherOk</code>-element. */
    protected void readRaucher(Boolean input, EstateImpl output)
    {
        // The flag says whether smoking is allowed, so it is inverted for NICHTRAUCHER: TRUE gives
        // "NEIN" and FALSE gives "JA".
        if (input == null)
        {
            return;
        }
        String value;
        if (Boolean.TRUE.equals(input))
        {
            value = "NEIN";
        }
        else if (Boolean.FALSE.equals(input))
        {
            value = "JA";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("VERWALTUNG", "NICHTRAUCHER", value, output);
    }

    /** Create output estate value from XML <code>rauchen</code>-element. */
    protected void readRaucher(RauchenTyp input, EstateImpl output)
    {
        // ERLAUBT gives NICHTRAUCHER "NEIN" and UNERWUENSCHT gives "JA"; any other value writes
        // nothing.
        if (input == null)
        {
            return;
        }
        String value;
        if (RauchenTyp.ERLAUBT.equals(input))
        {
            value = "NEIN";
        }
        else if (RauchenTyp.UNERWUENSCHT.equals(input))
        {
            value = "JA";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("VERWALTUNG", "NICHTRAUCHER", value, output);
    }

    /** Create output estate value from XML <code>stellplatz</code>-element. */
    protected void readStellplatz(StellplatzKategorieTyp input, EstateImpl output)
    {
        // The TRUE constant stands for a parking space without a stated kind and becomes
        // STELLPLATZ.
        if (input == null)
        {
            return;
        }
        String value;
        if (StellplatzKategorieTyp.AUSSEN_STELLPLATZ.equals(input))
        {
            value = "AUSSEN";
        }
        else if (StellplatzKategorieTyp.CARPORT.equals(input))
        {
            value = "CARPORT";
        }
        else if (StellplatzKategorieTyp.DUPLEX.equals(input))
        {
            value = "DUPLEX";
        }
        else if (StellplatzKategorieTyp.GARAGE.equals(input))
        {
            value = "GARAGE";
        }
        else if (StellplatzKategorieTyp.PARKHAUS.equals(input))
        {
            value = "PARKHAUS";
        }
        else if (StellplatzKategorieTyp.TIEFGARAGE.equals(input))
        {
            value = "TIEFGARAGE";
        }
        else if (StellplatzKategorieTyp.TRUE.equals(input))
        {
            value = "STELLPLATZ";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("FLAECHEN", "STELLPLATZART", value, output);
    }

    public TransferImpl readTransfer(ImmobilienTransferTyp input)
    {
        // Cleared for the same reason as in readAgency: errors from an earlier read must not carry
        // over.
        getErrorMap().clear();

        // check for important data
        if (input.getAnbieter() == null)
        {
            throw new IllegalArgumentException("anbieter is missing!");
        }

        // create new output object
        TransferImpl output = new TransferImpl();
        // Name and version of the creating software are copied unchanged into the transfer.
        output.setSenderSoftwareName(input.getErstellerSoftware());
        output.setSenderSoftwareVersion(input.getErstellerSoftwareVersion());

        // parse output object
        TransferAgencyImpl agency = new TransferAgencyImpl();
        // Set to false; the only removals this transfer requests are the ids collected below from
        // LOESCHEN entries.
        agency.setRemoveUnmodifiedEstates(false);
        agency.setAgent(convertAnbieter(input.getAnbieter()));
        // Same fixed agent id as in readAgency.
        agency.getAgent().setId("Agent.1");

        // parse every immobile and add them to the output object
        Map<String, AgentContactImpl> agencyContactMap
                = new HashMap<String, AgentContactImpl>();
        for (JAXBElement<?> currentImmobile : input.getAnbieter().getImmobilien())
        {
            if ((currentImmobile.getValue() instanceof ImmobilieBaseTyp))
            {
                ImmobilieBaseTyp immobile = (ImmobilieBaseTyp) currentImmobile.getValue();
                // A LOESCHEN entry is not converted at all; only its provider object id is kept,
                // trimmed.
                if (AktionsTyp.LOESCHEN.equals(immobile.getImportmodus()))
                {
                    // estate should be removed
                    String removeId = StringUtils.trimToNull(immobile.getAnbieterObjektID());
                    // A missing or blank id turns into null through trimToNull and is only logged.
                    if (removeId == null)
                    {
                        LOGGER.warn("Can't read estate-id for deletion!");
                    }
                    else if (agency.getEstateIdsToRemove().contains(removeId))
                    {
                        // A repeated id is logged and kept once; " A1 " and "A1" both trim to "A1"
                        // and give a single entry.
                        LOGGER.warn("Estate-id for deletion is defined more then once!");
                    }
                    else
                    {
                        agency.getEstateIdsToRemove().add(removeId);
                    }
                }
                else
                {
                    // with the following coding an estate will be added to
                    // the save-list, even if importmodus is not defined ...
                    try
                    {
                        // Every other import mode, including a missing one, leads to conversion
                        // and saving.
                        EstateImpl estate = convertImmobilie(immobile, agencyContactMap);
                        if (estate != null)
                        {
                            estate.getCustomValues().putCustomValue("is24.agent.id",
                                    input.getAnbieter().getScoutKundenID(),
                                    5);
                            // Converted estates are appended to the save list in document order.
                            agency.getEstatesToSave().add(estate);
                        }
                    }
                    catch (Exception ex)
                    {
                        LOGGER.warn("could not read transfer-estate!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            }
            else
            {
                LOGGER.warn("unsupported xml-item!");
                LOGGER.warn("> " + currentImmobile.getName().toString());
                LOGGER.warn("> " + currentImmobile.getDeclaredType().toString());
            }
        }

        // add agency contacts
        for (Map.Entry<String, AgentContactImpl> currentMapEntry : agencyContactMap.entrySet())
        {
            // Contacts are copied after the loop, exactly as in readAgency.
            agency.getContacts().put(currentMapEntry.getKey(),
                    currentMapEntry.getValue());
        }
        // The transfer always holds exactly one agency.
        output.getAgencies().add(agency);

        return output;
    }

    /** Create output estate value from XML <code>tvAnschluss</code>-element. */
    protected void readTvAnschluss(TVAnschlussTyp input, EstateImpl output)
    {
        // Cable, cable plus satellite, and satellite each map to their own TECHNIK value; any
        // other value writes nothing.
        if (input == null)
        {
            return;
        }
        String value;
        if (TVAnschlussTyp.KABEL.equals(input))
        {
            value = "KABEL_TV";
        }
        else if (TVAnschlussTyp.KABEL_UND_SATELLIT.equals(input))
        {
            value = "KABEL_SAT_TV";
        }
        else if (TVAnschlussTyp.SATELLIT.equals(input))
        {
            value = "SAT_TV";
        }
        else
        {
            // invalid type
            return;
        }
        putEstateValue("AUSSTATTUNG", "TECHNIK", value, output);
    }

    /** Create output estate value from XML <code>vermarktung</code>-element. */
    protected void readVermarktung(VermarktungGewerbeTyp input, EstateImpl output)
    {
        if (input == null)
        {
            return;
        }
        // The parking price is stored as STELLPLATZ_PREIS for a sale and as STELLPLATZ_MIETE for a
        // rent; kauf is checked first.
        if (input.getKauf() != null)
        {
            // preis parkflaeche
            putEstateValue("PREISE", "STELLPLATZ_PREIS",
                    input.getPreisParkflaeche(), output);

            // parse buy-tag
            VermarktungGewerbeTyp.Kauf kauf = (VermarktungGewerbeTyp.Kauf) input.getKauf().getValue();
            // The kauf element may hold a null value; in that case only the parking price is
            // written.
            if (kauf != null)
            {
                putEstateValue("PREISE", "KAUFPREIS",
                        kauf.getPreis(), output);
            }
        }
        else if (input.getMiete() != null)
        {
            // preis parkflaeche
            putEstateValue("PREISE", "STELLPLATZ_MIETE",
                    input.getPreisParkflaeche(), output);

            // parse rent-tag
            VermarktungGewerbeTyp.Miete miete = (VermarktungGewerbeTyp.Miete) input.getMiete().getValue();
            if (miete != null)
            {
                putEstateValue("PREISE", "KAUTION",
                        miete.getKaution(), output);

                String rentPerField;
                // If the unit is QUADRATMETER, the cold rent goes to KALTMIETE_QM; any other or
                // missing unit sends it to KALTMIETE. For example, 12.50 per QUADRATMETER gives
                // KALTMIETE_QM 12.50.
                if (MieteEinheitTyp.QUADRATMETER.equals(miete.getPro()))
                {
                    rentPerField = "KALTMIETE_QM";
                }
                else
                {
                    rentPerField = "KALTMIETE";
                }
                putEstateValue("PREISE", rentPerField, miete.getKaltmiete(), output);
            }
        }
        // Extra costs are written regardless of marketing kind, even when neither kauf nor miete
        // is present.
        putEstateValue("PREISE", "NEBENKOSTEN", input.getNebenkosten(), output);
    }

    /** Create output estate value from XML <code>vermarktung</code>-element. */
    protected void readVermarktung(VermarktungGewerbeTyp2 input, EstateImpl output)
    {
        // A single preis field is read, and the branch decides its meaning: KAUFPREIS for a sale,
        // KALTMIETE for a rent.
        if (input == null)
        {
            return;
        }
        if (input.getKauf() != null)
        {
            putEstateValue("PREISE", "KAUFPREIS",
                    input.getPreis(), output);
            putEstateValue("PREISE", "STELLPLATZ_PREIS",
                    input.getPreisProParkflaeche(), output);
        }
        else if (input.getMiete() != null)
        {
            putEstateValue("PREISE", "KALTMIETE",
                    input.getPreis(), output);
            putEstateValue("PREISE", "STELLPLATZ_MIETE",
                    input.getPreisProParkflaeche(), output);

            // Here the rent child is a plain object, not a JAXB element, so no unwrapping is
            // needed.
            VermarktungGewerbeTyp2.Miete miete = input.getMiete();
            if (miete != null)
            {
                putEstateValue("PREISE", "KAUTION",
                        miete.getKaution(), output);
            }
        }
        // Extra costs are written whether the listing is for sale or for rent.
        putEstateValue("PREISE", "NEBENKOSTEN", input.getNebenkosten(), output);
    }

    /** Create output estate value from XML <code>vermarktung</code>-element. */
    protected void readVermarktung(VermarktungGrundstueckGewerbeTyp input, EstateImpl output)
    {
        if (input == null)
        {
            return;
        }

        // A hereditary lease price is stored as PACHT; the duration in years comes from the
        // erbpacht element's value and is null when that value is null.
        if (input.getErbpacht() != null)
        {
            // parse heredity-lease-tag
            putEstateValue("PREISE", "PACHT",
                    input.getPreis(), output);
            putEstateValue("VERWALTUNG", "ERBPACHT_DAUER",
                    (input.getErbpacht().getValue() == null ? null
                    : ((VermarktungGrundstueckGewerbeTyp.Erbpacht) input.getErbpacht().getValue()).getDauerInJahren()),
                    output);
        }
        else if (input.getKauf() != null)
        {
            // parse buy-tag
            putEstateValue("PREISE", "KAUFPREIS",
                    input.getPreis(), output);
        }
        else if (input.getMiete() != null)
        {
            // parse rent-tag
            putEstateValue("PREISE", "KALTMIETE",
                    input.getPreis(), output);
        }
        else if (input.getPacht() != null)
        {
            // parse lease-tag
            putEstateValue("PREISE", "PACHT",
                    input.getPreis(), output);
        }
    }

    /** Create output estate value from XML <code>vermarktung</code>-element. */
    protected void readVermarktung(VermarktungGrundstueckWohnenKaufTyp input, EstateImpl output)
    {
        // Residential plots for sale treat hereditary lease exactly as the commercial overload
        // does, and checks it before purchase.
        if (input == null)
        {
            return;
        }
        if (input.getErbpacht() != null)
        {
            // parse heredity-lease-tag
            putEstateValue("PREISE", "PACHT",
                    input.getPreis(), output);
            putEstateValue("VERWALTUNG", "ERBPACHT_DAUER",
                    (input.getErbpacht().getValue() == null ? null
                    : ((VermarktungGrundstueckWohnenKaufTyp.Erbpacht) input.getErbpacht().getValue()).getDauerInJahren()),
                    output);
        }
        else if (input.getKauf() != null)
        {
            // parse buy-tag
            putEstateValue("PREISE", "KAUFPREIS",
                    input.getPreis(), output);
        }
    }

    /** Create output estate value from XML <code>vermarktung</code>-element. */
    protected void readVermarktung(VermarktungGrundstueckWohnenMieteTyp input, EstateImpl output)
    {
        // Rent is checked before lease; each branch stores the same preis field under its own
        // name.
        if (input == null)
        {
            return;
        }
        if (input.getMiete() != null)
        {
            // parse rent-tag
            putEstateValue("PREISE", "KALTMIETE",
                    input.getPreis(), output);
        }
        else if (input.getPacht() != null)
        {
            // parse lease-tag
            putEstateValue("PREISE", "PACHT",
                    input.getPreis(), output);
        }
    }
}
