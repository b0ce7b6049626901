package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.xml.is24.AktionsTyp;
import com.jallalio.openestate.impl.xml.is24.Anlageobjekt;
import com.jallalio.openestate.impl.xml.is24.BueroPraxis;
import com.jallalio.openestate.impl.xml.is24.Einzelhandel;
import com.jallalio.openestate.impl.xml.is24.GarageKauf;
import com.jallalio.openestate.impl.xml.is24.GarageMiete;
import com.jallalio.openestate.impl.xml.is24.Gastronomie;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbe;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenKauf;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenMiete;
import com.jallalio.openestate.impl.xml.is24.HalleProduktion;
import com.jallalio.openestate.impl.xml.is24.HausKauf;
import com.jallalio.openestate.impl.xml.is24.HausMiete;
import com.jallalio.openestate.impl.xml.is24.ISOLaenderCodeTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilieBaseTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.impl.xml.is24.MMAnhangArtenTyp;
import com.jallalio.openestate.impl.xml.is24.MultimediaAnhangTyp;
import com.jallalio.openestate.impl.xml.is24.SonstigeGewerbe;
import com.jallalio.openestate.impl.xml.is24.StatusTyp;
import com.jallalio.openestate.impl.xml.is24.WAZ;
import com.jallalio.openestate.impl.xml.is24.WGZimmer;
import com.jallalio.openestate.impl.xml.is24.WaehrungTyp;
import com.jallalio.openestate.impl.xml.is24.WohnungKauf;
import com.jallalio.openestate.impl.xml.is24.WohnungMiete;
import com.jallalio.openestate.impl.xml.is24.Zwangsversteigerung;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IS24XmlWriter extends OpenEstateConverter {

  /**
   * Logger instance.
   */
  private static final Logger LOGGER = Logger.getLogger(IS24XmlWriter.class);

  /**
   * Determine, if the additional information about energy certificates
   * should be appended to the description texts.
   */
  private boolean energyCertificateAppendedToDescription = false;

  public IS24XmlWriter() {
    super();
  }

  /**
   * <p>Initializes a xml converter.<p>
   *
   * @param language Sprachschlüssel für Export, z.B. de, en, ...
   */
  public IS24XmlWriter(Locale language) {
    this();
    setOpenEstateLanguage(language);
  }

  /**
   * Convert an agent object to an XML agent object.
   *
   * @param agent Agent object to convert.
   *
   * @return XML agent object.
   */
  protected ImmobilienTransferTyp.Anbieter convertAgent(AgentImpl agent) {
    final ImmobilienTransferTyp.Anbieter ret = new ImmobilienTransferTyp.Anbieter();
    // The ScoutID is required, so an agent without an ID is exported with "0".
    ret.setScoutKundenID((!(StringUtils.isEmpty(agent.getId()))) ? agent.getId().trim() : "0"); // Feld ScoutID ist Pflicht
    return ret;
  }

  /**
   * Convert an estate object to an XML estate object.
   *
   * @param estate Estate object to convert.
   * @param company Agent object of the estate.
   * @param contact Contact object to convert.
   * @param messages List to collect info messages.
   *
   * @return XML estate object.
   */
  protected JAXBElement convertEstate(EstateImpl estate, AgentImpl company, AgentContactImpl contact,
          List<String> messages) throws OpenEstateException {

    // evaluate type
    final String action = estate.getAction();
    // Only a missing action or type aborts with an exception. An action or type that is present
    // but unknown ends as a null result with a message further down.
    if (action == null) {
      throw new OpenEstateException("unbekannte Vermaktungsart!");
    }
    final OpenEstateType estateType = estate.getType();
    if (estateType == null) {
      throw new OpenEstateException("unbekannte Immobilienart!");
    }
    final List<String> typePath = Arrays.asList(OpenEstateUtils.getEstateTypePath(estateType));
    // NUTZUNGSART may hold several values, and only the presence of ANLAGE is checked.
    final List<String> nutzung = getEstateValueAsList("VERWALTUNG", "NUTZUNGSART", estate);

    // transfer data to xml object hierarchy
    ImmobilieBaseTyp convertedEstate = null;
    // This check runs before the action branches. A KAUF estate whose NUTZUNGSART includes ANLAGE,
    // under MAIN_GEWERBE or MAIN_WOHNEN, becomes an Anlageobjekt even if its type path also holds
    // WOHNUNG, HAUS and so on. Moving it below them would change which schema such estates get.
    if ((nutzung.contains("ANLAGE")) && ("KAUF".equals(action)) && 
          (typePath.contains("MAIN_GEWERBE") || typePath.contains("MAIN_WOHNEN"))) { 
      // Anlage-Rendite-Objekt, nur bei KAUF-Objekten
      convertedEstate = IS24XmlUtils.getFactory().createAnlageobjektType();
    } else if ("WAZ".equals(action)) {
      // WAZ is only supported for residential types. Any other WAZ estate keeps a null result and
      // is reported as unsupported below.
      if (typePath.contains("MAIN_WOHNEN")) {
        // Wohnen auf Zeit
        convertedEstate = IS24XmlUtils.getFactory().createWAZType();
      }
    } else if ("MIETE".equals(action) && (typePath.contains("WG"))) {
      // Wohngemeinschaften
      convertedEstate = IS24XmlUtils.getFactory().createWGZimmerType();
    } else if (typePath.contains("WOHNUNG")) {
      // Wohnungen
      if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createWohnungKaufType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createWohnungMieteType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createWohnungMieteType();
      }
    } else if (typePath.contains("HAUS")) {
      // Häuser
      if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHausKaufType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHausMieteType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHausMieteType();
      }
    } else if (typePath.contains("WOHNGRUND")) {
      // Wohngrundstücke
      if ("ERBPACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenKaufType();
      } else if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenKaufType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenMieteType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenMieteType();
      }
    } else if (typePath.contains("MAIN_GRUND")) {
      // Grundstücke
      if ("ERBPACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckGewerbeType();
      } else if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckGewerbeType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckGewerbeType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckGewerbeType();
      }
    } else if (typePath.contains("BUERO_PRAXIS")) {
      // Büro / Praxis
      if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createBueroPraxisType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createBueroPraxisType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createBueroPraxisType();
      }
    } else if (typePath.contains("EINZELHANDEL")) {
      // Einzelhandel
      if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createEinzelhandelType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createEinzelhandelType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createEinzelhandelType();
      }
    } else if (typePath.contains("GASTRONOMIE") || typePath.contains("GAST")) {
      // Gastronomie
      if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGastronomieType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGastronomieType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGastronomieType();
      }
    } else if ((typePath.contains("PRODUKTION") || (typePath.contains("HALLE_LAGER")))) {
      // Halle / Produktion / Lager
      if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHalleProduktionType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHalleProduktionType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHalleProduktionType();
      }
    } else if (typePath.contains("MAIN_GEWERBE") || (typePath.contains("MAIN_LANDWIRTSCHAFT"))) {
      if ("KAUF".equals(action)){
        // Sonstiges Gewerbe
        convertedEstate = IS24XmlUtils.getFactory().createSonstigeGewerbeType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createSonstigeGewerbeType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createSonstigeGewerbeType();
      }
    } else if (typePath.contains("MAIN_STELLPLATZ")) {
      // Garagen
      if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGarageKaufType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGarageMieteType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGarageMieteType();
      }
    } else if ("KAUF".equals(action)) {
      // sonstige Kaufobjekte als Anlageobjekt
      convertedEstate = IS24XmlUtils.getFactory().createAnlageobjektType();
    }
    // Any pairing of type and action with no schema above, such as ERBPACHT on a house, ends here.
    // The conversion yields null and adds an info message instead of throwing.
    if (convertedEstate == null) {
      LOGGER.warn("kein xml-schema gefunden für immobilie #"
              + estate.getId() + " / " + estateType.getName() + " / " + action);
      messages.add("Von IS24-XML nicht unterstützt: " + estateType.getName() + " / " + action);
      return null;
    }

    // Objektadresse
    convertedEstate.setAnbieterObjektID(estate.getId());
    // A missing object ID does not stop the conversion. It is only recorded as a message, and the
    // same holds for the other required-field checks below.
    if (StringUtils.isEmpty(convertedEstate.getAnbieterObjektID())) {
      messages.add("IS24-Pflichtfeld 'AnbieterObjektID' nicht angegeben!");
    }
    convertedEstate.setAdressdruck(estate.getAdress().isAdressPublished());
    convertedEstate.setAdresse(IS24XmlUtils.getFactory().createImmobilienAdresseTyp());
    convertedEstate.getAdresse().setHausnummer(
            estate.getAdress().getStreetNr());
    convertedEstate.getAdresse().setOrt( 
            estate.getAdress().getCity());
    convertedEstate.getAdresse().setPostleitzahl(
            estate.getAdress().getPostalCode());
    convertedEstate.getAdresse().setStrasse( 
            estate.getAdress().getStreet());
    // Any failure while resolving the country (no ISO3 match, or a code ISOLaenderCodeTyp rejects)
    // is caught and reported as a missing required field. The rest of the estate is still
    // converted.
    try {
      final String countryName = estate.getAdress().getCountry();
      if (!StringUtils.isEmpty(countryName)) {
        String countryCode = OpenEstateUtils.convertToIso3Country(countryName);
        if (!StringUtils.isEmpty(countryCode)) {
          convertedEstate.getAdresse().setLaenderkennzeichen(ISOLaenderCodeTyp.fromValue(countryCode.toUpperCase()));
        }      
      }
    } catch (Exception ex) {
      messages.add("IS24-Pflichtfeld 'Land' nicht angegeben!");
      LOGGER.warn("Land der Immobilie konnte nicht übernommen werden (" + estate.getAdress().getCountry() + ")!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
    if (StringUtils.isEmpty(convertedEstate.getAdresse().getPostleitzahl())) {
      messages.add("IS24-Pflichtfeld 'Postleitzahl' nicht angegeben!");
    }
    if (StringUtils.isEmpty(convertedEstate.getAdresse().getOrt())) {
      messages.add("IS24-Pflichtfeld 'Ort' nicht angegeben!");
    }
    // This also catches an empty country name or an empty ISO3 code, which skip the setter without
    // throwing.
    if (convertedEstate.getAdresse().getLaenderkennzeichen() == null) {
      messages.add("IS24-Pflichtfeld 'Laenderkennzeichen' nicht angegeben!");
    }
    
    // Kontaktperson
    convertedEstate.setKontaktperson(IS24XmlUtils.getFactory().createKontaktAdresseTyp());
    // Without a contact, only the company homepage, mail, fax and phone below fill the contact
    // person. Salutation, name and address stay unset.
    if (contact != null) {
      // If the contact is neither female nor male, no salutation is set.
      if (contact.isFemale()) {
        convertedEstate.getKontaktperson().setAnrede("Frau");
      } else if (contact.isMale()) {
        convertedEstate.getKontaktperson().setAnrede("Herr");
      }
      convertedEstate.getKontaktperson().setEMail(contact.getPersonMail());
      convertedEstate.getKontaktperson().setHausnummer(contact.getStreetNr());
      convertedEstate.getKontaktperson().setMobiltelefon(contact.getPersonMobilePhone());
      convertedEstate.getKontaktperson().setNachname(contact.getPersonLastName());
      convertedEstate.getKontaktperson().setOrt(contact.getCity());
      convertedEstate.getKontaktperson().setPostleitzahl(contact.getPostalCode());
      convertedEstate.getKontaktperson().setStrasse(contact.getStreet());
      convertedEstate.getKontaktperson().setTelefax(contact.getPersonFax());
      convertedEstate.getKontaktperson().setTelefon(contact.getPersonPhone());
      if (StringUtils.isEmpty(convertedEstate.getKontaktperson().getTelefon())) {
        // Mobiltelefon als Ersatz für fehlendes Telefon
        convertedEstate.getKontaktperson().setTelefon(contact.getPersonMobilePhone());
      }
      convertedEstate.getKontaktperson().setVorname(contact.getPersonFirstName());
      // A country that cannot be mapped for the contact is only logged. Unlike the estate address,
      // it adds no message.
      try {
        final String countryName = contact.getCountry();
        if (!StringUtils.isEmpty(countryName)) {
          String countryCode = OpenEstateUtils.convertToIso3Country(countryName);
          if (!StringUtils.isEmpty(countryCode)) {
            convertedEstate.getKontaktperson().setLaenderkennzeichen(ISOLaenderCodeTyp.fromValue(countryCode.toUpperCase()));
          }      
        }
      } catch (Exception ex) {
        LOGGER.warn("Land des Ansprechpartners konnte nicht übernommen werden!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      }
    }
    // The homepage always comes from the company. Mail, fax and phone come from the company only
    // when the contact left them empty, so contact values win.
    convertedEstate.getKontaktperson().setHomepage(company.getCompany().getCompanyWebsite());
    if (StringUtils.isEmpty(convertedEstate.getKontaktperson().getEMail())) {
      convertedEstate.getKontaktperson().setEMail(company.getCompany().getCompanyMail());
    }
    if (StringUtils.isEmpty(convertedEstate.getKontaktperson().getTelefax())) {
      convertedEstate.getKontaktperson().setTelefax(company.getCompany().getCompanyFax());
    }
    if (StringUtils.isEmpty(convertedEstate.getKontaktperson().getTelefon())) {
      convertedEstate.getKontaktperson().setTelefon(company.getCompany().getCompanyPhone());
    }

    // Freitexte
    convertedEstate.setAusstattung(StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "AUSSTATT_BESCHR", estate), 2000));
    convertedEstate.setLage(StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "LAGE_BESCHR", estate), 2000));
    convertedEstate.setObjektbeschreibung(StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "OBJEKT_BESCHR", estate), 2000));
    convertedEstate.setProvisionshinweis(StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "PROVISION_BESCHR", estate), 2000));
    String sonstigeAngaben = StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "SONSTIGE_ANGABEN", estate), 2000);

    // Angaben zum Energieausweis an die sonstigen Angaben anhängen
    if (isEnergyCertificateAppendedToDescription()) {
      String addInfo = OpenEstateUtils.writeEstateEnergyCertificate(estate, getOpenEstateLanguage(), getXmlLineSeparator());
      if (!StringUtils.isBlank(addInfo)) {
        sonstigeAngaben = OpenEstateUtils.appendTextToDescription(sonstigeAngaben, addInfo, getXmlLineSeparator(), 2000, true);
      }
    }
    convertedEstate.setSonstigeAngaben(sonstigeAngaben);

    // Preise
    if (estate.hasAttribute("PREISE.COURTAGE_AUSSEN")) {
      String courtage = getEstateValueAsString("PREISE", "COURTAGE_AUSSEN", estate);
      if (courtage != null) {
        courtage = courtage.trim();
      }
      // Besides blank values, the words "keine", "nein", "frei" and "provisionsfrei" (in any case)
      // mean no commission. Any other text, for example "3,57 % inkl. MwSt.", marks the estate as
      // commission-bearing.
      convertedEstate.setProvisionspflichtig(!StringUtils.isBlank(courtage) &&
              !courtage.equalsIgnoreCase("keine") && !courtage.equalsIgnoreCase("nein") &&
              !courtage.equalsIgnoreCase("frei") && !courtage.equalsIgnoreCase("provisionsfrei"));
      // The text is passed on as entered, even when it is one of the no-commission words above.
      convertedEstate.setProvision(!StringUtils.isBlank(courtage) ? courtage : null);
    } else {
      // With only an internal commission, the estate is always marked as not commission-bearing,
      // but the internal text is still given as the commission.
      convertedEstate.setProvisionspflichtig(false);
      convertedEstate.setProvision(
              getEstateValueAsNonEmptyString("PREISE", "COURTAGE_INNEN", estate));
    }

    // Vermarktungsdaten - Importmodus und Status
    convertedEstate.setImportmodus(AktionsTyp.AKTUALISIEREN);       //Daten aktualisieren
    // Status für die Immo-Portal Partner
    convertedEstate.setStatusHP(StatusTyp.AKTIV);
    convertedEstate.setStatusIS24(StatusTyp.AKTIV);
    convertedEstate.setStatusVBM(StatusTyp.AKTIV);
    
    // Überschrift
    String estateHeadline = estate.getTitle(getOpenEstateLanguage());
    // If there is no title for the export language, the translated estate type name is used. A
    // title made only of spaces is trimmed to empty and then reported as missing.
    convertedEstate.setUeberschrift(((!(StringUtils.isEmpty(estateHeadline))) ? estateHeadline.trim()
            : OpenEstateUtils.translateEstate(estate.getType().getName())));
    if (StringUtils.isEmpty(convertedEstate.getUeberschrift())) {
      messages.add("IS24-Pflichtfeld 'Ueberschrift' nicht angegeben!");
    }

    // Währung
    try {
      // An unsupported currency is only logged. The field stays unset and no message is added.
      convertedEstate.setWaehrung(WaehrungTyp.fromValue(estate.getCurrency().getCurrencyCode()));
    } catch (Exception ex) {
     LOGGER.warn("Währung konnte nicht übernommen werden!");
     LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }

    // Anhänge  
    for (EstateAttachmentImpl attachment : estate.getAttachments()) {
      // Once 15 attachments have been added the loop stops. Attachments that are skipped later
      // (unknown MIME type, no file name) never reach the list, so they don't count toward the
      // limit.
      if (convertedEstate.getMultimediaAnhang().size() >= 15) {
        break; //limit for attachment count
      } else if (attachment.isName() || attachment.isUrl()) {
        final MultimediaAnhangTyp myAttachment = IS24XmlUtils.getFactory().createMultimediaAnhangTyp();
        if (attachment.isName()) {
          myAttachment.setDateiname(attachment.getFileAsName());
          // A PDF that is not a groundplan goes out as VIDEO, not as a document type. Only
          // IMAGE_GROUNDPLAN PDFs are sent as GRUNDRISS_PDF.
          if (attachment.getMimeType().equalsIgnoreCase("application/pdf")) {
            if ("IMAGE_GROUNDPLAN".equals(attachment.getType())) {
              // pdf + Grundrissklasse
              myAttachment.setAnhangArt(MMAnhangArtenTyp.GRUNDRISS_PDF);
            } else {
              // pdf + Videoklasse
              myAttachment.setAnhangArt(MMAnhangArtenTyp.VIDEO);
            }
          } else if (attachment.getMimeType().toLowerCase().startsWith("image/")) {
            if ("IMAGE_GROUNDPLAN".equals(attachment.getType())) {
              myAttachment.setAnhangArt(MMAnhangArtenTyp.GRUNDRISS_BILD);       //Grundriss als Bild
            } else {
              myAttachment.setAnhangArt(MMAnhangArtenTyp.BILD);
            }
          } else if (attachment.getMimeType().toLowerCase().startsWith("video/")) {
            myAttachment.setAnhangArt(MMAnhangArtenTyp.VIDEO);
          } else {
            // An attachment with a file name but an unlisted MIME type is skipped, and it does not
            // use up one of the 15 slots.
            continue; // ignore unknown file types - documents can't be handled by this format
          }
        } else if (attachment.isUrl()) {
          // For links, the full URL text becomes the file name, so the type taken below is
          // whatever follows the URL's last dot.
          myAttachment.setDateiname(attachment.getFileAsUrl().toString());
          myAttachment.setAnhangArt(MMAnhangArtenTyp.LINK);
        } else {
          continue; // ignore unknown URI types
        }
        // This catches file names or URLs that resolve to empty, since every path that reaches
        // here has already set a type.
        if (StringUtils.isEmpty(myAttachment.getDateiname())
                || myAttachment.getAnhangArt() == null) {
          LOGGER.warn("incomplete attachment...");
          continue;
        }
        // The file type is whatever follows the last dot, upper-cased. "photo.front.jpg" gives
        // "JPG". A name without a dot gives back the whole trimmed name, upper-cased. A name
        // ending in a dot gives back the whole name, because split drops trailing empty strings.
        final String[] extensionParts = myAttachment.getDateiname().split("\\.");
        myAttachment.setDateityp(extensionParts[extensionParts.length - 1].trim().toUpperCase());
        myAttachment.setTitel(attachment.getTitle(getOpenEstateLanguage()));
        convertedEstate.getMultimediaAnhang().add(myAttachment);
      }
    }

    // additional XML objects
    if (convertedEstate instanceof Anlageobjekt.Type) {
      return convertEstate(estate, (Anlageobjekt.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof BueroPraxis.Type) {
      return convertEstate(estate, (BueroPraxis.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof Einzelhandel.Type) {
      return convertEstate(estate, (Einzelhandel.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof GarageKauf.Type) {
      return convertEstate(estate, (GarageKauf.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof GarageMiete.Type) {
      return convertEstate(estate, (GarageMiete.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof Gastronomie.Type) {
      return convertEstate(estate, (Gastronomie.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof GrundstueckGewerbe.Type) {
      return convertEstate(estate, (GrundstueckGewerbe.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof GrundstueckWohnenKauf.Type) {
      return convertEstate(estate, (GrundstueckWohnenKauf.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof GrundstueckWohnenMiete.Type) {
      return convertEstate(estate, (GrundstueckWohnenMiete.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof HalleProduktion.Type) {
      return convertEstate(estate, (HalleProduktion.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof HausKauf.Type) {
      return convertEstate(estate, (HausKauf.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof HausMiete.Type) {
      return convertEstate(estate, (HausMiete.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof SonstigeGewerbe.Type) {
      return convertEstate(estate, (SonstigeGewerbe.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof WAZ.Type) {
      return convertEstate(estate, (WAZ.Type) convertedEstate, typePath, messages); 
    } else if (convertedEstate instanceof WGZimmer.Type) {
      return convertEstate(estate, (WGZimmer.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof WohnungKauf.Type) {
      return convertEstate(estate, (WohnungKauf.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof WohnungMiete.Type) {
      return convertEstate(estate, (WohnungMiete.Type) convertedEstate, typePath, messages);
    } else if (convertedEstate instanceof Zwangsversteigerung.Type) {
      // Zwangsversteigerung is never created by the selection above, so this branch is reached
      // only if that selection changes.
      return convertEstate(estate, (Zwangsversteigerung.Type) convertedEstate, typePath, messages);
    } else {
      // Reaching this point means a schema type was created above without a matching overload
      // here. The estate is then dropped with a message.
      messages.add("Keine Immobilienart zur Verarbeitung gefunden!");
      return null;
    }
  }

}
