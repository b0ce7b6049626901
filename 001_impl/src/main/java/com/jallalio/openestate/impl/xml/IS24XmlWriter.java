/*
 * Turns estates into the JAXB element tree of the IS24 XML import format. A public write call
 * clears the inherited error map, builds the root with createRoot, converts the agent with
 * convertAgent and sends each estate through the general convertEstate. That method picks one
 * target element type from action, usage and type path, and fills in address, contact, texts,
 * commission, status, currency and attachments. It then hands the element to the overload for that
 * type, which fills the type's own fields through the write* helpers and checks mandatory fields.
 * Every check adds a message to one list per estate, and any message at all turns the result into
 * null, so the estate is recorded in the error map instead of being written.
 */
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
import com.jallalio.openestate.impl.xml.is24.HebeanlageTyp;
import javax.xml.namespace.QName;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckWohnenKaufTyp;
import com.jallalio.openestate.impl.xml.is24.WGZimmerKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.WazTyp;
import com.jallalio.openestate.impl.xml.is24.WazZeiteinheitenTyp;
import java.util.ArrayList;
import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.is24.AusstattungsqualitaetsTyp;
import com.jallalio.openestate.impl.xml.is24.BauphaseTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbeEmpfohleneNutzung;
import com.jallalio.openestate.impl.xml.is24.IS24ImmobilienTransfer;
import java.util.Currency;
import com.jallalio.openestate.impl.xml.is24.AnlageobjekteKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.BebaubarNachTyp;
import com.jallalio.openestate.impl.xml.is24.BefeuerungsArtTyp;
import com.jallalio.openestate.impl.xml.is24.BodenbelagTyp;
import com.jallalio.openestate.impl.xml.is24.BodenbelagWohnenTyp;
import com.jallalio.openestate.impl.xml.is24.BueroPraxisKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.DatenVerkabelungsTyp;
import com.jallalio.openestate.impl.xml.is24.EnergieausweisTyp;
import com.jallalio.openestate.impl.xml.is24.EnergieausweistypTyp;
import com.jallalio.openestate.impl.xml.is24.ErschliessungszustandTyp;
import com.jallalio.openestate.impl.xml.is24.GenehmigungTyp;
import com.jallalio.openestate.impl.xml.is24.GeschlechtTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenEmpfohleneNutzung;
import com.jallalio.openestate.impl.xml.is24.HeizungsartTyp;
import com.jallalio.openestate.impl.xml.is24.WGZimmerGeschlechtTyp;
import com.jallalio.openestate.impl.xml.is24.EinzelhandelKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.GaragenKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.GastroKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbeKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.HalleProduktionKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.HausKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.JaNeinVereinbarungTyp;
import com.jallalio.openestate.impl.xml.is24.LageartTyp;
import com.jallalio.openestate.impl.xml.is24.MobilarTyp;
import com.jallalio.openestate.impl.xml.is24.ObjektZustandTyp;
import com.jallalio.openestate.impl.xml.is24.SonstigeGewerbeKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.StellplatzKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.WazKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.WazObjektZustandTyp;
import com.jallalio.openestate.impl.xml.is24.WohnungKategorienTyp;
import java.util.HashMap;
import java.util.Map;
import com.jallalio.openestate.impl.xml.is24.MieteEinheitTyp;
import com.jallalio.openestate.impl.xml.is24.RauchenTyp;
import com.jallalio.openestate.impl.xml.is24.TVAnschlussTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGewerbeTyp2;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckWohnenMieteTyp;
import com.jallalio.openestate.impl.xml.is24.ZulieferungTyp;

/**
 * Relies on the inherited converter for the export language, the XML line separator, the error map
 * and the getEstateValue* readers that every method here calls. The only state of its own is the
 * energy-certificate flag, so two instances differ only in language and that flag.
 */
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

  /**
   * Leaves the language to whatever the superclass constructor sets. The energy-certificate flag
   * keeps its field default of false until setEnergyCertificateAppendedToDescription is called.
   */
  public IS24XmlWriter() {
    super();
  }

  /**
   * <p>Initializes a xml converter.<p>
   *
   * @param language Sprachschlüssel für Export, z.B. de, en, ...
   */
  public IS24XmlWriter(Locale language) {
    // Runs the no-argument constructor first, so the superclass setup is complete before the
    // language is overwritten on the next line.
    this();
    // This language is used later to read headlines, attachment titles and the energy-certificate
    // text that may be appended to SonstigeAngaben.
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
    // Only the customer ID is filled here. Both write methods append the converted estate elements
    // to this object's Immobilien list afterwards and then attach it to the root.
    final ImmobilienTransferTyp.Anbieter ret = new ImmobilienTransferTyp.Anbieter();
    // A null or empty agent ID is written as the literal "0", so the mandatory field is never
    // empty; a non-empty ID is trimmed, e.g. " 4711 " becomes "4711".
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
    // Action and type are checked before anything else and throw instead of adding a message,
    // because the dispatch below cannot choose a target without them. Both write loops catch the
    // exception, log it and go on with the next estate, so no error-map entry is made in this
    // case.
    if (action == null) {
      throw new OpenEstateException("unbekannte Vermaktungsart!");
    }
    final OpenEstateType estateType = estate.getType();
    if (estateType == null) {
      throw new OpenEstateException("unbekannte Immobilienart!");
    }
    // The branches below only test whether a name occurs anywhere in this path list, never its
    // position. An estate whose path holds several of the tested names is therefore decided by
    // which branch comes first.
    final List<String> typePath = Arrays.asList(OpenEstateUtils.getEstateTypePath(estateType));
    // Only the value ANLAGE is looked for in the usage list; it marks investment objects in the
    // first branch.
    final List<String> nutzung = getEstateValueAsList("VERWALTUNG", "NUTZUNGSART", estate);

    // transfer data to xml object hierarchy
    ImmobilieBaseTyp convertedEstate = null;
    // The order of the branches decides the target. The investment test comes first, so a KAUF
    // estate whose usage includes ANLAGE and whose path holds MAIN_WOHNEN becomes an Anlageobjekt,
    // even if the path also holds WOHNUNG or HAUS. A branch that matches the type but not the
    // action leaves the target null, e.g. a WOHNUNG under ERBPACHT, and the else-if chain tries no
    // later branch.
    if ((nutzung.contains("ANLAGE")) && ("KAUF".equals(action)) && 
          (typePath.contains("MAIN_GEWERBE") || typePath.contains("MAIN_WOHNEN"))) { 
      // Anlage-Rendite-Objekt, nur bei KAUF-Objekten
      convertedEstate = IS24XmlUtils.getFactory().createAnlageobjektType();
    } else if ("WAZ".equals(action)) {
      // A WAZ action on a path without MAIN_WOHNEN produces no target; because the chain stops
      // here, such an estate is reported as unsupported below and never reaches the KAUF fallback
      // at the end.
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
        // Flats get separate purchase and rental elements; the action alone chooses between them.
        convertedEstate = IS24XmlUtils.getFactory().createWohnungKaufType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createWohnungMieteType();
      } else if ("PACHT".equals(action)) {
        // PACHT is exported with the same rental element as MIETE, so a leased flat is treated as
        // a rented one by the WohnungMiete overload.
        convertedEstate = IS24XmlUtils.getFactory().createWohnungMieteType();
      }
    } else if (typePath.contains("HAUS")) {
      // Häuser
      if ("KAUF".equals(action)) {
        // Houses follow the same split as flats: KAUF gets the purchase element, MIETE and PACHT
        // get the rental one.
        convertedEstate = IS24XmlUtils.getFactory().createHausKaufType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHausMieteType();
      } else if ("PACHT".equals(action)) {
        // PACHT on a house shares the rental element, as with flats.
        convertedEstate = IS24XmlUtils.getFactory().createHausMieteType();
      }
    } else if (typePath.contains("WOHNGRUND")) {
      // Wohngrundstücke
      if ("ERBPACHT".equals(action)) {
        // ERBPACHT and KAUF of residential plots share one element.
        // writeVermarktungGrundstueckWohnenKauf later adds the Erbpacht part with its duration,
        // and only for ERBPACHT.
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenKaufType();
      } else if ("KAUF".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenKaufType();
      } else if ("MIETE".equals(action)) {
        // MIETE and PACHT of residential plots share the rental element;
        // writeVermarktungGrundstueckWohnenMiete tells them apart by filling either the Miete or
        // the Pacht part.
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenMieteType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGrundstueckWohnenMieteType();
      }
    } else if (typePath.contains("MAIN_GRUND")) {
      // Grundstücke
      if ("ERBPACHT".equals(action)) {
        // All four actions give the same commercial plot element. The action only changes which
        // part writeVermarktungGrundstueckGewerbe fills: Erbpacht, Kauf, Miete or Pacht.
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
        // For office, retail, gastronomy and hall objects the action does not change the element
        // type. It only decides which Vermarktung part the overload fills later, and an action
        // such as ERBPACHT gives no element at all for these types.
        convertedEstate = IS24XmlUtils.getFactory().createBueroPraxisType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createBueroPraxisType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createBueroPraxisType();
      }
    } else if (typePath.contains("EINZELHANDEL")) {
      // Einzelhandel
      if ("KAUF".equals(action)) {
        // Retail is matched after office/practice, so a path naming both BUERO_PRAXIS and
        // EINZELHANDEL is exported as an office.
        convertedEstate = IS24XmlUtils.getFactory().createEinzelhandelType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createEinzelhandelType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createEinzelhandelType();
      }
    } else if (typePath.contains("GASTRONOMIE") || typePath.contains("GAST")) {
      // Gastronomie
      if ("KAUF".equals(action)) {
        // Both GASTRONOMIE and GAST on the path lead to the gastronomy element.
        convertedEstate = IS24XmlUtils.getFactory().createGastronomieType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGastronomieType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGastronomieType();
      }
    } else if ((typePath.contains("PRODUKTION") || (typePath.contains("HALLE_LAGER")))) {
      // Halle / Produktion / Lager
      if ("KAUF".equals(action)) {
        // PRODUKTION and HALLE_LAGER both lead to the hall element, whatever else the path holds,
        // provided no earlier branch matched.
        convertedEstate = IS24XmlUtils.getFactory().createHalleProduktionType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHalleProduktionType();
      } else if ("PACHT".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createHalleProduktionType();
      }
    } else if (typePath.contains("MAIN_GEWERBE") || (typePath.contains("MAIN_LANDWIRTSCHAFT"))) {
      // Reached for commercial or agricultural paths that no more specific branch above caught. A
      // KAUF of an investment object under MAIN_GEWERBE never gets here, because the first branch
      // already took it.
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
        // Parking is the only non-residential type with separate purchase and rental elements.
        convertedEstate = IS24XmlUtils.getFactory().createGarageKaufType();
      } else if ("MIETE".equals(action)) {
        convertedEstate = IS24XmlUtils.getFactory().createGarageMieteType();
      } else if ("PACHT".equals(action)) {
        // PACHT of a parking space uses the rental element; its overload still reads the rent from
        // KALTMIETE.
        convertedEstate = IS24XmlUtils.getFactory().createGarageMieteType();
      }
    } else if ("KAUF".equals(action)) {
      // sonstige Kaufobjekte als Anlageobjekt
      convertedEstate = IS24XmlUtils.getFactory().createAnlageobjektType();
    }
    // Null here means no branch produced a target, e.g. WAZ on a commercial path, or MIETE on a
    // path that matches none of the named types. Such an estate is reported as unsupported and the
    // method stops before writing any field.
    if (convertedEstate == null) {
      LOGGER.warn("kein xml-schema gefunden für immobilie #"
              + estate.getId() + " / " + estateType.getName() + " / " + action);
      // The message carries the type name and the action, so the error map shows which combination
      // is missing.
      messages.add("Von IS24-XML nicht unterstützt: " + estateType.getName() + " / " + action);
      // The write loops see the message just added and skip the estate, so this null is never used
      // there.
      return null;
    }

    // Objektadresse
    convertedEstate.setAnbieterObjektID(estate.getId());
    // A missing estate ID is only reported, not thrown. Since every type overload returns null
    // while the shared message list is non-empty, this message alone keeps the estate out of the
    // output.
    if (StringUtils.isEmpty(convertedEstate.getAnbieterObjektID())) {
      messages.add("IS24-Pflichtfeld 'AnbieterObjektID' nicht angegeben!");
    }
    // The publication flag only controls whether the street address may be shown; street and house
    // number below are written either way.
    convertedEstate.setAdressdruck(estate.getAdress().isAdressPublished());
    // The address object is created fresh for each estate before any of the address setters below
    // use it.
    convertedEstate.setAdresse(IS24XmlUtils.getFactory().createImmobilienAdresseTyp());
    convertedEstate.getAdresse().setHausnummer(
            estate.getAdress().getStreetNr());
    convertedEstate.getAdresse().setOrt( 
            estate.getAdress().getCity());
    convertedEstate.getAdresse().setPostleitzahl(
            estate.getAdress().getPostalCode());
    convertedEstate.getAdresse().setStrasse( 
            estate.getAdress().getStreet());
    // The country lookup is wrapped so that any failure, such as a name the converter cannot
    // resolve or a code the enum lacks, still lets the rest of the estate be written.
    try {
      final String countryName = estate.getAdress().getCountry();
      // An empty country name is skipped without an exception, so only the Laenderkennzeichen
      // message further down reports it.
      if (!StringUtils.isEmpty(countryName)) {
        String countryCode = OpenEstateUtils.convertToIso3Country(countryName);
        if (!StringUtils.isEmpty(countryCode)) {
          // The code is upper-cased before the enum lookup, e.g. "deu" becomes "DEU"; a value the
          // enum does not know throws and lands in the catch block.
          convertedEstate.getAdresse().setLaenderkennzeichen(ISOLaenderCodeTyp.fromValue(countryCode.toUpperCase()));
        }      
      }
    } catch (Exception ex) {
      // When the lookup throws, this message is added and the Laenderkennzeichen message below
      // follows as well, because the field stays null: one cause, two entries.
      messages.add("IS24-Pflichtfeld 'Land' nicht angegeben!");
      LOGGER.warn("Land der Immobilie konnte nicht übernommen werden (" + estate.getAdress().getCountry() + ")!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
    // Only postal code, city and country code are reported as missing; street and house number are
    // not checked.
    if (StringUtils.isEmpty(convertedEstate.getAdresse().getPostleitzahl())) {
      messages.add("IS24-Pflichtfeld 'Postleitzahl' nicht angegeben!");
    }
    if (StringUtils.isEmpty(convertedEstate.getAdresse().getOrt())) {
      messages.add("IS24-Pflichtfeld 'Ort' nicht angegeben!");
    }
    if (convertedEstate.getAdresse().getLaenderkennzeichen() == null) {
      messages.add("IS24-Pflichtfeld 'Laenderkennzeichen' nicht angegeben!");
    }
    
    // Kontaktperson
    convertedEstate.setKontaktperson(IS24XmlUtils.getFactory().createKontaktAdresseTyp());
    // Without a contact only the company values set after this block reach the contact person; the
    // removal path in write(TransferImpl) passes null here.
    if (contact != null) {
      // Anrede stays unset when the contact is marked neither female nor male.
      if (contact.isFemale()) {
        convertedEstate.getKontaktperson().setAnrede("Frau");
      } else if (contact.isMale()) {
        convertedEstate.getKontaktperson().setAnrede("Herr");
      }
      // Contact values are copied as they are, including nulls; the company fallbacks after this
      // block fill e-mail, fax and phone only where the contact left them empty.
      convertedEstate.getKontaktperson().setEMail(contact.getPersonMail());
      convertedEstate.getKontaktperson().setHausnummer(contact.getStreetNr());
      convertedEstate.getKontaktperson().setMobiltelefon(contact.getPersonMobilePhone());
      convertedEstate.getKontaktperson().setNachname(contact.getPersonLastName());
      convertedEstate.getKontaktperson().setOrt(contact.getCity());
      convertedEstate.getKontaktperson().setPostleitzahl(contact.getPostalCode());
      convertedEstate.getKontaktperson().setStrasse(contact.getStreet());
      convertedEstate.getKontaktperson().setTelefax(contact.getPersonFax());
      convertedEstate.getKontaktperson().setTelefon(contact.getPersonPhone());
      // The phone number comes from a fallback chain: the contact's phone, then the contact's
      // mobile phone here, then the company phone further down.
      if (StringUtils.isEmpty(convertedEstate.getKontaktperson().getTelefon())) {
        // Mobiltelefon als Ersatz für fehlendes Telefon
        convertedEstate.getKontaktperson().setTelefon(contact.getPersonMobilePhone());
      }
      convertedEstate.getKontaktperson().setVorname(contact.getPersonFirstName());
      // A failed contact country is only logged and, unlike the estate country, adds no message,
      // so it never keeps the estate out of the export.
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
    // The company must not be null, because its website is always copied. Its mail, fax and phone
    // only fill contact fields that are still empty at this point.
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
    // This and the three neighbouring free texts are cut to 2000 characters by
    // StringUtils.abbreviate. Shorter texts stay as they are and null stays null; a longer text
    // keeps 1997 characters followed by "...", e.g. a 2500-character description ends up exactly
    // 2000 characters long.
    convertedEstate.setLage(StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "LAGE_BESCHR", estate), 2000));
    convertedEstate.setObjektbeschreibung(StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "OBJEKT_BESCHR", estate), 2000));
    convertedEstate.setProvisionshinweis(StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "PROVISION_BESCHR", estate), 2000));
    // Kept in a variable instead of being set at once, because the energy-certificate text may
    // still be appended before the value is stored.
    String sonstigeAngaben = StringUtils.abbreviate(
            getEstateValueAsNonEmptyString("FREITEXTE", "SONSTIGE_ANGABEN", estate), 2000);

    // Angaben zum Energieausweis an die sonstigen Angaben anhängen
    if (isEnergyCertificateAppendedToDescription()) {
      // The certificate text is built in the export language with the XML line separator, so its
      // line breaks match those of the other texts.
      String addInfo = OpenEstateUtils.writeEstateEnergyCertificate(estate, getOpenEstateLanguage(), getXmlLineSeparator());
      // A blank certificate text is not appended, so SonstigeAngaben is left as it was for estates
      // without certificate data.
      if (!StringUtils.isBlank(addInfo)) {
        // The append helper is given the same 2000 limit as the other free texts and the XML line
        // separator.
        sonstigeAngaben = OpenEstateUtils.appendTextToDescription(sonstigeAngaben, addInfo, getXmlLineSeparator(), 2000, true);
      }
    }
    // For WG rooms this value decides later whether description, location and equipment texts are
    // merged into SonstigeAngaben: the merge only runs when it is empty here.
    convertedEstate.setSonstigeAngaben(sonstigeAngaben);

    // Preise
    if (estate.hasAttribute("PREISE.COURTAGE_AUSSEN")) {
      // The external commission text is trimmed before the checks, so " keine " is treated the
      // same as "keine".
      String courtage = getEstateValueAsString("PREISE", "COURTAGE_AUSSEN", estate);
      if (courtage != null) {
        courtage = courtage.trim();
      }
      // Commission counts as due unless the text is blank or equals keine, nein, frei or
      // provisionsfrei, ignoring case. Example: "3,57 %" gives true and "Frei" gives false; only
      // exact matches count, so a longer sentence that contains "provisionsfrei" still gives true.
      convertedEstate.setProvisionspflichtig(!StringUtils.isBlank(courtage) &&
              !courtage.equalsIgnoreCase("keine") && !courtage.equalsIgnoreCase("nein") &&
              !courtage.equalsIgnoreCase("frei") && !courtage.equalsIgnoreCase("provisionsfrei"));
      // The text itself is kept even when it means no commission, e.g. "keine" is still written as
      // Provision; only a blank text becomes null.
      convertedEstate.setProvision(!StringUtils.isBlank(courtage) ? courtage : null);
    } else {
      // Without an external commission attribute the estate is exported as commission-free, and
      // the internal commission text, if any, still fills Provision.
      convertedEstate.setProvisionspflichtig(false);
      convertedEstate.setProvision(
              getEstateValueAsNonEmptyString("PREISE", "COURTAGE_INNEN", estate));
    }

    // Vermarktungsdaten - Importmodus und Status
    convertedEstate.setImportmodus(AktionsTyp.AKTUALISIEREN);       //Daten aktualisieren
    // Status für die Immo-Portal Partner
    convertedEstate.setStatusHP(StatusTyp.AKTIV);
    // All three portal status flags start active. The removal path in write(TransferImpl) later
    // switches them to inactive for delete orders.
    convertedEstate.setStatusIS24(StatusTyp.AKTIV);
    convertedEstate.setStatusVBM(StatusTyp.AKTIV);
    
    // Überschrift
    String estateHeadline = estate.getTitle(getOpenEstateLanguage());
    // The localized title is trimmed; when it is empty the translated type name is used instead.
    // Ueberschrift is therefore only reported missing when that translation is empty as well.
    convertedEstate.setUeberschrift(((!(StringUtils.isEmpty(estateHeadline))) ? estateHeadline.trim()
            : OpenEstateUtils.translateEstate(estate.getType().getName())));
    // The check runs on the stored value, so a title of blanks that trims to "" is reported here.
    if (StringUtils.isEmpty(convertedEstate.getUeberschrift())) {
      messages.add("IS24-Pflichtfeld 'Ueberschrift' nicht angegeben!");
    }

    // Währung
    try {
      // The currency code is looked up in the enum. An estate without a currency, or with a code
      // the enum lacks, ends up with no Waehrung; this is only logged and adds no message.
      convertedEstate.setWaehrung(WaehrungTyp.fromValue(estate.getCurrency().getCurrencyCode()));
    } catch (Exception ex) {
     LOGGER.warn("Währung konnte nicht übernommen werden!");
     LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }

    // Anhänge  
    for (EstateAttachmentImpl attachment : estate.getAttachments()) {
      // At most 15 attachments are written. The count only grows for attachments that pass every
      // check, so skipped files do not use up places; once 15 have been kept, the loop stops at
      // the next attachment.
      if (convertedEstate.getMultimediaAnhang().size() >= 15) {
        break; //limit for attachment count
      } else if (attachment.isName() || attachment.isUrl()) {
        // A new element for each attachment; it is only added to the list at the end, once its
        // name and kind are known.
        final MultimediaAnhangTyp myAttachment = IS24XmlUtils.getFactory().createMultimediaAnhangTyp();
        // File attachments are checked before URL ones, so an attachment that has both a name and
        // a URL is exported as a file.
        if (attachment.isName()) {
          myAttachment.setDateiname(attachment.getFileAsName());
          // Files are classified by MIME type. A PDF is a ground plan when the attachment type is
          // IMAGE_GROUNDPLAN and VIDEO otherwise; an image is a ground-plan picture or a plain
          // picture; a video stays VIDEO; any other MIME type is skipped.
          if (attachment.getMimeType().equalsIgnoreCase("application/pdf")) {
            if ("IMAGE_GROUNDPLAN".equals(attachment.getType())) {
              // pdf + Grundrissklasse
              myAttachment.setAnhangArt(MMAnhangArtenTyp.GRUNDRISS_PDF);
            } else {
              // pdf + Videoklasse
              myAttachment.setAnhangArt(MMAnhangArtenTyp.VIDEO);
            }
          } else if (attachment.getMimeType().toLowerCase().startsWith("image/")) {
            // The image check ignores the case of the MIME type, so "Image/JPEG" is still
            // recognised.
            if ("IMAGE_GROUNDPLAN".equals(attachment.getType())) {
              myAttachment.setAnhangArt(MMAnhangArtenTyp.GRUNDRISS_BILD);       //Grundriss als Bild
            } else {
              myAttachment.setAnhangArt(MMAnhangArtenTyp.BILD);
            }
          } else if (attachment.getMimeType().toLowerCase().startsWith("video/")) {
            // Every video/ subtype is accepted regardless of the format.
            myAttachment.setAnhangArt(MMAnhangArtenTyp.VIDEO);
          } else {
            continue; // ignore unknown file types - documents can't be handled by this format
          }
        } else if (attachment.isUrl()) {
          // URL attachments store the whole URL as Dateiname and are marked LINK, whatever their
          // MIME type.
          myAttachment.setDateiname(attachment.getFileAsUrl().toString());
          myAttachment.setAnhangArt(MMAnhangArtenTyp.LINK);
        } else {
          continue; // ignore unknown URI types
        }
        // Every branch that reaches this check has already set the kind, so only an empty name
        // fails it in practice; such an attachment is logged and skipped.
        if (StringUtils.isEmpty(myAttachment.getDateiname())
                || myAttachment.getAnhangArt() == null) {
          LOGGER.warn("incomplete attachment...");
          continue;
        }
        // Dateityp is the part after the last dot, trimmed and upper-cased: "grundriss.v2.pdf"
        // gives "PDF". A name without a dot gives the whole name upper-cased.
        final String[] extensionParts = myAttachment.getDateiname().split("\\.");
        myAttachment.setDateityp(extensionParts[extensionParts.length - 1].trim().toUpperCase());
        // The title is read in the export language and may be null; it is not checked.
        myAttachment.setTitel(attachment.getTitle(getOpenEstateLanguage()));
        // Only here does the list grow, which is what the 15-element limit at the top of the loop
        // counts.
        convertedEstate.getMultimediaAnhang().add(myAttachment);
      }
    }

    // additional XML objects
    if (convertedEstate instanceof Anlageobjekt.Type) {
      // Each overload receives the type path as its category list, so the writeKategorie* helpers
      // read the names on the path, not a separate category attribute. The overload's result, or
      // null, is returned as it is.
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
      return convertEstate(estate, (Zwangsversteigerung.Type) convertedEstate, typePath, messages);
    } else {
      // Reached only when the base element is an instance of none of the listed classes.
      messages.add("Keine Immobilienart zur Verarbeitung gefunden!");
      return null;
    }
  }



    /**
     * Fills investment-object fields and wraps them in a JAXB element. The result is null when the
     * shared message list holds anything, including messages the general convertEstate added
     * before this call.
     */
    protected Anlageobjekt convertEstate(EstateImpl src, Anlageobjekt.Type baseDest,
                                         List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        // Counts are read as whole numbers and areas and prices as decimals; a missing attribute
        // yields null and the field is simply left unset.
        baseDest.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", src));
        // Equipment quality is null unless AUSSTATTUNG_ART is EINFACH, GEHOBEN, LUXUS or NORMAL.
        baseDest.setAusstattungsqualitaet(writeAustattungsQualitaet(src));
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        // Fuel type is never null for a non-null estate: writeBefeuerung falls back to
        // KeineAngabe.
        baseDest.setBefeuerungsArt(writeBefeuerung(src));
        baseDest.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", src));
        // The energy certificate element is always present; without data it carries only the type
        // KEINE_ANGABE.
        baseDest.setEnergieausweis(writeEnergieausweis(src));
        // Floors are exported as non-empty text here, while the residential overloads read the
        // same attribute as a number.
        baseDest.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", src));
        // IS24XmlUtils turns distances into travel times: driving time for motorway, main station
        // and airport, walking time for public transport.
        baseDest.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", src)));
        baseDest.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", src)));
        baseDest.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", src)));
        baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", src)));
        // The walking time falls back from the bus distance to the local station distance when the
        // first result is null or not positive, e.g. an estate with no bus distance but a station
        // distance gets the station's walking time.
        if ((baseDest.getFusswegOeNV() == null) || (baseDest.getFusswegOeNV() <= 0)) {
            baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", src)));
        }
        baseDest.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setGewerbeFlaechen(getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src));
        baseDest.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", src));
        baseDest.setHeizungsart(writeHeizungsart(src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        baseDest.setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", src));
        baseDest.setKaufpreisProQm(getEstateValueAsDouble("PREISE", "KAUFPREIS_QM", src));
        // Actual and target annual rental income are both copied without a check.
        baseDest.setMietEinnahmePaIst(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_IST", src));
        baseDest.setMietEinnahmePaSoll(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_SOLL", src));
        // The category is read from the type path backwards and falls back to SONSTIGE when no
        // name matches.
        baseDest.setObjektkategorie2(writeKategorieAnlage(objektKategorien));
        // Condition is null when ZUSTAND is missing and KEINE_ANGABE when its value is not in the
        // map.
        baseDest.setObjektzustand(writeObjektZustand(src));
        baseDest.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", src));
        baseDest.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", src));
        baseDest.setSonstigeFlaechen(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", src));
        baseDest.setWohnFlaechen(getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", src));
        baseDest.setXFacheMiete(getEstateValueAsDouble("PREISE", "X_FACHE", src));

        // fall back to other areas, if no rentable area is given
        Double vermFlaeche = getEstateValueAsDouble("FLAECHEN", "VERMIETBARE_FLAECHE", src);
        // The rentable area is the first positive value of rentable, living, commercial, usable
        // and total area. Example: rentable 0 and living 420 gives 420; when all are missing it
        // stays null and triggers the message below.
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", src);
        }
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src);
        }
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", src);
        }
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src);
        }
        baseDest.setVermietbareFlaeche(vermFlaeche);

        // A rentable area and a positive purchase price are what this type additionally requires.
        if ((baseDest.getObjektkategorie2() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für Anlageobjekt)!");
        }
        if ((baseDest.getVermietbareFlaeche() == null)
                || (baseDest.getVermietbareFlaeche() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'VermietbareFlaeche' nicht angegeben (für Anlageobjekt)!");
        }
        // The purchase price must be positive here; unlike the commercial types, a zero or missing
        // price is rejected, not replaced.
        if ((baseDest.getKaufpreis() == null) || (baseDest.getKaufpreis() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'Kaufpreis' nicht angegeben (für Anlageobjekt)!");
        }

        // Null is returned whenever the list has an entry, so a missing estate ID or postal code
        // from the general method also suppresses this element.
        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createAnlageobjekt(baseDest) : null;
    }

    /**
     * Fills office and practice fields. The Vermarktung part comes from writeVermarktungGewerbe
     * and is adjusted below before the mandatory checks decide the result.
     */
    protected BueroPraxis convertEstate(EstateImpl src, BueroPraxis.Type baseDest,
                                        List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", src));
        baseDest.setAusstattungsqualitaet(writeAustattungsQualitaet(src));
        // Barrier-free, basement, canteen and lift flags keep null when the attribute is missing.
        baseDest.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", src));
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBefeuerungsArt(writeBefeuerung(src));
        baseDest.setBodenbelag(writeBodenbelag(src));
        // Data cabling is JA, NEIN or KEINE_ANGABE depending on whether DV_VERKABELUNG is found in
        // the TECHNIK list.
        baseDest.setDatenVerkabelung(writeDatenverkabelung(src));
        baseDest.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", src));
        baseDest.setEnergieausweis(writeEnergieausweis(src));
        baseDest.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", src));
        baseDest.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", src)));
        baseDest.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", src)));
        baseDest.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", src)));
        // The availability free text is preferred; only when it is empty is the formatted date
        // used, so an estate with both exports the text.
        baseDest.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", src));
        if (StringUtils.isEmpty(baseDest.getFreiAb())) {
            baseDest.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", src));
        }
        baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", src)));
        if ((baseDest.getFusswegOeNV() == null) || (baseDest.getFusswegOeNV() <= 0)) {
            baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", src)));
        }
        baseDest.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHeizungsart(writeHeizungsart(src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        baseDest.setKantine(getEstateValueAsBoolean("AUSSTATTUNG", "KANTINE_CAFETERIA", src));
        baseDest.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", src));
        // Air conditioning is a three-way value, so a missing attribute becomes KEINE_ANGABE
        // instead of null.
        baseDest.setKlimaanlage(writeKlimatisiert(src));
        // A kitchen counts as present when any KUECHE attribute exists; otherwise the field is
        // null, never FALSE.
        baseDest.setKuecheVorhanden(writeKueche(src));
        baseDest.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", src));
        // The office category defaults to KEINE_ANGABE when the path names none of the office
        // kinds.
        baseDest.setObjektkategorie2(writeKategorieBueroPraxis(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));
        baseDest.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", src));
        // TeilbarAb is read as a decimal here; the plot overloads read the same attribute as a
        // whole number.
        baseDest.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", src));
        // writeVermarktungGewerbe always returns an object, with Kauf for KAUF and Miete for
        // MIETE, PACHT and ERBPACHT.
        baseDest.setVermarktung(writeVermarktungGewerbe(src));

        // The office area is the first positive value of office, commercial and total area; e.g.
        // office 0, commercial 0 and total 300 gives 300.
        Double bpFlaeche = getEstateValueAsDouble("FLAECHEN", "BUEROFLAECHE", src);
        if ((bpFlaeche == null) || (bpFlaeche <= 0)) {
            bpFlaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src);
        }
        if ((bpFlaeche == null) || (bpFlaeche <= 0)) {
            bpFlaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src);
        }
        baseDest.setBueroPraxisFlaeche(bpFlaeche);

        // Only the area and the Vermarktung are mandatory for offices; the category has a default
        // and is not checked.
        if ((baseDest.getBueroPraxisFlaeche() == null)
                || (baseDest.getBueroPraxisFlaeche() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'BueroPraxisFlaeche' nicht angegeben (für BueroPraxis)!");
        }
        // missing or negative prices are replaced by 0
        if ((baseDest.getVermarktung() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für BueroPraxis)!");
        } else if ((baseDest.getVermarktung().getMiete() != null)) {
            // A rental office without KALTMIETE or KALTMIETE_QM reaches this point with a null
            // rent and is exported with 0 instead of being rejected; a negative rent of -50 is
            // likewise set to 0.
            final Double kaltmiete = baseDest.getVermarktung().getMiete().getValue().getKaltmiete();
            if ((kaltmiete == null) || (kaltmiete < 0)) {
                baseDest.getVermarktung().getMiete().getValue().setKaltmiete(0d);
            }
        } else if ((baseDest.getVermarktung().getKauf() != null)) {
            // The purchase price is handled the same way, so a missing price or -1 becomes 0.
            final Double preis = baseDest.getVermarktung().getKauf().getValue().getPreis();
            if ((preis == null) || (preis < 0)) {
                baseDest.getVermarktung().getKauf().getValue().setPreis(0d);
            }
        } else {
            // Reached when the action is none of KAUF, MIETE, PACHT or ERBPACHT, because
            // writeVermarktungGewerbe then sets neither part.
            meldungen.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für BueroPraxis)!");
        }

        // Same result rule as the other overloads: any message in the list, old or new, gives
        // null.
        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createBueroPraxis(baseDest) : null;
    }

    /**
     * Fills retail fields. It differs from the office overload in its sales area, location type,
     * delivery access and a freight lift that is wrapped as a JAXB element.
     */
    protected Einzelhandel convertEstate(EstateImpl src, Einzelhandel.Type baseDest,
                                         List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", src));
        baseDest.setAusstattungsqualitaet(writeAustattungsQualitaet(src));
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBefeuerungsArt(writeBefeuerung(src));
        baseDest.setBodenbelag(writeBodenbelag(src));
        // The ceiling load is copied as a decimal without a check.
        baseDest.setDeckenlast(getEstateValueAsDouble("AUSSTATTUNG", "DECKENLAST", src));
        baseDest.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", src));
        baseDest.setEnergieausweis(writeEnergieausweis(src));
        baseDest.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", src));
        baseDest.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", src)));
        baseDest.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", src)));
        baseDest.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", src)));
        baseDest.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", src));
        if (StringUtils.isEmpty(baseDest.getFreiAb())) {
            baseDest.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", src));
        }
        baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", src)));
        if ((baseDest.getFusswegOeNV() == null) || (baseDest.getFusswegOeNV() <= 0)) {
            baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", src)));
        }
        baseDest.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHeizungsart(writeHeizungsart(src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        baseDest.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", src));
        // The location type accepts A, B and shopping-centre values in any letter case.
        baseDest.setLageart(writeLageArt(src));
        // The freight lift is added only when present; writeLastenaufzug returns null unless
        // LAST_LIFT is explicitly true.
        final HebeanlageTyp lastenaufzugWert = writeLastenaufzug(src);
        if (lastenaufzugWert != null) {
            // This field takes a JAXBElement, so the value is wrapped by hand with the element
            // name Lastenaufzug and the transfer namespace instead of through the factory.
            baseDest.setLastenaufzug(new JAXBElement<HebeanlageTyp>(new QName("http://www.immobilienscout24.de/immobilientransfer", "Lastenaufzug"), HebeanlageTyp.class, lastenaufzugWert));
        }
        baseDest.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", src));
        baseDest.setObjektkategorie2(writeKategorieEinzelhandel(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));
        baseDest.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", src));
        // Ramp and shop-window front are copied as they are; the window front is a length in
        // decimal form.
        baseDest.setRampe(getEstateValueAsBoolean("AUSSTATTUNG", "RAMPE", src));
        baseDest.setSchaufensterfront(getEstateValueAsDouble("FLAECHEN", "FENSTERFRONT_M", src));
        baseDest.setObjektkategorie2(writeKategorieEinzelhandel(objektKategorien));
        baseDest.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", src));
        baseDest.setVermarktung(writeVermarktungGewerbe(src));
        // Delivery access maps seven UMFELD values and falls back to KEINE_ANGABE.
        baseDest.setZulieferung(writeZulieferung(src));

        // The sales area is the first positive value of sales, commercial and total area.
        Double verkFlaeche = getEstateValueAsDouble("FLAECHEN", "VERKAUFSFLAECHE", src);
        if ((verkFlaeche == null) || (verkFlaeche <= 0)) {
            verkFlaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src);
        }
        if ((verkFlaeche == null) || (verkFlaeche <= 0)) {
            verkFlaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src);
        }
        baseDest.setVerkaufsflaeche(verkFlaeche);

        // Mandatory fields for retail are the sales area and a Vermarktung with either a rental or
        // a purchase part.
        if ((baseDest.getVerkaufsflaeche() == null) || (baseDest.getVerkaufsflaeche() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'Verkaufsflaeche' nicht angegeben (für Einzelhandel)!");
        }
        // Price normalisation and the missing-part message follow the office overload: a null or
        // negative rent or price becomes 0.
        if ((baseDest.getVermarktung() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für Einzelhandel)!");
        } else if ((baseDest.getVermarktung().getMiete() != null)) {
            final Double kaltmiete = baseDest.getVermarktung().getMiete().getValue().getKaltmiete();
            if ((kaltmiete == null) || (kaltmiete < 0)) {
                baseDest.getVermarktung().getMiete().getValue().setKaltmiete(0d);
            }
        } else if ((baseDest.getVermarktung().getKauf() != null)) {
            final Double preis = baseDest.getVermarktung().getKauf().getValue().getPreis();
            if ((preis == null) || (preis < 0)) {
                baseDest.getVermarktung().getKauf().getValue().setPreis(0d);
            }
        } else {
            meldungen.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für Einzelhandel)!");
        }

        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createEinzelhandel(baseDest) : null;
    }

    /**
     * Fills garage purchase fields. No Vermarktung helper is used; the price goes straight into
     * Kaufpreise.
     */
    protected GarageKauf convertEstate(EstateImpl src, GarageKauf.Type baseDest,
                                       List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBreite(getEstateValueAsDouble("FLAECHEN", "BREITE", src));
        // The garage area is the total area, with no fallback.
        baseDest.setFlaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHoehe(getEstateValueAsDouble("FLAECHEN", "HOEHE", src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        // Kaufpreise is created here before its price is set, so the check below always gets as
        // far as the price test.
        baseDest.setKaufpreise(IS24XmlUtils.getFactory().createVermarktungGarageKaufTyp());
        baseDest.getKaufpreise().setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", src));
        baseDest.setLaenge(getEstateValueAsDouble("FLAECHEN", "LAENGE", src));
        // The garage category comes from the path and defaults to KEINE_ANGABE.
        baseDest.setObjektKategorie2(writeKategorieGarage(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));

        if ((baseDest.getKaufpreise() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für GarageKauf)!");
        } else {
            final Double preis = baseDest.getKaufpreise().getKaufpreis();
            // Unlike the commercial types, a missing or zero price is rejected, not replaced by 0.
            // The removal path sets a price of 1, which passes this check.
            if ((preis == null) || (preis <= 0)) {
                meldungen.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für GarageKauf)!");
            }
        }

        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createGarageKauf(baseDest) : null;
    }

    /**
     * Same structure as GarageKauf, with KALTMIETE as the rent. A parking space under PACHT also
     * lands here and is still priced from KALTMIETE.
     */
    protected GarageMiete convertEstate(EstateImpl src, GarageMiete.Type baseDest,
                                        List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBreite(getEstateValueAsDouble("FLAECHEN", "BREITE", src));
        baseDest.setFlaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHoehe(getEstateValueAsDouble("FLAECHEN", "HOEHE", src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        baseDest.setMietpreise(IS24XmlUtils.getFactory().createVermarktungGarageMieteTyp());
        // The rent must be positive below; a zero or missing KALTMIETE rejects the estate.
        baseDest.getMietpreise().setMiete(getEstateValueAsDouble("PREISE", "KALTMIETE", src));
        baseDest.setLaenge(getEstateValueAsDouble("FLAECHEN", "LAENGE", src));
        baseDest.setObjektKategorie2(writeKategorieGarage(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));

        if ((baseDest.getMietpreise() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für GarageMiete)!");
        } else {
            final Double preis = baseDest.getMietpreise().getMiete();
            if ((preis == null) || (preis <= 0)) {
                meldungen.add("IS24-Pflichtfeld 'Mietpreise/Miete' nicht angegeben (für GarageMiete)!");
            }
        }

        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createGarageMiete(baseDest) : null;
    }


    /**
     * Write a single estate as IS24 Gastronomie object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.Gastronomie.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected Gastronomie convertEstate(EstateImpl estate, Gastronomie.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        // Beds, parking spaces and guest-room places are read as whole numbers.
        type.setAnzahlBetten(getEstateValueAsLong("FLAECHEN", "ANZ_BETTEN", estate));
        type.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
        type.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
        type.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", estate));
        type.setBefeuerungsArt(writeBefeuerung(estate));
        type.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", estate));
        type.setEnergieausweis(writeEnergieausweis(estate));
        type.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", estate));
        type.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", estate)));
        type.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", estate)));
        type.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", estate)));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", estate)));
        if (type.getFusswegOeNV() == null || type.getFusswegOeNV() <= 0) {
            type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", estate)));
        }
        // GastraumPlaetze is read from the ANZ_GAESTEZIMMER attribute.
        type.setGastraumPlaetze(getEstateValueAsLong("FLAECHEN", "ANZ_GAESTEZIMMER", estate));
        type.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate));
        type.setHeizungsart(writeHeizungsart(estate));
        type.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", estate));
        type.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
        type.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", estate));
        // Without a matching name on the path the category defaults to GASTSTAETTE, so the null
        // check below never reports it.
        type.setObjektkategorie2(writeKategorieGastronomie(logos));
        type.setObjektzustand(writeObjektZustand(estate));
        type.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
        // Gastronomy uses the second Vermarktung form, in which the price sits on the outer object
        // and Kauf or Miete only marks the action.
        type.setVermarktung(writeVermarktungGewerbe2(estate));
        // The guest-room area is the first positive value of guest-room, commercial and total
        // area.
        Double gastraum = getEstateValueAsDouble("FLAECHEN", "GASTRAUMFLAECHE", estate);
        if (gastraum == null || gastraum <= 0) {
            gastraum = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", estate);
        }
        if (gastraum == null || gastraum <= 0) {
            gastraum = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setGastraumFlaeche(gastraum);

        // validate mandatory
        if (type.getGastraumFlaeche() == null || type.getGastraumFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GastraumFlaeche' nicht angegeben (f\u00fcr Gastronomie)!");
        }
        if (type.getObjektkategorie2() == null) {
            reports.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (f\u00fcr Gastronomie)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr Gastronomie)!");
        } else {
            // Preis holds the single price of whichever action was written: purchase price, cold
            // rent or lease. A null or negative value becomes 0.0.
            Double warmmiete = type.getVermarktung().getPreis();
            if (warmmiete == null || warmmiete < 0) {
                type.getVermarktung().setPreis(0.0);
            }
            // KAUF sets Kauf to an element with null content, and MIETE, PACHT and ERBPACHT set
            // Miete, so only other actions trigger this message.
            if (type.getVermarktung().getMiete() == null && type.getVermarktung().getKauf() == null) {
                reports.add("IS24-Pflichtfeld unvollst\u00e4ndig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (f\u00fcr Gastronomie)!");
            }
        }

        // The list may already hold messages from the general method; these also lead to null
        // here.
        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGastronomie(type);
    }

    /**
     * Write a single estate as IS24 GrundstueckGewerbe object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbe.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected GrundstueckGewerbe convertEstate(EstateImpl estate, GrundstueckGewerbe.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        // Plot fields: demolition and permit flags, permitted building, planning basis,
        // development state, floor ratios and the Vermarktung with its action-specific part.
        type.setAbrissErforderlich(getEstateValueAsBoolean("VERWALTUNG", "ABRISS", estate));
        type.setBaugenehmigungVorhanden(getEstateValueAsBoolean("VERWALTUNG", "BAUGENEHMIGUNG", estate));
        // BebaubarMit is null when the estate has no BEBAUBAR_MIT attribute, and an empty object
        // when none of its values is known.
        type.setBebaubarMit(writeBebaubarMitGewerbe(estate));
        type.setBebaubarNach(writeBebaubarNach(estate));
        // Development state falls back to UNBEKANNT, so it is never null for a non-null estate.
        type.setErschliessungszustand(writeErschliessungszustand(estate));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        // GFZ and GRZ are copied as decimals without a range check.
        type.setGFZ(getEstateValueAsDouble("FLAECHEN", "GFZ", estate));
        type.setGRZ(getEstateValueAsDouble("FLAECHEN", "GRZ", estate));
        type.setKurzfristigBebaubar(getEstateValueAsBoolean("VERWALTUNG", "BEBAUBAR_KURZ", estate));
        type.setObjektkategorie2(writeKategorieGrundstueckGewerbe(logos));
        // TeilbarAb is read as a whole number for plots, unlike the building overloads.
        type.setTeilbarAb(getEstateValueAsLong("FLAECHEN", "TEILBAR_AB", estate));
        type.setVermarktung(writeVermarktungGrundstueckGewerbe(estate));
        // The plot area falls back to the total area when missing or not positive.
        Double grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate);
        if (grundstuecksflaeche == null || grundstuecksflaeche <= 0) {
            grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setGrundstuecksFlaeche(grundstuecksflaeche);

        // validate mandatory
        if (type.getGrundstuecksFlaeche() == null || type.getGrundstuecksFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (f\u00fcr GrundstueckGewerbe)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr GrundstueckGewerbe)!");
        } else {
            // Preis is clamped to 0 when missing or negative, whichever of the four actions filled
            // it.
            Double preis = type.getVermarktung().getPreis();
            if (preis == null || preis < 0) {
                type.getVermarktung().setPreis(0.0);
            }
            // For ERBPACHT the duration in years is mandatory; a leasehold without ERBPACHT_DAUER
            // is rejected even though its price was clamped.
            if (type.getVermarktung().getErbpacht() != null) {
                // The content of the JAXB element is cast back to the Erbpacht class to read the
                // duration.
                if (((VermarktungGrundstueckGewerbeTyp.Erbpacht) type.getVermarktung().getErbpacht().getValue()).getDauerInJahren() == null) {
                    reports.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (f\u00fcr GrundstueckGewerbe)!");
                }
            }
        }

        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGrundstueckGewerbe(type);
    }

    /**
     * Write a single estate as IS24 GrundstueckWohnenKauf object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenKauf.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected GrundstueckWohnenKauf convertEstate(EstateImpl estate, GrundstueckWohnenKauf.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        // Residential plots use the same steps as the commercial plot, with the residential
        // building-use mapping and a fixed category.
        type.setAbrissErforderlich(getEstateValueAsBoolean("VERWALTUNG", "ABRISS", estate));
        type.setBaugenehmigungVorhanden(getEstateValueAsBoolean("VERWALTUNG", "BAUGENEHMIGUNG", estate));
        // The residential variant knows house-type values such as EFH, MFH and VILLA.
        type.setBebaubarMit(writeBebaubarMitWohnen(estate));
        type.setBebaubarNach(writeBebaubarNach(estate));
        type.setErschliessungszustand(writeErschliessungszustand(estate));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        type.setGFZ(getEstateValueAsDouble("FLAECHEN", "GFZ", estate));
        type.setGRZ(getEstateValueAsDouble("FLAECHEN", "GRZ", estate));
        type.setKurzfristigBebaubar(getEstateValueAsBoolean("VERWALTUNG", "BEBAUBAR_KURZ", estate));
        // The residential plot category is fixed to WOHNEN; the type path has no influence on it.
        type.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        type.setTeilbarAb(getEstateValueAsLong("FLAECHEN", "TEILBAR_AB", estate));
        // Only ERBPACHT and KAUF fill a part here, the two actions the dispatcher sends to this
        // element.
        type.setVermarktung(writeVermarktungGrundstueckWohnenKauf(estate));
        Double grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate);
        if (grundstuecksflaeche == null || grundstuecksflaeche <= 0) {
            grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setGrundstuecksFlaeche(grundstuecksflaeche);

        // validate mandatory
        if (type.getGrundstuecksFlaeche() == null || type.getGrundstuecksFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (f\u00fcr GrundstueckWohnenKauf)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr GrundstueckWohnenKauf)!");
        } else {
            Double preis = type.getVermarktung().getPreis();
            if (preis == null || preis < 0) {
                type.getVermarktung().setPreis(0.0);
            }
            if (type.getVermarktung().getErbpacht() != null) {
                // The duration check mirrors the commercial plot: ERBPACHT needs ERBPACHT_DAUER.
                if (((VermarktungGrundstueckWohnenKaufTyp.Erbpacht) type.getVermarktung().getErbpacht().getValue()).getDauerInJahren() == null) {
                    reports.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (f\u00fcr GrundstueckWohnenKauf)!");
                }
            }
        }

        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGrundstueckWohnenKauf(type);
    }

    /**
     * Write a single estate as IS24 GrundstueckWohnenMiete object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenMiete.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected GrundstueckWohnenMiete convertEstate(EstateImpl estate, GrundstueckWohnenMiete.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        // Rented residential plots share every field step with the purchase variant; only the
        // Vermarktung differs.
        type.setAbrissErforderlich(getEstateValueAsBoolean("VERWALTUNG", "ABRISS", estate));
        type.setBaugenehmigungVorhanden(getEstateValueAsBoolean("VERWALTUNG", "BAUGENEHMIGUNG", estate));
        type.setBebaubarMit(writeBebaubarMitWohnen(estate));
        type.setBebaubarNach(writeBebaubarNach(estate));
        type.setErschliessungszustand(writeErschliessungszustand(estate));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        type.setGFZ(getEstateValueAsDouble("FLAECHEN", "GFZ", estate));
        type.setGRZ(getEstateValueAsDouble("FLAECHEN", "GRZ", estate));
        type.setKurzfristigBebaubar(getEstateValueAsBoolean("VERWALTUNG", "BEBAUBAR_KURZ", estate));
        type.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        type.setTeilbarAb(getEstateValueAsLong("FLAECHEN", "TEILBAR_AB", estate));
        // Only MIETE and PACHT fill a part, the two actions that reach this element.
        type.setVermarktung(writeVermarktungGrundstueckWohnenMiete(estate));
        Double grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate);
        if (grundstuecksflaeche == null || grundstuecksflaeche <= 0) {
            grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setGrundstuecksFlaeche(grundstuecksflaeche);

        // validate mandatory
        if (type.getGrundstuecksFlaeche() == null || type.getGrundstuecksFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (f\u00fcr GrundstueckWohnenMiete)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr GrundstueckWohnenMiete)!");
        } else {
            // Preis is clamped to 0 when missing or negative, as on the other plots.
            Double warmmiete = type.getVermarktung().getPreis();
            if (warmmiete == null || warmmiete < 0) {
                type.getVermarktung().setPreis(0.0);
            }
        }

        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGrundstueckWohnenMiete(type);
    }

    /**
     * Write a single estate as IS24 HalleProduktion object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.HalleProduktion.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected HalleProduktion convertEstate(EstateImpl estate, HalleProduktion.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        // Fills hall, storage and production fields, including the hall-only extras floor load,
        // hall height, lifting platform, crane and power connection.
        type.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
        type.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
        type.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", estate));
        type.setBefeuerungsArt(writeBefeuerung(estate));
        type.setBodenbelag(writeBodenbelag(estate));
        type.setBodenbelastung(getEstateValueAsDouble("AUSSTATTUNG", "BODENBELASTUNG", estate));
        type.setEnergieausweis(writeEnergieausweis(estate));
        type.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", estate));
        type.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", estate)));
        type.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", estate)));
        type.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", estate)));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", estate)));
        if (type.getFusswegOeNV() == null || type.getFusswegOeNV() <= 0) {
            type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", estate)));
        }
        type.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate));
        // GrundstuecksFlaeche is the plain plot area here, with no fallback.
        type.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate));
        type.setHallenhoehe(getEstateValueAsDouble("AUSSTATTUNG", "HALLENHOEHE", estate));
        type.setHebebuehne(getEstateValueAsBoolean("AUSSTATTUNG", "HEBEBUEHNE", estate));
        type.setHeizungsart(writeHeizungsart(estate));
        type.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", estate));
        // Crane and freight lift are null unless their flags are true; here the lift is set as a
        // plain value, not wrapped as in the retail overload.
        type.setKranbahn(writeKranbahn(estate));
        type.setLastenaufzug(writeLastenaufzug(estate));
        type.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", estate));
        type.setObjektkategorie2(writeKategorieHalleProduktion(logos));
        type.setObjektzustand(writeObjektZustand(estate));
        type.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
        type.setRampe(getEstateValueAsBoolean("AUSSTATTUNG", "RAMPE", estate));
        // The power connection value is read as a whole number.
        type.setStromanschlusswert(getEstateValueAsLong("AUSSTATTUNG", "STROMANSCHLUSSWERT", estate));
        type.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", estate));
        type.setVermarktung(writeVermarktungGewerbe(estate));
        // The storage/production area is the first positive value of storage, commercial and total
        // area.
        Double lagerProduktion = getEstateValueAsDouble("FLAECHEN", "LAGERFLAECHE", estate);
        if (lagerProduktion == null || lagerProduktion <= 0) {
            lagerProduktion = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", estate);
        }
        if (lagerProduktion == null || lagerProduktion <= 0) {
            lagerProduktion = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setLagerProduktionsFlaeche(lagerProduktion);

        // validate mandatory
        if (type.getLagerProduktionsFlaeche() == null || type.getLagerProduktionsFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'LagerProduktionsFlaeche' nicht angegeben (f\u00fcr HalleProduktion)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr HalleProduktion)!");
        } else {
            if (type.getVermarktung().getMiete() != null) {
                // The content of the JAXB element is cast to the Miete class so the cold rent can
                // be read and clamped to 0.
                Double kaltmiete = ((VermarktungGewerbeTyp.Miete) type.getVermarktung().getMiete().getValue()).getKaltmiete();
                if (kaltmiete == null || kaltmiete < 0) {
                    ((VermarktungGewerbeTyp.Miete) type.getVermarktung().getMiete().getValue()).setKaltmiete(0.0);
                }
            } else if (type.getVermarktung().getKauf() != null) {
                // The purchase price is read and clamped through the same kind of cast on the Kauf
                // part.
                Double preis = ((VermarktungGewerbeTyp.Kauf) type.getVermarktung().getKauf().getValue()).getPreis();
                if (preis == null || preis < 0) {
                    ((VermarktungGewerbeTyp.Kauf) type.getVermarktung().getKauf().getValue()).setPreis(0.0);
                }
            } else {
                // Only actions outside KAUF, MIETE, PACHT and ERBPACHT end here.
                reports.add("IS24-Pflichtfeld unvollst\u00e4ndig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (f\u00fcr HalleProduktion)!");
            }
        }

        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createHalleProduktion(type);
    }



  /**
   * Fills house purchase fields; the mandatory values are the living area, the number of rooms and
   * a positive purchase price.
   */
  protected HausKauf convertEstate(EstateImpl e, HausKauf.Type t,
        List<String> kategorienHaus, List<String> warnings)
        throws OpenEstateException {
    // Holiday suitability, separate granny flat and rented status keep null when the attribute is
    // missing.
    t.setAlsFerienwohnungGeeignet(getEstateValueAsBoolean("VERWALTUNG", "ALS_FERIEN", e));
    t.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", e));
    t.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", e));
    t.setAnzahlSchlafzimmer(getEstateValueAsLong("FLAECHEN", "ANZ_SCHLAFZIMMER", e));
    t.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
    t.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", e));
    t.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", e));
    // Building phase falls back to KEINE_ANGABE for unknown or missing values.
    t.setBauphase(writeBauphase(e));
    t.setBefeuerungsArt(writeBefeuerung(e));
    t.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", e));
    t.setEnergieausweis(writeEnergieausweis(e));
    // The floor count is read as a whole number here, while the commercial overloads export
    // ETAGE_GESAMT as text.
    t.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", e));
    t.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", e));
    if (StringUtils.isEmpty(t.getFreiAb())) {
      t.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", e));
    }
    // GaesteWC comes from whether GAESTE_WC is in the RAEUME list, not from a flag of its own.
    t.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", e));
    t.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", e));
    // The house category is read from the path backwards and defaults to KEINE_ANGABE.
    t.setHausKategorie(writeKategorieHaus(kategorienHaus));
    t.setHeizungsart(writeHeizungsart(e));
    t.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", e));
    // Kaufpreise is built here; HAUSGELD is exported as Wohngeld and the parking price as
    // StellplatzKaufpreis.
    t.setKaufpreise(IS24XmlUtils.getFactory().createVermarktungWohnKaufTyp());
    t.getKaufpreise().setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", e));
    t.getKaufpreise().setMieteinnahmenProMonat(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_PRO_MONAT", e));
    t.getKaufpreise().setStellplatzKaufpreis(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", e));
    t.getKaufpreise().setWohngeld(getEstateValueAsDouble("PREISE", "HAUSGELD", e));
    t.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", e));
    t.setMitEinliegerwohnung(getEstateValueAsBoolean("VERWALTUNG", "EINLIEGERWOHNUNG", e));
    t.setNutzflaeche(getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", e));
    t.setObjektzustand(writeObjektZustand(e));
    // Parking reads the parking kinds; a list with only unknown kinds still yields TRUE.
    t.setParkplatz(writeStellplatzKategorie(e));
    // Wheelchair access is true when ROLLSTUHL is in the EIGNUNG list.
    t.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", e));
    t.setVermietet(getEstateValueAsBoolean("VERWALTUNG", "VERMIETET", e));
    t.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", e));
    // The living area falls back to the total area when missing or not positive, e.g. WOHNFLAECHE
    // 0 and GESAMTFLAECHE 140 gives 140.
    Double wohnflaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", e);
    if ((wohnflaeche == null) || (wohnflaeche <= 0)) {
      wohnflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e);
    }
    t.setWohnflaeche(wohnflaeche);

    if ((t.getWohnflaeche() == null) || (t.getWohnflaeche() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für HausKauf)!");
    }
    // Rooms are a decimal, so 2.5 passes; only null or values up to 0 fail.
    if ((t.getZimmer() == null) || (t.getZimmer() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für HausKauf)!");
    }
    if (t.getKaufpreise() == null) {
      warnings.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für HausKauf)!");      
    } else if (t.getKaufpreise().getKaufpreis()
        == null || t.getKaufpreise().getKaufpreis() <= 0) {
      warnings.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für HausKauf)!");      
    }

    // Any message in the list, including those from the general method, gives null.
    HausKauf result = (warnings.isEmpty()) ? IS24XmlUtils.getFactory().createHausKauf(t) : null;
    return result;
  }

  /**
   * Fills house rental fields. The cold rent must be positive, and heating costs are exported only
   * under the condition further down.
   */
  protected HausMiete convertEstate(EstateImpl e, HausMiete.Type t,
        List<String> kategorienHaus, List<String> warnings)
        throws OpenEstateException {
    t.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", e));
    t.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", e));
    t.setAnzahlSchlafzimmer(getEstateValueAsLong("FLAECHEN", "ANZ_SCHLAFZIMMER", e));
    t.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
    t.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", e));
    t.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", e));
    t.setBefeuerungsArt(writeBefeuerung(e));
    // Assisted living and fitted kitchen are read as memberships in the SERVICELEISTUNGEN and
    // KUECHE lists.
    t.setBetreutesWohnen(hasEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", e));
    t.setEinbaukueche(hasEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", e));
    t.setEnergieausweis(writeEnergieausweis(e));
    t.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", e));
    t.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", e));
    if (StringUtils.isEmpty(t.getFreiAb())) {
      t.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", e));
    }
    t.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", e));
    t.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", e));
    t.setHausKategorie(writeKategorieHaus(kategorienHaus));
    // Pets map to allowed, forbidden or by agreement, otherwise KEINE_ANGABE.
    t.setHaustiere(writeHaustiere(e));
    t.setHeizungsart(writeHeizungsart(e));
    t.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", e));
    t.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", e));
    t.setMietpreise(IS24XmlUtils.getFactory().createVermarktungWohnMieteTyp());
    t.getMietpreise().setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", e));
    // The deposit prefers the free text and falls back to the formatted amount.
    t.getMietpreise().setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", e));
    if (StringUtils.isEmpty(t.getMietpreise().getKaution())) {
      t.getMietpreise().setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", e));
    }
    t.getMietpreise().setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", e));
    t.getMietpreise().setStellplatzMiete(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", e));
    t.getMietpreise().setWarmmiete(getEstateValueAsDouble("PREISE", "WARMMIETE", e));
    // The inclusion flag is written as given, including null.
    Boolean heizinWarmmiete = getEstateValueAsBoolean("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", e);
    t.getMietpreise().setHeizkostenInWarmmieteEnthalten(heizinWarmmiete);
    Double heizkosten = getEstateValueAsDouble("PREISE", "HEIZKOSTEN", e);
    // Heating costs are written only if they are at least 1 after truncation and the inclusion
    // flag is known: 85.0 with flag false is written, 0.9 is dropped because longValue gives 0,
    // and any value without a flag is dropped.
    if (heizkosten != null && heizkosten.longValue() > 0 && heizinWarmmiete != null) {
      t.getMietpreise().setHeizkosten(heizkosten);
    }
    t.setNutzflaeche(getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", e));
    t.setObjektzustand(writeObjektZustand(e));
    t.setParkplatz(writeStellplatzKategorie(e));
    t.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", e));
    t.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", e));
    Double wohnflaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", e);
    if ((wohnflaeche == null) || (wohnflaeche <= 0)) {
      wohnflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e);
    }
    t.setWohnflaeche(wohnflaeche);

    if ((t.getWohnflaeche() == null) || (t.getWohnflaeche() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für HausMiete)!");
    }
    if ((t.getZimmer() == null) || (t.getZimmer() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für HausMiete)!");
    }
    // Mietpreise is created above, so this check always reaches the cold-rent test.
    if (t.getMietpreise() == null) {
      warnings.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für HausMiete)!");
    } else if (t.getMietpreise().getKaltmiete() == null
        || t.getMietpreise().getKaltmiete() <= 0) {
      warnings.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (für HausMiete)!");
    }

    HausMiete result = (warnings.isEmpty()) ? IS24XmlUtils.getFactory().createHausMiete(t) : null;
    return result;
  }

  /**
   * Fills other commercial fields with the second Vermarktung form, as in gastronomy.
   */
  protected SonstigeGewerbe convertEstate(EstateImpl e, SonstigeGewerbe.Type t,
        List<String> kategorien, List<String> warnings) throws OpenEstateException {
    t.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", e));
    t.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
    t.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", e));
    t.setBefeuerungsArt(writeBefeuerung(e));
    t.setBodenbelag(writeBodenbelag(e));
    t.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", e));
    t.setEnergieausweis(writeEnergieausweis(e));
    t.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", e));
    t.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", e)));
    t.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", e)));
    t.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", e)));
    t.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", e));
    if (StringUtils.isEmpty(t.getFreiAb())) {
      t.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", e));
    }
    t.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", e)));
    if ((t.getFusswegOeNV() == null) || (t.getFusswegOeNV() <= 0)) {
      t.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", e)));
    }
    t.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e));
    t.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", e));
    t.setHeizungsart(writeHeizungsart(e));
    t.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", e));
    t.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", e));
    t.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", e));
    // The category falls back to GEWERBEFLAECHE when the path names no known kind.
    t.setObjektkategorie2(writeKategorieSonstigesGewerbe(kategorien));
    t.setObjektzustand(writeObjektZustand(e));
    t.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", e));
    t.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", e));
    // The price sits on the outer Vermarktung object; Kauf or Miete only marks the action.
    t.setVermarktung(writeVermarktungGewerbe2(e));
    // The main area is the first positive value of usable, commercial and total area; it is not
    // among the mandatory checks.
    Double hauptflaeche = getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", e);
    if ((hauptflaeche == null) || (hauptflaeche <= 0)) {
      hauptflaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", e);
    }
    if ((hauptflaeche == null) || (hauptflaeche <= 0)) {
      hauptflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e);
    }
    t.setHauptflaeche(hauptflaeche);

    if (t.getObjektkategorie2() == null) {
      warnings.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für SonstigeGewerbe)!");
    }
    if (t.getVermarktung() == null) {
      warnings.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für SonstigeGewerbe)!");
    } else {
      // A missing or negative price is clamped to 0 rather than reported.
      Double preis = t.getVermarktung().getPreis();
      if ((preis == null) || (preis < 0)) {
        t.getVermarktung().setPreis(0d);
      }
      // Only actions other than KAUF, MIETE, PACHT and ERBPACHT leave both parts empty.
      if ((t.getVermarktung().getMiete() == null) && (t.getVermarktung().getKauf() == null)) {
        warnings.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch "
            + "'Vermarktung/Kauf' sind angegeben (für SonstigeGewerbe)!");
      }
    }

    SonstigeGewerbe result = (warnings.isEmpty()) ? IS24XmlUtils.getFactory().createSonstigeGewerbe(t) : null;
    return result;
  }



	/**
	 * Mapping of different estates (as WAZ).
	 *
	 * @param estate     the source estate
	 * @param target     the target XML structure
	 * @param categories categories of the estate
	 * @param errors     receives messages about missing mandatory fields
	 * @return created XML structure, or null if mandatory fields are missing
	 */
	protected WAZ convertEstate(EstateImpl estate, WAZ.Type target,
							 List<String> categories, List<String> errors) throws OpenEstateException{
		// Fills temporary-living fields; the mandatory checks cover category, living area, rooms,
		// start date and one of the two rent forms.
		target.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
		target.setAnzahlPersonen(getEstateValueAsLong("VERWALTUNG", "MAX_PERSONEN", estate));
		target.setAufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
		target.setBalkonTerrasse(getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", estate));
		target.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
		target.setBefeuerungsArt(writeBefeuerung(estate));
		target.setEnergieausweis(writeEnergieausweis(estate));
		target.setEtage(getEstateValueAsLong("AUSSTATTUNG", "ETAGE", estate));
		target.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", estate));
		// FreiAb and FreiBis are calendar dates here, not the text-or-date string of the other
		// residential types; FreiAb is mandatory below.
		target.setFreiAb(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
		target.setFreiBis(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_BISDATE", estate));
		target.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate));
		target.setGartenBenutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
		// The gender restriction is null unless GESCHLECHT is FRAU or MANN.
		target.setGeschlecht(writeGeschlecht(estate));
		target.setHaustiere(writeHaustiere(estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));
		if (StringUtils.isEmpty(target.getKaution())){
			target.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
		}
		target.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
		// Maximum and minimum rental periods are copied as decimals without a check.
		target.setMaximalmietdauer(getEstateValueAsDouble("VERWALTUNG", "MAX_MIETDAUER", estate));
		target.setMidestmietdauer(getEstateValueAsDouble("VERWALTUNG", "MIN_MIETDAUER", estate));
		// Furniture is a flag: true only when MOEBLIERT has the value JA.
		target.setMobilar(hasEstateValue("AUSSTATTUNG", "MOEBLIERT", "JA", estate));
		// Condition uses the WAZ enum, which also maps RENOVIERT_TEIL and falls back to UNBEKANNT.
		target.setObjektzustand(writeObjektZustandWaz(estate));
		target.setParkplatz(writeStellplatzKategorie(estate));
		target.setParkplatzmiete(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", estate));
		// RaucherOk is true for NEIN or EGAL, false for JA, and null otherwise.
		target.setRaucherOk(writeRaucherOk(estate));
		target.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate));
		// The category defaults to WOHNUNG when the path names no WAZ kind.
		target.setWazKategorie(writeKategorieWaz(categories));
		target.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", estate));

		// The living area falls back to the total area when missing or not positive.
		Double flaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", estate);
		if (flaeche == null || flaeche <= 0)
			flaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
		target.setWohnflaeche(flaeche);

		// The presence of a KALTMIETE attribute, not its value, chooses the monthly form; the
		// flat-rate form is used only when KALTMIETE is absent and PAUSCHALMIETE exists.
		if (estate.hasAttribute("PREISE", "KALTMIETE")){
			// Monatsmiete is built with new rather than through the factory.
			target.setMonatsmiete(new WazTyp.Monatsmiete());
			target.getMonatsmiete().setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			target.getMonatsmiete().setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));
		}
		else if (estate.hasAttribute("PREISE", "PAUSCHALMIETE")){
			target.setPauschalmiete(new WazTyp.Pauschalmiete());
			target.getPauschalmiete().setMietePauschal(getEstateValueAsDouble("PREISE", "PAUSCHALMIETE", estate));

			// The time unit maps MONAT, WOCHE and TAG; any other or missing value leaves MietePro
			// null, which is reported below.
			final String mietePro = getEstateValueAsNonEmptyString("PREISE", "MIETE_PRO", estate);
			if ("MONAT".equals(mietePro))
				target.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.MONAT);
			else if ("WOCHE".equals(mietePro))
				target.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.WOCHE);
			else if ("TAG".equals(mietePro))
				target.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.TAG);
		}

		// validate mandatory attributes
		if (target.getWazKategorie() == null)
			errors.add("IS24-Pflichtfeld 'WazKategorie' nicht angegeben (für WAZ)!");
		if ((target.getWohnflaeche() == null || target.getWohnflaeche() <= 0))
			errors.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WAZ)!");
		if ((target.getZimmer() == null || target.getZimmer() <= 0))
			errors.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WAZ)!");
		if (target.getFreiAb() == null)
			errors.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (für WAZ)!");
		// Either Monatsmiete or Pauschalmiete is required for WAZ. Pauschalmiete is only set when
		// the estate has no KALTMIETE attribute; otherwise Monatsmiete is checked below.
		if (target.getPauschalmiete() == null && target.getMonatsmiete() == null)
			errors.add("IS24-Pflichtfeld 'Pauschalmiete' nicht angegeben (für WAZ)!");
		else if (target.getPauschalmiete() != null){
			// A flat-rate rent needs both a positive amount and a time unit; both messages can be
			// added together.
			if (target.getPauschalmiete().getMietePauschal() == null || target.getPauschalmiete().getMietePauschal() <= 0)
				errors.add("IS24-Pflichtfeld 'Pauschalmiete/MietePauschal' nicht angegeben (für WAZ)!");
			if (target.getPauschalmiete().getMietePro() == null)
				errors.add("IS24-Pflichtfeld 'Pauschalmiete/MietePro' nicht angegeben (für WAZ)!");
		}
		// Example: KALTMIETE present with value 0 gives a Monatsmiete with Kaltmiete 0, so only
		// this message is added and the flat-rate checks stay silent.
		if (target.getMonatsmiete() != null){
			if (target.getMonatsmiete().getKaltmiete() == null || target.getMonatsmiete().getKaltmiete() <= 0)
				errors.add("IS24-Pflichtfeld 'Monatsmiete/Kaltmiete' nicht angegeben (für WAZ)!");
		}

		return (errors.isEmpty()) ? IS24XmlUtils.getFactory().createWAZ(target) : null;
	}

	/**
	 * Mapping of different estates (as WGZimmer).
	 *
	 * @param estate     the source estate
	 * @param target     the target XML structure
	 * @param categories categories of the estate
	 * @param errors     receives messages about missing mandatory fields
	 * @return created XML structure, or null if mandatory fields are missing
	 */
	protected WGZimmer convertEstate(EstateImpl estate, WGZimmer.Type target,
								  List<String> categories, List<String> errors) throws OpenEstateException{
		// Fills WG-room fields. The free texts are merged afterwards and the mandatory checks
		// cover room area, start date and cold rent.
		target.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", estate));
		target.setAufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
		// Bath tub, shower and washing-machine connection are each read as membership in the BAD
		// list.
		target.setBadewanne(hasEstateValue("AUSSTATTUNG", "BAD", "WANNE", estate));
		target.setBalkonTerrasse(getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", estate));
		target.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
		// Flooring uses the residential enum, which maps fewer materials than the commercial one.
		target.setBodenbelag(writeBodenbelagWohnen(estate));
		target.setDusche(hasEstateValue("AUSSTATTUNG", "BAD", "DUSCHE", estate));
		target.setEtage(getEstateValueAsLong("AUSSTATTUNG", "ETAGE", estate));
		target.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", estate));
		// FreiAb is a calendar date here; only VERFUEGBAR_ABDATE is read for it.
		target.setFreiAb(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
		target.setFreiBis(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_BISDATE", estate));
		target.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate));
		target.setGartenBenutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
		target.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate));
		// Resident gender uses the WG enum with the same FRAU/MANN source as writeGeschlecht.
		target.setGeschlechtGesuchterBewohner(writeGeschlechtWG(estate));
		target.setHaustiere(writeHaustiere(estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
		target.setMobilar(writeMobilar(estate));
		// Rauchen maps NICHTRAUCHER JA to UNERWUENSCHT and NEIN to ERLAUBT.
		target.setRauchen(writeRauchen(estate));
		target.setTVAnschluss(writeTvAnschluss(estate));
		// The WG room category is fixed to KEINE_ANGABE; the type path is not consulted.
		target.setWGZimmerKategorie(WGZimmerKategorienTyp.KEINE_ANGABE);
		target.setWaschmaschine(hasEstateValue("AUSSTATTUNG", "BAD", "ANSCHLUSS_WASCHMASCHINE", estate));
		target.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", estate));

		// Rent, deposit, service charges and warm rent follow the same rules as the rental flat.
		target.setMietpreise(IS24XmlUtils.getFactory().createVermarktungWGZimmerTyp());
		target.getMietpreise().setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
		target.getMietpreise().setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));
		if (StringUtils.isEmpty(target.getMietpreise().getKaution())){
			target.getMietpreise().setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
		}
		target.getMietpreise().setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));
		target.getMietpreise().setWarmmiete(getEstateValueAsDouble("PREISE", "WARMMIETE", estate));

		final Boolean heizkostenIm = getEstateValueAsBoolean("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", estate);
		target.getMietpreise().setHeizkostenInWarmmieteEnthalten(heizkostenIm);
		final Double heizkosten = getEstateValueAsDouble("PREISE", "HEIZKOSTEN", estate);
		// Heating costs are kept only when at least 1 after truncation and the inclusion flag is
		// known, as in HausMiete.
		if (heizkosten != null && heizkosten.longValue() > 0 && heizkostenIm != null){
			target.getMietpreise().setHeizkosten(heizkosten);
		}

		// The room area comes from the living area, falling back to the total area.
		Double flaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", estate);
		if (flaeche == null || flaeche <= 0)
			flaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
		target.setZimmerflaeche(flaeche);

		// if not defined, use the data from the fields 'objektbeschreibung', 'lage' and 'ausstattung'
		if (StringUtils.isEmpty(target.getSonstigeAngaben())){
			final List<String> sonstAngaben = new ArrayList<String>();
			if (!StringUtils.isEmpty(target.getObjektbeschreibung()))
				sonstAngaben.add(target.getObjektbeschreibung().trim());
			if (!StringUtils.isEmpty(target.getLage()))
				sonstAngaben.add(target.getLage().trim());
			if (!StringUtils.isEmpty(target.getAusstattung()))
				sonstAngaben.add(target.getAusstattung().trim());
			if (!sonstAngaben.isEmpty()){
				// Parts are trimmed and joined by two line separators, e.g. "Helles Zimmer" and
				// "Zentral" give "Helles Zimmer", two separators, "Zentral"; description, location
				// and equipment keep that order.
				target.setSonstigeAngaben(StringUtils.join(sonstAngaben, getXmlLineSeparator() + getXmlLineSeparator()).trim());
			}
		}
		// The three texts are cleared whether or not they were merged, so a WG room never exports
		// Ausstattung, Lage or Objektbeschreibung separately.
		target.setAusstattung(null);
		target.setLage(null);
		target.setObjektbeschreibung(null);

		// validate mandatory attributes
		if (target.getZimmerflaeche() == null || target.getZimmerflaeche() <= 0)
			errors.add("IS24-Pflichtfeld 'Zimmerflaeche' nicht angegeben (für WGZimmer)!");
		if (target.getFreiAb() == null)
			errors.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (für WGZimmer)!");
		if (target.getMietpreise() == null)
			errors.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für WGZimmer)!");
		else{
			// The cold rent must be positive; a WG room without KALTMIETE is rejected.
			if (target.getMietpreise().getKaltmiete() == null || target.getMietpreise().getKaltmiete() <= 0)
				errors.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (für WGZimmer)!");
		}

		return (errors.isEmpty()) ? IS24XmlUtils.getFactory().createWGZimmer(target) : null;
	}

	/**
	 * Mapping of different estates (as WohnungKauf).
	 *
	 * @param estate     the source estate
	 * @param target     the target XML structure
	 * @param categories categories of the estate
	 * @param errors     receives messages about missing mandatory fields
	 * @return created XML structure, or null if mandatory fields are missing
	 */
	protected WohnungKauf convertEstate(EstateImpl estate, WohnungKauf.Type target,
									 List<String> categories, List<String> errors) throws OpenEstateException{
		// Fills flat purchase fields; same mandatory values as HausKauf: living area, rooms and a
		// positive purchase price.
		target.setAlsFerienwohnungGeeignet(getEstateValueAsBoolean("VERWALTUNG", "ALS_FERIEN", estate));
		target.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", estate));
		target.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
		target.setAnzahlSchlafzimmer(getEstateValueAsLong("FLAECHEN", "ANZ_SCHLAFZIMMER", estate));
		target.setAufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
		target.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
		target.setBalkonTerrasse(getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", estate));
		target.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
		target.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", estate));
		target.setBefeuerungsArt(writeBefeuerung(estate));
		target.setBetreutesWohnen(hasEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", estate));
		target.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", estate));
		target.setEinbaukueche(hasEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", estate));
		target.setEnergieausweis(writeEnergieausweis(estate));
		// Floor and floor count are whole numbers for flats.
		target.setEtage(getEstateValueAsLong("AUSSTATTUNG", "ETAGE", estate));
		target.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", estate));
		target.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
		if (StringUtils.isEmpty(target.getFreiAb())){
			target.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
		}
		target.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate));
		target.setGartenBenutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", estate));

		// The price block matches HausKauf: HAUSGELD is exported as Wohngeld.
		target.setKaufpreise(IS24XmlUtils.getFactory().createVermarktungWohnKaufTyp());
		target.getKaufpreise().setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
		target.getKaufpreise().setMieteinnahmenProMonat(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_PRO_MONAT", estate));
		target.getKaufpreise().setStellplatzKaufpreis(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", estate));
		target.getKaufpreise().setWohngeld(getEstateValueAsDouble("PREISE", "HAUSGELD", estate));

		target.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
		target.setNutzflaeche(getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", estate));
		target.setObjektzustand(writeObjektZustand(estate));
		target.setParkplatz(writeStellplatzKategorie(estate));
		target.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate));
		target.setVermietet(getEstateValueAsBoolean("VERWALTUNG", "VERMIETET", estate));
		// The flat category comes from the path backwards; WOHNUNG alone maps to SONSTIGE, no
		// match to KEINE_ANGABE.
		target.setWohnungKategorie(writeKategorieWohnung(categories));
		target.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", estate));

		// The living area falls back to the total area when missing or not positive.
		Double flaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", estate);
		if (flaeche == null || flaeche <= 0)
			flaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
		target.setWohnflaeche(flaeche);

		// validate mandatory attributes
		if ((target.getWohnflaeche() == null || target.getWohnflaeche() <= 0))
			errors.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WohnungKauf)!");
		if ((target.getZimmer() == null || target.getZimmer() <= 0))
			errors.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WohnungKauf)!");
		if (target.getKaufpreise() == null)
			errors.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für WohnungKauf)!");
		else{
			if (target.getKaufpreise().getKaufpreis() == null || target.getKaufpreise().getKaufpreis() <= 0)
				errors.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für WohnungKauf)!");
		}

		return (errors.isEmpty()) ? IS24XmlUtils.getFactory().createWohnungKauf(target) : null;
	}

    
    /**
     * Fills flat rental fields; same mandatory checks as HausMiete: living area, rooms and a
     * positive cold rent.
     */
    protected WohnungMiete convertEstate( EstateImpl estate,
            WohnungMiete.Type destImmobilie, List<String> categoryList,
            List<String> errorList )
            throws OpenEstateException {
        // flaechen
        destImmobilie.setAnzahlBadezimmer(
                getEstateValueAsLong( "FLAECHEN", "ANZ_BADEZIMMER", estate ) );
        destImmobilie.setAnzahlGaragenStellplaetze(
                getEstateValueAsLong( "FLAECHEN", "ANZ_STELLPLAETZE", estate ) );
        destImmobilie.setAnzahlSchlafzimmer(
                getEstateValueAsLong( "FLAECHEN", "ANZ_SCHLAFZIMMER", estate ) );
        // ausstattung
        destImmobilie.setAufzug(
                getEstateValueAsBoolean( "AUSSTATTUNG", "PERS_LIFT", estate ) );
        destImmobilie.setAusstattungsqualitaet( writeAustattungsQualitaet( estate ) );
        destImmobilie.setBalkonTerrasse(
                getEstateValueAsBoolean( "AUSSTATTUNG", "BALKON_TERRASSE", estate ) );
        destImmobilie.setBarrierefrei(
                getEstateValueAsBoolean( "AUSSTATTUNG", "BARRIEREFREI", estate ) );
        destImmobilie.setBaujahr( getEstateValueAsLong( "ZUSTAND", "BAUJAHR", estate ) );
        destImmobilie.setBefeuerungsArt( writeBefeuerung( estate ) );
        destImmobilie.setBetreutesWohnen(
                hasEstateValue( "AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", estate ) );
        destImmobilie.setEinbaukueche(
                hasEstateValue( "AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", estate ) );
        destImmobilie.setEnergieausweis( writeEnergieausweis( estate ) );
        destImmobilie.setEtage( getEstateValueAsLong( "AUSSTATTUNG", "ETAGE", estate ) );
        destImmobilie.setEtagenzahl(
                getEstateValueAsLong( "AUSSTATTUNG", "ETAGE_GESAMT", estate ) );
        // Subsidy comes from the WBS_SOZIALWOHNUNG flag and keeps null when it is missing.
        destImmobilie.setFoerderung(
                getEstateValueAsBoolean( "VERWALTUNG", "WBS_SOZIALWOHNUNG", estate ) );
        destImmobilie.setFreiAb(
                getEstateValueAsNonEmptyString( "VERWALTUNG", "VERFUEGBAR_ABTEXT", estate ) );
        // The free text is preferred over the formatted date.
        if ( StringUtils.isEmpty( destImmobilie.getFreiAb() ) )
            destImmobilie.setFreiAb(
                    getFormattedEstateValue( "VERWALTUNG", "VERFUEGBAR_ABDATE", estate ) );
        destImmobilie.setGaesteWC(
                hasEstateValue( "AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate ) );
        destImmobilie.setGartenBenutzung(
                getEstateValueAsBoolean( "AUSSTATTUNG", "GARTENNUTZUNG", estate ) );
        destImmobilie.setHaustiere( writeHaustiere( estate ) );
        destImmobilie.setHeizungsart( writeHeizungsart( estate ) );
        destImmobilie.setJahrLetzteModernisierung(
                getEstateValueAsLong( "ZUSTAND", "SANIERUNG", estate ) );
        destImmobilie.setKeller(
                getEstateValueAsBoolean( "AUSSTATTUNG", "KELLER", estate ) );
        // preise
        destImmobilie.setMietpreise(
                IS24XmlUtils.getFactory().createVermarktungWohnMieteTyp() );
        destImmobilie.getMietpreise().setKaltmiete(
                getEstateValueAsDouble( "PREISE", "KALTMIETE", estate ) );
        destImmobilie.getMietpreise().setKaution(
                getEstateValueAsNonEmptyString( "PREISE", "KAUTION", estate ) );
        // The deposit falls back from text to formatted amount.
        if ( StringUtils.isEmpty( destImmobilie.getMietpreise().getKaution() ) )
            destImmobilie.getMietpreise().setKaution(
                    getFormattedEstateValue( "PREISE", "KAUTION_BETRAG", estate ) );
        destImmobilie.getMietpreise().setNebenkosten(
                getEstateValueAsDouble( "PREISE", "NEBENKOSTEN", estate ) );
        destImmobilie.getMietpreise().setStellplatzMiete(
                getEstateValueAsDouble( "PREISE", "STELLPLATZ_MIETE", estate ) );
        destImmobilie.getMietpreise().setWarmmiete(
                getEstateValueAsDouble( "PREISE", "WARMMIETE", estate ) );
        // heizkosten werden nur uebernommen, wenn zur Warmmiete eine Angabe vorliegt
        Boolean nebenkostenInklHeizkostenBooleanValue = getEstateValueAsBoolean(
                "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", estate );
        destImmobilie.getMietpreise().setHeizkostenInWarmmieteEnthalten(
                nebenkostenInklHeizkostenBooleanValue );
        Double heizkosten = getEstateValueAsDouble( "PREISE", "HEIZKOSTEN", estate );
        // Examples: 150.0 with a known flag is kept; 0.4 is dropped because longValue gives 0; any
        // value with a null flag is dropped.
        if ( heizkosten != null && heizkosten.longValue() > 0 &&
                nebenkostenInklHeizkostenBooleanValue != null )
            destImmobilie.getMietpreise().setHeizkosten( heizkosten );
        // flaeche
        destImmobilie.setNutzflaeche(
                getEstateValueAsDouble( "FLAECHEN", "NUTZFLAECHE", estate ) );
        // objektzustand
        destImmobilie.setObjektzustand( writeObjektZustand( estate ) );
        // stellplatz
        destImmobilie.setParkplatz( writeStellplatzKategorie( estate ) );
        // barrierefrei
        destImmobilie.setRollstuhlgerecht(
                hasEstateValue( "AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate ) );
        // wohnungkategorie
        destImmobilie.setWohnungKategorie( writeKategorieWohnung( categoryList ) );
        // zimmer
        destImmobilie.setZimmer( getEstateValueAsDouble( "FLAECHEN", "ANZ_ZIMMER", estate ) );
        // flaeche
        Double flaeche = getEstateValueAsDouble( "FLAECHEN", "WOHNFLAECHE", estate );
        // The living area falls back to the total area when missing or not positive.
        if ( flaeche == null || flaeche <= 0 )
            flaeche = getEstateValueAsDouble( "FLAECHEN", "GESAMTFLAECHE", estate );
        destImmobilie.setWohnflaeche( flaeche );
        // pruefung auf vorhandene pflichtfelder
        if ( destImmobilie.getWohnflaeche() == null || destImmobilie.getWohnflaeche() <= 0 )
            errorList.add( "IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WohnungMiete)!" );
        if ( destImmobilie.getZimmer() == null || destImmobilie.getZimmer() <= 0 )
            errorList.add( "IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WohnungMiete)!" );
        if ( destImmobilie.getMietpreise() == null )
            errorList.add( "IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für WohnungMiete)!" );
        else {
            if ( destImmobilie.getMietpreise().getKaltmiete() == null ||
                    destImmobilie.getMietpreise().getKaltmiete() <= 0 )
                errorList.add( "IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (für WohnungMiete)!" );
        }
        // ergebnis ergaenzen
        return ( errorList.isEmpty() ? IS24XmlUtils.getFactory().createWohnungMiete(
                destImmobilie ) : null );
    }
    
    /**
     * Adds a not-supported message every time, so the result is always null and an estate routed
     * here is reported, never written.
     */
    protected Zwangsversteigerung convertEstate( EstateImpl estate,
            Zwangsversteigerung.Type destImmobilie, List<String> categoryList,
            List<String> errorList )
            throws OpenEstateException {
        errorList.add( "'Zwangsversteigerung' wird derzeit nicht unterstützt!" );
        // ergebnis ergaenzen
        return ( errorList.isEmpty() ? IS24XmlUtils.getFactory().createZwangsversteigerung(
                destImmobilie ) : null );
    }
    
    /**
     * Builds the transfer header with an empty Anbieter; write replaces it with the converted
     * agent when a source is given, otherwise the empty one stays.
     */
    protected ImmobilienTransferTyp createRoot() {
        ImmobilienTransferTyp root = IS24XmlUtils.getFactory().createImmobilienTransferTyp();
        root.setAnbieter( new ImmobilienTransferTyp.Anbieter() );
        root.setEmailBeiFehler( "webmaster@immobilienscout24.de" );
        root.setErstellerSoftware( "OpenEstate-DevUtils" );
        root.setErstellerSoftwareVersion( "1.0" );
        return root;
    }
    
    /**
     * Returns <code>true</code>, when Energy Certificates are appended to the
     * estate descriptions.
     * <br />Default is <code>false</code>.
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }
    
    /**
     * Specifies if Energy Certificates should be appended to the estate
     * descriptions.
     */
    public void setEnergyCertificateAppendedToDescription( boolean energyCertificateAppendedToDescription ) {
        // The general convertEstate reads this per estate, so a change applies to every estate
        // converted after it.
        this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
    }
    
    /**
     * Converts an AgencyImpl or an TransferImpl object to the Immobilien-Scout24
     * .xml format.
     *
     * @param src   the source object
     */
    @Override
    public IS24ImmobilienTransfer write( SerializableXmlElement src ) {
        // Dispatches by runtime class; null and any other class reach the exception below, since
        // instanceof is false for null.
        if ( src instanceof AgencyImpl )
            return write( (AgencyImpl) src );
        if ( src instanceof TransferImpl )
            return write( (TransferImpl) src );
        throw new IllegalArgumentException( "unsupported src-class: " +
                ( src != null ? src.getClass().getName() : "null" ) );
    }
    
    /**
     * Converts an AgencyImpl object to the Immobilien-Scout24.xml format.
     *
     * @param src   the source or {@code null}
     */
    public IS24ImmobilienTransfer write( AgencyImpl src ) {
        // Cleared first, so after the call the map holds only messages of this export, keyed by
        // estate ID.
        getErrorMap().clear();
        
        // The root is built even without a source, so a null agency still yields a transfer
        // document with an empty Anbieter.
        ImmobilienTransferTyp dest = createRoot();
        if ( src == null )
            LOGGER.warn( "no agency was provided!" );
        else {
            // The agent is converted once, and each accepted estate element is appended to its
            // list.
            ImmobilienTransferTyp.Anbieter destAnbieter = convertAgent( src.getAgent() );
            
            for ( EstateImpl estate : src.getEstates().values() ) {
                // Each estate has its own try block, so an exception in one estate is logged and
                // the loop goes on with the next.
                try {
                    String contactId = estate.getContactId();
                    // An unknown or null contact ID yields a newly constructed contact instead of
                    // null, so the contact branch of convertEstate still runs.
                    AgentContactImpl contact = ( contactId != null && src.getContacts().containsKey( contactId ) ?
                        (AgentContactImpl) src.getContacts().get( contactId ) :
                        new AgentContactImpl() );
                    // A new list for each estate, so messages of one estate never block another.
                    List<String> errors = new ArrayList<String>();
                    JAXBElement destImmobOfficial = convertEstate( estate, src.getAgent(), contact, errors );
                    // Checking the list is enough: every null return of convertEstate comes with
                    // at least one message, so the cast below always gets an element.
                    if ( !errors.isEmpty() ) {
                        putErrors( estate.getId(), errors );
                        continue;
                    }
                    
                    // set import mode of current estate
                    ( (ImmobilieBaseTyp) destImmobOfficial.getValue() ).setImportmodus(
                            AktionsTyp.AKTUALISIEREN );
                    
                    destAnbieter.getImmobilien().add( destImmobOfficial );
                }
                catch ( Exception e ) {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + e.getLocalizedMessage(), e );
                }
            }
            
            // Set after the loop; estates that failed are absent from it and listed in the error
            // map instead.
            dest.setAnbieter( destAnbieter );
        }
        
        return IS24XmlUtils.getFactory().createIS24ImmobilienTransfer( dest );
    }
    
    public IS24ImmobilienTransfer write( TransferImpl src ) {
        // The previous run's messages are dropped, as in the agency variant.
        getErrorMap().clear();
        
        ImmobilienTransferTyp dest = createRoot();
        if ( src == null )
            LOGGER.warn( "no transfer was provided!" );
        else if ( src.getAgencies().isEmpty() )
            LOGGER.warn( "no transferable agent found!" );
        else {
            // Only the first agency of the transfer is exported; any further agencies are ignored.
            TransferAgencyImpl srcAgency = src.getAgencies().get( 0 );
            ImmobilienTransferTyp.Anbieter destAnbieter = convertAgent( srcAgency.getAgent() );
            
            // Estates to save go through the same steps as in write(AgencyImpl).
            for ( EstateImpl estate : srcAgency.getEstatesToSave() ) {
                try {
                    String contactId = estate.getContactId();
                    AgentContactImpl contact = ( srcAgency.getContacts().containsKey( contactId ) ?
                        (AgentContactImpl) srcAgency.getContacts().get( contactId ) :
                        new AgentContactImpl() );
                    List<String> errors = new ArrayList<String>();
                    JAXBElement destImmobOfficial = convertEstate( estate, srcAgency.getAgent(), contact, errors );
                    if ( !errors.isEmpty() ) {
                        putErrors( estate.getId(), errors );
                        continue;
                    }
                    
                    // set import mode of current estate
                    ( (ImmobilieBaseTyp) destImmobOfficial.getValue() ).setImportmodus(
                            AktionsTyp.AKTUALISIEREN );
                    
                    destAnbieter.getImmobilien().add( destImmobOfficial );
                }
                catch ( Exception e ) {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + e.getLocalizedMessage(), e );
                }
            }
            
            // Removals are sent after the saved estates, each as a delete order for its ID.
            for ( String removedEstateID : srcAgency.getEstateIdsToRemove() ) {
                try {
                    // dummy estate
                    EstateImpl estate = new EstateImpl();
                    estate.setId( removedEstateID );
                    // Currency, postal code, city and country let the general checks pass;
                    // MAIN_STELLPLATZ with KAUF selects the GarageKauf element.
                    estate.setCurrency( Currency.getInstance( Locale.GERMANY ) );
                    estate.getAdress().setPostalCode( "13125" );
                    estate.getAdress().setCity( "Berlin" );
                    estate.getAdress().setCountry( Locale.GERMANY.getCountry() );
                    estate.setType( "MAIN_STELLPLATZ", "KAUF" );
                    // The KAUFPREIS attribute is looked up on the estate type and set to 1, which
                    // passes the positive-price check of the garage purchase overload.
                    OpenEstateAttrib preisAttrib = estate.getType().getAttrib( "PREISE", "KAUFPREIS" );
                    estate.putAttribute( preisAttrib, preisAttrib.createValue( 1f ) );
                    
                    // convert estate
                    List<String> errors = new ArrayList<String>();
                    // No contact is passed, so the contact person carries only the company's
                    // website, mail, fax and phone.
                    JAXBElement destImmob = convertEstate( estate, srcAgency.getAgent(), null, errors );
                    // An empty removed ID fails the AnbieterObjektID check and is recorded as an
                    // error instead of being sent.
                    if ( !errors.isEmpty() ) {
                        putErrors( estate.getId(), errors );
                        continue;
                    }
                    
                    // set import mode of current estate
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setImportmodus(
                            AktionsTyp.LOESCHEN );
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setStatusHP(
                            StatusTyp.INAKTIV );
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setStatusIS24(
                            StatusTyp.INAKTIV );
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setStatusVBM(
                            StatusTyp.INAKTIV );
                    
                    // The element carries import mode LOESCHEN and inactive statuses, which
                    // replace the AKTUALISIEREN and AKTIV values set by convertEstate.
                    destAnbieter.getImmobilien().add( destImmob );
                }
                catch ( Exception e ) {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + e.getLocalizedMessage(), e );
                }
            }
            
            dest.setAnbieter( destAnbieter );
        }
        
        return IS24XmlUtils.getFactory().createIS24ImmobilienTransfer( dest );
    }
    
    /**
     * Maps AUSSTATTUNG_ART to the quality enum; any other or missing value gives null.
     */
    protected AusstattungsqualitaetsTyp writeAustattungsQualitaet( EstateImpl src ) {
        if ( src == null )
            return null;
        String value = getEstateValueAsNonEmptyString( "AUSSTATTUNG", "AUSSTATTUNG_ART", src );
        if ( "EINFACH".equals( value ) )
            return AusstattungsqualitaetsTyp.EINFACH;
        if ( "GEHOBEN".equals( value ) )
            return AusstattungsqualitaetsTyp.GEHOBEN;
        if ( "LUXUS".equals( value ) )
            return AusstattungsqualitaetsTyp.LUXUS;
        if ( "NORMAL".equals( value ) )
            return AusstattungsqualitaetsTyp.NORMAL;
        return null;
    }
    
    /**
     * Unlike the quality mapping, an unknown or missing phase gives KEINE_ANGABE rather than null.
     */
    protected BauphaseTyp writeBauphase( EstateImpl src ) {
        if ( src == null )
            return null;
        String value = getEstateValueAsNonEmptyString( "ZUSTAND", "BAUPHASE", src );
        if ( "ABGESCHLOSSEN".equals( value ) )
            return BauphaseTyp.HAUS_FERTIG_GESTELLT;
        if ( "IM_BAU".equals( value ) )
            return BauphaseTyp.HAUS_IM_BAU;
        if ( "IN_PLANUNG".equals( value ) )
            return BauphaseTyp.HAUS_IN_PLANUNG;
        return BauphaseTyp.KEINE_ANGABE;
    }
    
    protected GrundstueckGewerbeEmpfohleneNutzung writeBebaubarMitGewerbe( EstateImpl src ) {
        if ( src == null )
            return null;
        GrundstueckGewerbeEmpfohleneNutzung nutzungen = IS24XmlUtils.getFactory().createGrundstueckGewerbeEmpfohleneNutzung();
        // Without a BEBAUBAR_MIT attribute the result is null.
        if ( !src.hasAttribute( "VERWALTUNG.BEBAUBAR_MIT" ) )
            return null;
        
        // The value is expected to be a String array. Each known value sets its own flag element
        // with null content and unknown values are skipped; e.g. BUERO and LAGER set Buero and
        // Lager.
        String[] bebaubarMitValues = (String[]) (String[]) src.getAttribute(
                "VERWALTUNG.BEBAUBAR_MIT" ).getValueObject();
        for ( String bebaubarMitValue : bebaubarMitValues ) {
            if ( "ACKER".equals( bebaubarMitValue ) )
                nutzungen.setAckerland( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungAckerland( null ) );
            else if ( "BAUERWARTUNG".equals( bebaubarMitValue ) )
                nutzungen.setBauerwartungsland( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBauerwartungsland(
                        null ) );
            else if ( "BOOTSSTAENDE".equals( bebaubarMitValue ) )
                nutzungen.setBootsstaende( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBootsstaende(
                        null ) );
            else if ( "BUERO".equals( bebaubarMitValue ) )
                nutzungen.setBuero( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBuero( null ) );
            else if ( "CAMPING".equals( bebaubarMitValue ) )
                nutzungen.setCamping( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungCamping( null ) );
            else if ( "EINZELHANDEL_GROSS".equals( bebaubarMitValue ) )
                nutzungen.setEinzelhandelGross( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungEinzelhandelGross(
                        null ) );
            else if ( "EINZELHANDEL_KLEIN".equals( bebaubarMitValue ) )
                nutzungen.setEinzelhandelKlein( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungEinzelhandelKlein(
                        null ) );
            else if ( "GARAGE".equals( bebaubarMitValue ) )
                nutzungen.setGaragen( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGaragen( null ) );
            else if ( "GARTEN".equals( bebaubarMitValue ) )
                nutzungen.setGarten( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGarten( null ) );
            else if ( "GASTRONOMIE".equals( bebaubarMitValue ) )
                nutzungen.setGastronomie( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGastronomie(
                        null ) );
            else if ( "GEWERBE".equals( bebaubarMitValue ) )
                nutzungen.setGewerbe( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGewerbe( null ) );
            else if ( "HOTEL".equals( bebaubarMitValue ) )
                nutzungen.setHotel( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungHotel( null ) );
            else if ( "INDUSTRIE".equals( bebaubarMitValue ) )
                nutzungen.setIndustrie( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungIndustrie(
                        null ) );
            else if ( "KEINE_BEBAUUNG".equals( bebaubarMitValue ) )
                nutzungen.setKeineBebauung( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungKeineBebauung(
                        null ) );
            else if ( "KLEINGEWERBE".equals( bebaubarMitValue ) )
                nutzungen.setKleingewerbe( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungKleingewerbe(
                        null ) );
            else if ( "LAGER".equals( bebaubarMitValue ) )
                nutzungen.setLager( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungLager( null ) );
            else if ( "OBSTPFLANZUNG".equals( bebaubarMitValue ) )
                nutzungen.setObstpflanzung( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungObstpflanzung(
                        null ) );
            else if ( "PARKHAUS".equals( bebaubarMitValue ) )
                nutzungen.setParkhaus( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungParkhaus( null ) );
            else if ( "PRODUKTION".equals( bebaubarMitValue ) )
                nutzungen.setProduktion( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungProduktion(
                        null ) );
            else if ( "STELLPLAETZE".equals( bebaubarMitValue ) )
                nutzungen.setStellplaetze( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungStellplaetze(
                        null ) );
            else if ( "WALD".equals( bebaubarMitValue ) )
                nutzungen.setWald( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungWald( null ) );
        }
        // With the attribute present but no known value, the empty object is returned, not null.
        return nutzungen;
    }


  
  /**
   * Residential counterpart of writeBebaubarMitGewerbe with house-type values and the same null
   * and empty-array behaviour.
   */
  protected GrundstueckWohnenEmpfohleneNutzung writeBebaubarMitWohnen(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      GrundstueckWohnenEmpfohleneNutzung recommendation = IS24XmlUtils.getFactory().createGrundstueckWohnenEmpfohleneNutzung();
      if (!estate.hasAttribute("VERWALTUNG.BEBAUBAR_MIT"))
        return null;
      else
      {
        String values[] = (String[]) estate.getAttribute("VERWALTUNG.BEBAUBAR_MIT").getValueObject();
        for (String value : values)
        {
          if ("BAUERWARTUNG".equals(value))
            recommendation.setBauerwartungsland(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBauerwartungsland(null));
          else if ("DOPPELHAUS".equals(value))
            recommendation.setDoppelhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungDoppelhaus(null));
          else if ("EFH".equals(value))
            recommendation.setEinfamilienhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungEinfamilienhaus(null));
          else if ("GARAGE".equals(value))
            recommendation.setGaragen(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGaragen(null));
          else if ("GARTEN".equals(value))
            recommendation.setGarten(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGarten(null));
          else if ("KEINE_BEBAUUNG".equals(value))
            recommendation.setKeineBebauung(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungKeineBebauung(null));
          else if ("MFH".equals(value))
            recommendation.setMehrfamilienhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungMehrfamilienhaus(null));
          else if ("OBSTPFLANZUNG".equals(value))
            recommendation.setObstpflanzung(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungObstpflanzung(null));
          else if ("REIHENHAUS".equals(value))
            recommendation.setReihenhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungReihenhaus(null));
          else if ("STELLPLAETZE".equals(value))
            recommendation.setStellplaetze(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungStellplaetze(null));
          else if ("VILLA".equals(value))
            recommendation.setVilla(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungVilla(null));
          else if ("WALD".equals(value))
            recommendation.setWald(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungWald(null));
        }
      }
      return recommendation;
    }
  }

  protected BebaubarNachTyp writeBebaubarNach(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // BEBAUUNGSPLAN, NACHBARBEBAUUNG and AUSSENGEBIET map to BAUGB_30, BAUGB_34 and BAUGB_35;
      // anything else gives null.
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","BEBAUBAR_NACH",estate);
      if ("BEBAUUNGSPLAN".equals(value))
        return BebaubarNachTyp.BAUGB_30;
      else if ("NACHBARBEBAUUNG".equals(value))
        return BebaubarNachTyp.BAUGB_34;
      else if ("AUSSENGEBIET".equals(value))
        return BebaubarNachTyp.BAUGB_35;
      else
        return null;
    }
  }
  
  /**
   * For a non-null estate the result is never null: KeineAngabe is set when the attribute is
   * missing or none of its values is known, otherwise one flag per known fuel.
   */
  protected BefeuerungsArtTyp writeBefeuerung(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      BefeuerungsArtTyp heating = IS24XmlUtils.getFactory().createBefeuerungsArtTyp();
      if (!estate.hasAttribute("AUSSTATTUNG.BEFEUERUNG"))
        heating.setKeineAngabe(IS24XmlUtils.getFactory().createBefeuerungsArtTypKeineAngabe(null));
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.BEFEUERUNG").getValueObject();        
        // Example: GAS and SOLAR set Gas and Solarheizung; several known values are all kept.
        for (String value : values)
        {
          if ("ELEKTRO".equals(value))
            heating.setStrom(IS24XmlUtils.getFactory().createBefeuerungsArtTypStrom(null));
          else if ("ERDWAERME".equals(value))
            heating.setErdwaerme(IS24XmlUtils.getFactory().createBefeuerungsArtTypErdwaerme(null));
          else if ("FERNWAERME".equals(value))
            heating.setFernwaerme(IS24XmlUtils.getFactory().createBefeuerungsArtTypFernwaerme(null));
          else if ("GAS".equals(value))
            heating.setGas(IS24XmlUtils.getFactory().createBefeuerungsArtTypGas(null));
          else if ("KOHLE".equals(value))
            heating.setKohle(IS24XmlUtils.getFactory().createBefeuerungsArtTypKohle(null));
          else if ("OEL".equals(value))
            heating.setOel(IS24XmlUtils.getFactory().createBefeuerungsArtTypOel(null));
          else if ("PELLETS".equals(value))
            heating.setPelletheizung(IS24XmlUtils.getFactory().createBefeuerungsArtTypPelletheizung(null));
          else if ("SOLAR".equals(value))
            heating.setSolarheizung(IS24XmlUtils.getFactory().createBefeuerungsArtTypSolarheizung(null));
        }
        // Known values never set KeineAngabe, so it is only added when all eight flags stayed
        // null.
        if (heating.getErdwaerme()==null &&
            heating.getFernwaerme()==null &&
            heating.getGas()==null &&
            heating.getKohle()==null &&
            heating.getOel()==null &&
            heating.getPelletheizung()==null &&
            heating.getSolarheizung()==null &&
            heating.getStrom()==null)
          heating.setKeineAngabe(IS24XmlUtils.getFactory().createBefeuerungsArtTypKeineAngabe(null));
      }
      return heating;
    }
  }
  
  protected BodenbelagTyp writeBodenbelag(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      if (!estate.hasAttribute("AUSSTATTUNG.BODENBELAG"))
        return null;
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.BODENBELAG").getValueObject();        
        // Returns at the first value in array order that maps, so later values are ignored: MARMOR
        // then PARKETT gives STEIN.
        for (String value : values)
        {
          if ("BETON".equals(value))
            return BodenbelagTyp.BETON;
          else if ("DIELEN".equals(value) ||
                   "DIELEN_GESCHLIFFEN".equals(value))
            return BodenbelagTyp.DIELEN;
          else if ("EPOXIDHARZ".equals(value))
            return BodenbelagTyp.EPOXIDHARZ;
          else if ("FLIESEN".equals(value) ||
                   "KERAMIK".equals(value) ||
                   "TERRAKOTTA".equals(value))
            return BodenbelagTyp.FLIESEN;
          else if ("LAMINAT".equals(value))
            return BodenbelagTyp.LAMINAT;
          else if ("PARKETT".equals(value))
            return BodenbelagTyp.PARKETT;
          else if ("PVC".equals(value))
            return BodenbelagTyp.PVC;
          else if ("STEIN".equals(value) ||
                   "GRANIT".equals(value) ||
                   "MARMOR".equals(value) ||
                   "SCHIEFER".equals(value))
            return BodenbelagTyp.STEIN;
          else if ("TEPPICH".equals(value))
            return BodenbelagTyp.TEPPICHBODEN;
          else if ("TEPPICH_ANTISTAT".equals(value))
            return BodenbelagTyp.TEPPICHBODEN_ANTISTATISCH;
        }
        // An attribute with no mappable value gives KEINE_ANGABE, while a missing attribute gave
        // null above.
        return BodenbelagTyp.KEINE_ANGABE;
      }
    }
  }
  
  protected BodenbelagWohnenTyp writeBodenbelagWohnen(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      if (!estate.hasAttribute("AUSSTATTUNG.BODENBELAG"))
        return null;
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.BODENBELAG").getValueObject();        
        // The residential variant knows fewer materials; an unmapped BETON is skipped, so BETON
        // then PARKETT gives PARKETT.
        for (String value : values)
        {
          if ("DIELEN".equals(value) ||
              "DIELEN_GESCHLIFFEN".equals(value))
            return BodenbelagWohnenTyp.DIELEN;
          else if ("FLIESEN".equals(value) ||
                   "KERAMIK".equals(value) ||
                   "TERRAKOTTA".equals(value))
            return BodenbelagWohnenTyp.FLIESEN;
          else if ("LAMINAT".equals(value))
            return BodenbelagWohnenTyp.LAMINAT;
          else if ("PARKETT".equals(value))
            return BodenbelagWohnenTyp.PARKETT;
          else if ("PVC".equals(value))
            return BodenbelagWohnenTyp.PVC;
          else if ("TEPPICH".equals(value))
            return BodenbelagWohnenTyp.TEPPICHBODEN;
        }
        return BodenbelagWohnenTyp.KEINE_ANGABE;
      }
    }
  }
  
  protected DatenVerkabelungsTyp writeDatenverkabelung(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // Reads whether DV_VERKABELUNG is in TECHNIK; any result other than TRUE or FALSE gives
      // KEINE_ANGABE.
      Boolean value = hasEstateValue("AUSSTATTUNG","TECHNIK","DV_VERKABELUNG",estate);
      if (Boolean.TRUE.equals(value))
        return DatenVerkabelungsTyp.JA;
      else if (Boolean.FALSE.equals(value))
        return DatenVerkabelungsTyp.NEIN;
      else
        return DatenVerkabelungsTyp.KEINE_ANGABE;
    }
  }
  
  protected EnergieausweisTyp writeEnergieausweis(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      EnergieausweisTyp energy = IS24XmlUtils.getFactory().createEnergieausweisTyp();
      // Starts with KEINE_ANGABE, so an estate without certificate data still gets an element with
      // only the type set.
      energy.setEnergieausweistyp(EnergieausweistypTyp.KEINE_ANGABE);
      
      String mode = getEstateValueAsNonEmptyString("ENERGIEPASS","ART",estate);
      // For BEDARF the total demand goes into the same Energieverbrauchskennwert field as
      // consumption values.
      if ("BEDARF".equals(mode))
      {
        energy.setEnergieausweistyp(EnergieausweistypTyp.ENDENERGIEBEDARF);
        
        Double value = getEstateValueAsDouble("ENERGIEPASS","BEDARF_GESAMT",estate);
        energy.setEnergieverbrauchskennwert(value);
      }
      else if ("VERBRAUCH".equals(mode))
      {
        energy.setEnergieausweistyp(EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT);
        
        Double value = getEstateValueAsDouble("ENERGIEPASS","VERBRAUCH_GESAMT",estate);
        energy.setEnergieverbrauchskennwert(value);
        
        // Warm-water inclusion is only written for consumption certificates.
        Boolean water = getEstateValueAsBoolean("ENERGIEPASS","VERBRAUCH_INKL_WARMWASSER",estate);
        energy.setWarmwasserEnthalten(water);
      }
      else
      {
        // Without a certificate kind, a present certificate with positive total consumption is
        // exported as the consumption type: VORHANDEN true and 120.5 gives
        // ENERGIEVERBRAUCHSKENNWERT 120.5, while a value of 0 keeps KEINE_ANGABE.
        Double value = getEstateValueAsDouble("ENERGIEPASS","VERBRAUCH_GESAMT",estate);
        Boolean exists = getEstateValueAsBoolean("ENERGIEPASS","VORHANDEN",estate);
        
        if (Boolean.TRUE.equals(exists) && value!=null && value>0d)
        {
          energy.setEnergieausweistyp(EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT);
          energy.setEnergieverbrauchskennwert(value);
          energy.setWarmwasserEnthalten(null);
        }
      }
      return energy;
    }
  }
  
   protected ErschliessungszustandTyp writeErschliessungszustand(EstateImpl estate)
   {
     if (estate==null)
       return null;
     else
     {
       // VOLLERSCHLOSSEN is exported as ERSCHLOSSEN; missing or unknown values become UNBEKANNT.
       String value = getEstateValueAsNonEmptyString("ZUSTAND","ERSCHLIESSUNG",estate);
       if ("TEILERSCHLOSSEN".equals(value))
         return ErschliessungszustandTyp.TEILERSCHLOSSEN;
       else if ("UNERSCHLOSSEN".equals(value))
         return ErschliessungszustandTyp.UNERSCHLOSSEN;
       else if ("VOLLERSCHLOSSEN".equals(value))
         return ErschliessungszustandTyp.ERSCHLOSSEN;
       else
         return ErschliessungszustandTyp.UNBEKANNT;
     }
   }
  
  protected GeschlechtTyp writeGeschlecht(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // Only FRAU and MANN restrict; any other value gives null.
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","GESCHLECHT",estate);
      if ("FRAU".equals(value))
        return GeschlechtTyp.NUR_FRAUEN;
      else if ("MANN".equals(value))
        return GeschlechtTyp.NUR_MAENNER;
      else
        return null;
    }
  }
  
  protected WGZimmerGeschlechtTyp writeGeschlechtWG(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","GESCHLECHT",estate);
      if ("FRAU".equals(value))
        return WGZimmerGeschlechtTyp.WEIBLICH;
      else if ("MANN".equals(value))
        return WGZimmerGeschlechtTyp.MAENNLICH;
      else
        return null;
    }
  }
  
  protected GenehmigungTyp writeHaustiere(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // JA, NEIN and VEREINBARUNG map to allowed, forbidden and by agreement; anything else is
      // KEINE_ANGABE.
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","HAUSTIERE",estate);
      if ("JA".equals(value))
        return GenehmigungTyp.ERLAUBT;
      else if ("NEIN".equals(value))
        return GenehmigungTyp.VERBOTEN;
      else if ("VEREINBARUNG".equals(value))
        return GenehmigungTyp.NACH_VEREINBARUNG;
      else
        return GenehmigungTyp.KEINE_ANGABE;
    }
  }
  
  protected HeizungsartTyp writeHeizungsart(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // A missing attribute gives null; otherwise the first of ETAGE, OFEN and ZENTRAL in array
      // order wins, e.g. OFEN then ZENTRAL gives OFENHEIZUNG, and no match gives KEINE_ANGABE.
      if (!estate.hasAttribute("AUSSTATTUNG.HEIZUNGSART"))
        return null;
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.HEIZUNGSART").getValueObject();        
        for (String value : values)
        {
          if ("ETAGE".equals(value))
            return HeizungsartTyp.ETAGENHEIZUNG;
          else if ("OFEN".equals(value))
            return HeizungsartTyp.OFENHEIZUNG;
          else if ("ZENTRAL".equals(value))
            return HeizungsartTyp.ZENTRALHEIZUNG;
        }
        return HeizungsartTyp.KEINE_ANGABE;
      }
    }
  }
  
  protected AnlageobjekteKategorieTyp writeKategorieAnlage(List<String> list)
  {
    // The list is scanned from its last entry back to its first, so a later name wins:
    // MAIN_GEWERBE then BUEROHAUS gives BUEROGEBAEUDE. An empty list returns the default.
    for (int i=list.size()-1;i>-1;--i)
    {
      String value = list.get(i);
      if ("BUEROHAUS".equals(value))
        return AnlageobjekteKategorieTyp.BUEROGEBAEUDE;
      else if ("WOHNUNG".equals(value))
        return AnlageobjekteKategorieTyp.EIGENTUMSWOHNUNG;
      else if ("EFH".equals(value))
        return AnlageobjekteKategorieTyp.EINFAMILIENHAUS;
      else if ("EINKAUFSZENTRUM".equals(value))
        return AnlageobjekteKategorieTyp.EINKAUFSZENTRUM;
      else if ("FREIZEIT_SPORT".equals(value))
        return AnlageobjekteKategorieTyp.FREIZEITANLAGE;
      else if ("GASTRONOMIE".equals(value))
        return AnlageobjekteKategorieTyp.GASTSTAETTE;
      else if ("GESCHAEFTSHAUS".equals(value))
        return AnlageobjekteKategorieTyp.GESCHAEFTSHAUS;
      else if ("GEWERBEZENTRUM".equals(value))
        return AnlageobjekteKategorieTyp.GEWERBEANWESEN;
      else if ("HALLE_LAGER".equals(value))
        return AnlageobjekteKategorieTyp.HALLE_LAGER;
      else if ("HOSTEL".equals(value))
        return AnlageobjekteKategorieTyp.HOTEL;
      else if ("HOTEL".equals(value))
        return AnlageobjekteKategorieTyp.HOTEL;
      else if ("PRODUKTION".equals(value))
        return AnlageobjekteKategorieTyp.INDUSTRIEANWESEN;
      else if ("EINZELHANDEL".equals(value))
        return AnlageobjekteKategorieTyp.LADEN_VERKAUFSFLAECHE;
      else if ("MFH".equals(value))
        return AnlageobjekteKategorieTyp.MEHRFAMILIENHAUS;
      else if ("SERVICECENTER".equals(value))
        return AnlageobjekteKategorieTyp.SERVICECENTER;
      else if ("MAIN_GEWERBE".equals(value))
        return AnlageobjekteKategorieTyp.SONSTIGE;
      else if ("VERBRAUCHERMARKT".equals(value))
        return AnlageobjekteKategorieTyp.SUPERMARKT;
      else if ("WOHNANLAGE".equals(value))
        return AnlageobjekteKategorieTyp.WOHNANLAGE;
      else if ("WOHN_GESCHAEFTSHAUS".equals(value))
        return AnlageobjekteKategorieTyp.WOHN_GESCHAEFTSHAUS;
    }
    return AnlageobjekteKategorieTyp.SONSTIGE;
  }
  
  protected BueroPraxisKategorienTyp writeKategorieBueroPraxis(List<String> list)
  {
    // Same backward scan; BUEROHAUS then PRAXIS gives PRAXIS, and no match gives KEINE_ANGABE.
    for (int i=list.size()-1;i>-1;--i)
    {
      String value = list.get(i);
      if ("ATELIERWOHNUNG".equals(value))
        return BueroPraxisKategorienTyp.ATELIER;
      else if ("BUERO".equals(value))
        return BueroPraxisKategorienTyp.BUERO;
      else if ("BUEROHAUS".equals(value))
        return BueroPraxisKategorienTyp.BUEROHAUS;
      else if ("BUEROZENTRUM".equals(value))
        return BueroPraxisKategorienTyp.BUEROZENTRUM;
      else if ("BUEROETAGE".equals(value))
        return BueroPraxisKategorienTyp.BUERO_ETAGE;
      else if ("BUERO_GESCHAEFTSHAUS".equals(value))
        return BueroPraxisKategorienTyp.BUERO_UND_GESCHAEFTSGEBAEUDE;
      else if ("GEWERBEZENTRUM".equals(value))
        return BueroPraxisKategorienTyp.GEWERBE_ZENTRUM;
      else if ("LOFTWOHNUNG".equals(value))
        return BueroPraxisKategorienTyp.LOFT;
      else if ("PRAXIS".equals(value))
        return BueroPraxisKategorienTyp.PRAXIS;
      else if ("PRAXISETAGE".equals(value))
        return BueroPraxisKategorienTyp.PRAXIS_ETAGE;
      else if ("PRAXISHAUS".equals(value))
        return BueroPraxisKategorienTyp.PRAXIS_HAUS;
      else if ("WOHN_GESCHAEFTSHAUS".equals(value))
        return BueroPraxisKategorienTyp.WOHN_UND_GESCHAEFTSGEBAEUDE;
    }
    return BueroPraxisKategorienTyp.KEINE_ANGABE;
  }



   /**
    * Detect immo-scout category for retail space.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected EinzelhandelKategorienTyp writeKategorieEinzelhandel(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // LADEN, LADENLOKAL and GESCHAEFTSLOKAL all map to LADEN.
         String category = categories.get(i);
         if ("AUSSTELLUNGSFLAECHE".equals(category)) return EinzelhandelKategorienTyp.AUSSTELLUNGSFLAECHE;
         else if ("EINKAUFSZENTRUM".equals(category)) return EinzelhandelKategorienTyp.EINKAUFSZENTRUM;
         else if ("KAUFHAUS".equals(category)) return EinzelhandelKategorienTyp.KAUFHAUS;
         else if ("KIOSK".equals(category)) return EinzelhandelKategorienTyp.KIOSK;
         else if ("LADEN".equals(category) || "LADENLOKAL".equals(category) || "GESCHAEFTSLOKAL".equals(category))
            return EinzelhandelKategorienTyp.LADEN;
         else if ("SB_MARKT".equals(category)) return EinzelhandelKategorienTyp.SB_MARKT;
         else if ("VERKAUFSFLAECHE".equals(category)) return EinzelhandelKategorienTyp.VERKAUFSFLAECHE;
         else if ("VERKAUFSHALLE".equals(category)) return EinzelhandelKategorienTyp.VERKAUFSHALLE;
      }

      // default category
      return EinzelhandelKategorienTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for garage.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected GaragenKategorieTyp writeKategorieGarage(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // Parking kinds map one to one by name; no match gives KEINE_ANGABE.
         String category = categories.get(i);
         if ("AUSSENSTELLPLATZ".equals(category)) return GaragenKategorieTyp.AUSSENSTELLPLATZ;
         else if ("CARPORT".equals(category)) return GaragenKategorieTyp.CARPORT;
         else if ("DUPLEX".equals(category)) return GaragenKategorieTyp.DUPLEX;
         else if ("GARAGE".equals(category)) return GaragenKategorieTyp.GARAGE;
         else if ("PARKHAUS".equals(category)) return GaragenKategorieTyp.PARKHAUS;
         else if ("TIEFGARAGE".equals(category)) return GaragenKategorieTyp.TIEFGARAGE;
      }

      // default category
      return GaragenKategorieTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for gastronomy.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected GastroKategorieTyp writeKategorieGastronomie(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // HOSTEL and HOTEL both map to HOTEL; no match gives GASTSTAETTE.
         String category = categories.get(i);
         if ("BAR".equals(category)) return GastroKategorieTyp.BARBETRIEB;
         else if ("BISTRO".equals(category)) return GastroKategorieTyp.CAFFEE;
         else if ("DISKO".equals(category)) return GastroKategorieTyp.DISKOTHEK;
         else if ("BUNGALOW".equals(category)) return GastroKategorieTyp.FERIENBUNGALOW;
         else if ("GAST".equals(category)) return GastroKategorieTyp.GAESTEHAUS;
         else if ("HOSTEL".equals(category)) return GastroKategorieTyp.HOTEL;
         else if ("HOTEL".equals(category)) return GastroKategorieTyp.HOTEL;
         else if ("PENSION".equals(category)) return GastroKategorieTyp.PENSION;
         else if ("RESTAURANT".equals(category)) return GastroKategorieTyp.RESTAURANT;
      }

      // default category
      return GastroKategorieTyp.GASTSTAETTE;
   }

   /**
    * Detect immo-scout category for commercial space.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected GrundstueckGewerbeKategorienTyp writeKategorieGrundstueckGewerbe(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // Three plot kinds; no match gives GEWERBE, the same result as GEWERBEGRUND.
         String category = categories.get(i);
         if ("FREIZEITGRUND".equals(category)) return GrundstueckGewerbeKategorienTyp.FREIZEIT;
         else if ("GEWERBEGRUND".equals(category)) return GrundstueckGewerbeKategorienTyp.GEWERBE;
         else if ("LAND_FORSTGRUND".equals(category)) return GrundstueckGewerbeKategorienTyp.LAND_FORSTWIRTSCHAFT;
      }

      // default category
      return GrundstueckGewerbeKategorienTyp.GEWERBE;
   }

   /**
    * Detect immo-scout category for hall, warehouse or place of production.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected HalleProduktionKategorieTyp writeKategorieHalleProduktion(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // Twelve hall kinds are mapped by name; no match gives KEINE_ANGABE.
         String category = categories.get(i);
         if ("AUSSTELLUNGSFLAECHE".equals(category)) return HalleProduktionKategorieTyp.AUSSTELLUNGSFLAECHE;
         else if ("HALLE_LAGER".equals(category)) return HalleProduktionKategorieTyp.HALLE;
         else if ("HOCHREGALLAGER".equals(category)) return HalleProduktionKategorieTyp.HOCHREGALLAGER;
         else if ("INDUSTRIEHALLE".equals(category)) return HalleProduktionKategorieTyp.INDUSTRIEHALLE;
         else if ("INDUSTRIEHALLE_FREIFLAECHE".equals(category)) return HalleProduktionKategorieTyp.INDUSTRIEHALLE_MIT_FREIFLAECHE;
         else if ("KUEHLHAUS".equals(category)) return HalleProduktionKategorieTyp.KUEHLHAUS;
         else if ("KUEHLREGALLAGER".equals(category)) return HalleProduktionKategorieTyp.KUEHLREGALLAGER;
         else if ("LAGERFLAECHE".equals(category)) return HalleProduktionKategorieTyp.LAGERFLAECHE;
         else if ("LAGERHALLE".equals(category)) return HalleProduktionKategorieTyp.LAGERHALLE;
         else if ("SERVICEFLAECHE".equals(category)) return HalleProduktionKategorieTyp.SERVICEFLAECHE;
         else if ("SPEDITION".equals(category)) return HalleProduktionKategorieTyp.SPEDITIONSLAGER;
         else if ("WERKSTATT".equals(category)) return HalleProduktionKategorieTyp.WERKSTATT;
      }

      // default category
      return HalleProduktionKategorieTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for building.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected HausKategorienTyp writeKategorieHaus(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // BURG and SCHLOSS share one value, ZFH and DOPPELHAUS share ZWEIFAMILIENHAUS, and HAUS
         // maps to SONSTIGES, so HAUS then VILLA returns VILLA.
         String category = categories.get(i);
         if ("BAUERNHAUS".equals(category)) return HausKategorienTyp.BAUERNHAUS;
         else if ("BESONDERES_HAUS".equals(category)) return HausKategorienTyp.BESONDERE_IMMOBILIE;
         else if ("BUNGALOW".equals(category)) return HausKategorienTyp.BUNGALOW;
         else if ("BURG".equals(category) || "SCHLOSS".equals(category)) return HausKategorienTyp.BURG_SCHLOSS;
         else if ("DOPPELHAUSHAELFTE".equals(category)) return HausKategorienTyp.DOPPELHAUSHAELFTE;
         else if ("EFH".equals(category)) return HausKategorienTyp.EINFAMILIENHAUS;
         else if ("MFH".equals(category)) return HausKategorienTyp.MEHRFAMILIENHAUS;
         else if ("REIHENECKHAUS".equals(category)) return HausKategorienTyp.REIHENECKHAUS;
         else if ("REIHENHAUS".equals(category)) return HausKategorienTyp.REIHENHAUS;
         else if ("REIHENMITTELHAUS".equals(category)) return HausKategorienTyp.REIHENMITTELHAUS;
         else if ("HAUS".equals(category)) return HausKategorienTyp.SONSTIGES;
         else if ("VILLA".equals(category)) return HausKategorienTyp.VILLA;
         else if ("ZFH".equals(category) || "DOPPELHAUS".equals(category)) return HausKategorienTyp.ZWEIFAMILIENHAUS;
      }

      // default category
      return HausKategorienTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for special commercial space.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected SonstigeGewerbeKategorieTyp writeKategorieSonstigesGewerbe(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // MAIN_GEWERBE and no match both give GEWERBEFLAECHE.
         String category = categories.get(i);
         if ("BAUERNHOF".equals(category)) return SonstigeGewerbeKategorieTyp.BAUERNHOF;
         else if ("FREIZEIT_SPORT".equals(category)) return SonstigeGewerbeKategorieTyp.FREIZEITANLAGE;
         else if ("MAIN_GEWERBE".equals(category)) return SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE;
         else if ("REITERHOF".equals(category)) return SonstigeGewerbeKategorieTyp.REITERHOF;
         else if ("WEINBAU".equals(category)) return SonstigeGewerbeKategorieTyp.WEINGUT;
         else if ("WERKSTATT".equals(category)) return SonstigeGewerbeKategorieTyp.WERKSTATT;
      }

      // default category
      return SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE;
   }

   /**
    * Detect immo-scout category for shared flat, room or single-occupancy.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected WazKategorienTyp writeKategorieWaz(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // No match gives WOHNUNG, the same result as WOHNUNG itself.
         String category = categories.get(i);

         if ("APPARTMENTWOHNUNG".equals(category)) return WazKategorienTyp.APPARTMENT;
         else if ("HAUS".equals(category)) return WazKategorienTyp.HAUS;
         else if ("WOHNUNG".equals(category)) return WazKategorienTyp.WOHNUNG;
         else if ("ZIMMER".equals(category)) return WazKategorienTyp.ZIMMER;
      }

      // default category
      return WazKategorienTyp.WOHNUNG;
   }

   /**
    * Detect immo-scout category for apartment, flat or room.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected WohnungKategorienTyp writeKategorieWohnung(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // WOHNUNG then DACHWOHNUNG gives DACHGESCHOSS, because the scan runs backwards.
         String category = categories.get(i);

         if ("DACHWOHNUNG".equals(category)) return WohnungKategorienTyp.DACHGESCHOSS;
         else if ("ERDGESCHOSSWOHNUNG".equals(category)) return WohnungKategorienTyp.ERDGESCHOSS;
         else if ("ETAGENWOHNUNG".equals(category)) return WohnungKategorienTyp.ETAGENWOHNUNG;
         else if ("HOCHPARTERRE".equals(category)) return WohnungKategorienTyp.HOCHPARTERRE;
         else if ("LOFTWOHNUNG".equals(category)) return WohnungKategorienTyp.LOFT;
         else if ("MAISONETTWOHNUNG".equals(category)) return WohnungKategorienTyp.MAISONETTE;
         else if ("PENTHOUSEWOHNUNG".equals(category)) return WohnungKategorienTyp.PENTHOUSE;
         else if ("WOHNUNG".equals(category)) return WohnungKategorienTyp.SONSTIGE;
         else if ("TERRASSENWOHNUNG".equals(category)) return WohnungKategorienTyp.TERRASSENWOHNUNG;
      }

      // default category
      return WohnungKategorienTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Klimatisiert' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Klimatisiert'
    */
   protected JaNeinVereinbarungTyp writeKlimatisiert(EstateImpl estate) {
      // Explicit true and false map to JA and NEIN; a missing value gives KEINE_ANGABE.
      Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "KLIMATISIERT", estate);

      if (Boolean.TRUE.equals(value)) {
         return JaNeinVereinbarungTyp.JA;
      } else if (Boolean.FALSE.equals(value)) {
         return JaNeinVereinbarungTyp.NEIN;
      }

      return JaNeinVereinbarungTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Kran' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Kran'
    */
   protected HebeanlageTyp writeKranbahn(EstateImpl estate) {
      Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "KRAN", estate);

      // Only an explicit true creates the element; false and missing both give null.
      if (!Boolean.TRUE.equals(value)) {
         return null;
      }

      HebeanlageTyp result = IS24XmlUtils.getFactory().createHebeanlageTyp();
      // The load capacity may be null when KRAN_GEWICHT is missing; the element is still returned.
      result.setTragkraft(getEstateValueAsDouble("AUSSTATTUNG", "KRAN_GEWICHT", estate));

      return result;
   }

   /**
    * Generate XML element 'Kueche' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Kueche'
    */
   protected Boolean writeKueche(EstateImpl estate) {
      // Any KUECHE attribute counts, whatever its value; without one the result is null, never
      // FALSE.
      return estate.hasAttribute("AUSSTATTUNG", "KUECHE") ? Boolean.TRUE : null;
   }

   /**
    * Generate XML element 'LageArt' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'LageArt'
    */
   protected LageartTyp writeLageArt(EstateImpl estate) {
      if (estate == null) return null;
      String value = getEstateValueAsNonEmptyString("UMFELD", "LAGE_GEWERBE", estate);

      // Matching ignores case, so "1a_lage" gives A_LAGE.
      if ("A_LAGE".equalsIgnoreCase(value) ||
              "1A_LAGE".equalsIgnoreCase(value) ||
              "2A_LAGE".equalsIgnoreCase(value)) {
         return LageartTyp.A_LAGE;
      } else if ("B_LAGE".equalsIgnoreCase(value) ||
              "1B_LAGE".equalsIgnoreCase(value) ||
              "2B_LAGE".equalsIgnoreCase(value)) {
         return LageartTyp.B_LAGE;
      } else if ("EINKAUFSZENTRUM".equalsIgnoreCase(value)) {
         return LageartTyp.EINKAUFSZENTRUM;
      }

      return LageartTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Lastenaufzug' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Lastenaufzug'
    */
   protected HebeanlageTyp writeLastenaufzug(EstateImpl estate) {
      Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "LAST_LIFT", estate);

      if (!Boolean.TRUE.equals(value)) {
         return null;
      }

      HebeanlageTyp result = IS24XmlUtils.getFactory().createHebeanlageTyp();
      // The load capacity of the freight lift may be null; the element is still returned.
      result.setTragkraft(getEstateValueAsDouble("AUSSTATTUNG", "LAST_LIFT_GEWICHT", estate));

      return result;
   }

   /**
    * Generate XML element 'Mobilar' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Mobilar'
    */
   protected MobilarTyp writeMobilar(EstateImpl estate) {
      if (estate == null) return null;
      // JA and NEIN map to yes and no; other values give KEINE_ANGABE.
      String value = getEstateValueAsNonEmptyString("AUSSTATTUNG", "MOEBLIERT", estate);

      if ("JA".equals(value)) {
         return MobilarTyp.JA;
      } else if ("NEIN".equals(value)) {
         return MobilarTyp.NEIN;
      }

      return MobilarTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Zustand' for residential buildings from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Zustand' for residential buildings
    */
   protected ObjektZustandTyp writeObjektZustand(EstateImpl estate) {
      if (estate == null) return null;
      String value = getEstateValueAsNonEmptyString("ZUSTAND", "ZUSTAND", estate);
      // No condition value gives null; a value not in the map gives KEINE_ANGABE.
      if (value == null) return null;

      // The map is rebuilt on every call. Several sources share a target: AUSGEZEICHNET, GEPFLEGT
      // and GUT all give GEPFLEGT.
      Map<String, ObjektZustandTyp> map = new HashMap<String, ObjektZustandTyp>();
      map.put("ABRISSOBJEKT", ObjektZustandTyp.ABBRUCHREIF);
      map.put("AUSGEZEICHNET", ObjektZustandTyp.GEPFLEGT);
      map.put("ERSTBEZUG", ObjektZustandTyp.ERSTBEZUG);
      map.put("ERSTBEZUG_NACH_SANIERUNG", ObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG);
      map.put("GEPFLEGT", ObjektZustandTyp.GEPFLEGT);
      map.put("GUT", ObjektZustandTyp.GEPFLEGT);
      map.put("MODERNISIERT", ObjektZustandTyp.MODERNISIERT);
      map.put("NACH_VEREINBARUNG", ObjektZustandTyp.NACH_VEREINBARUNG);
      map.put("NEUWERTIG", ObjektZustandTyp.NEUWERTIG);
      map.put("RENOVIERT_VOLL", ObjektZustandTyp.VOLLSTAENDIG_REONVIERT);
      map.put("RENOVIERUNGSBEDARF_TEIL", ObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("RENOVIERUNGSBEDARF_VOLL", ObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("SANIERT_VOLL", ObjektZustandTyp.SANIERT);

      return map.containsKey(value) ? map.get(value) : ObjektZustandTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Zustand' for shared flats, flats and single-occupancy (WAZ)
    * from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Zustand' for shared flats, flats and single-occupancy (WAZ)
    */
   protected WazObjektZustandTyp writeObjektZustandWaz(EstateImpl estate) {
      if (estate == null) return null;
      String value = getEstateValueAsNonEmptyString("ZUSTAND", "ZUSTAND", estate);
      if (value == null) return null;

      // Same as the general map plus RENOVIERT_TEIL, which becomes UNRENOVIERT here but
      // KEINE_ANGABE in writeObjektZustand.
      Map<String, WazObjektZustandTyp> map = new HashMap<String, WazObjektZustandTyp>();
      map.put("ABRISSOBJEKT", WazObjektZustandTyp.ABBRUCHREIF);
      map.put("AUSGEZEICHNET", WazObjektZustandTyp.GEPFLEGT);
      map.put("ERSTBEZUG", WazObjektZustandTyp.ERSTBEZUG);
      map.put("ERSTBEZUG_NACH_SANIERUNG", WazObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG);
      map.put("GEPFLEGT", WazObjektZustandTyp.GEPFLEGT);
      map.put("GUT", WazObjektZustandTyp.GEPFLEGT);
      map.put("MODERNISIERT", WazObjektZustandTyp.MODERNISIERT);
      map.put("NACH_VEREINBARUNG", WazObjektZustandTyp.NACH_VEREINBARUNG);
      map.put("NEUWERTIG", WazObjektZustandTyp.NEUWERTIG);
      map.put("RENOVIERT_TEIL", WazObjektZustandTyp.UNRENOVIERT);
      map.put("RENOVIERT_VOLL", WazObjektZustandTyp.VOLLSTAENDIG_RENOVIERT);
      map.put("RENOVIERUNGSBEDARF_TEIL", WazObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("RENOVIERUNGSBEDARF_VOLL", WazObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("SANIERT_VOLL", WazObjektZustandTyp.SANIERT);

      // Unknown values give UNBEKANNT.
      return map.containsKey(value) ? map.get(value) : WazObjektZustandTyp.UNBEKANNT;
   }

   /**
    * Generate XML element 'StellplatzKategorie' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'StellplatzKategorie'
    */
   protected StellplatzKategorieTyp writeStellplatzKategorie(EstateImpl estate) {
      if (estate == null) return null;
      // The raw value is cast to a String array; a missing value gives KEINE_ANGABE.
      String[] croList = (String[])getEstateValue("FLAECHEN", "STELLPLATZART", estate);

      if (croList == null) {
         return StellplatzKategorieTyp.KEINE_ANGABE;
      }

      // The first known kind in array order wins.
      for (String value : croList) {
         if ("AUSSEN".equals(value)) {
            return StellplatzKategorieTyp.AUSSEN_STELLPLATZ;
         } else if ("CARPORT".equals(value)) {
            return StellplatzKategorieTyp.CARPORT;
         } else if ("DUPLEX".equals(value)) {
            return StellplatzKategorieTyp.DUPLEX;
         } else if ("GARAGE".equals(value)) {
            return StellplatzKategorieTyp.GARAGE;
         } else if ("PARKHAUS".equals(value)) {
            return StellplatzKategorieTyp.PARKHAUS;
         } else if ("TIEFGARAGE".equals(value)) {
            return StellplatzKategorieTyp.TIEFGARAGE;
         }
      }

      // A non-empty list with only unknown kinds gives TRUE; an empty array gives KEINE_ANGABE.
      return croList.length > 0 ? StellplatzKategorieTyp.TRUE : StellplatzKategorieTyp.KEINE_ANGABE;
   }


	/**
	 * Writes a "rauchen" value used in the IS24 XML format.
	 *
	 * @param estate source object
	 * @return "rauchen" value or "null" if no source object is given
	 */
	protected RauchenTyp writeRauchen(EstateImpl estate)
	{
		if (estate == null)
		{
			return null;
		}

		// NICHTRAUCHER JA gives UNERWUENSCHT and NEIN gives ERLAUBT; EGAL and any other value give
		// KEINE_ANGABE.
		String smoker = getEstateValueAsNonEmptyString("VERWALTUNG", "NICHTRAUCHER", estate);

		if ("JA".equals(smoker))
		{
			return RauchenTyp.UNERWUENSCHT;
		}
		else if ("NEIN".equals(smoker))
		{
			return RauchenTyp.ERLAUBT;
		}
		else
		{
			return RauchenTyp.KEINE_ANGABE;
		}
	}

	/**
	 * Writes a "raucher OK" value used in the IS24 XML format.
	 *
	 * @param estate source object
	 * @return "raucher OK" value or "null" if the conversion fails
	 */
	protected Boolean writeRaucherOk(EstateImpl estate)
	{
		if (estate == null)
		{
			return null;
		}

		// JA gives false, EGAL and NEIN give true, anything else null; EGAL gives true here but
		// KEINE_ANGABE in writeRauchen.
		String smoker = getEstateValueAsNonEmptyString("VERWALTUNG", "NICHTRAUCHER", estate);

		if ("JA".equals(smoker))
		{
			return false;
		}
		else if ("EGAL".equals(smoker))
		{
			return true;
		}
		else if ("NEIN".equals(smoker))
		{
			return true;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Writes a TV-Anschluss value used in the IS24 XML format.
	 *
	 * @param estate source object
	 * @return TV-Anschluss value or "null" if no source object is given
	 */
	protected TVAnschlussTyp writeTvAnschluss(EstateImpl estate)
	{
		if (estate == null)
		{
			return null;
		}

		// The checks run in order, so a list with KABEL_TV and SAT_TV but not KABEL_SAT_TV gives
		// KABEL.
		List equipment = getEstateValueAsList("AUSSTATTUNG", "TECHNIK", estate);

		if (equipment.contains("KABEL_SAT_TV"))
		{
			return TVAnschlussTyp.KABEL_UND_SATELLIT;
		}
		else if (equipment.contains("KABEL_TV"))
		{
			return TVAnschlussTyp.KABEL;
		}
		else if (equipment.contains("SAT_TV"))
		{
			return TVAnschlussTyp.SATELLIT;
		}
		else
		{
			return TVAnschlussTyp.KEINE_ANGABE;
		}
	}

	/**
	 * Writes an object describing a marketing of commercial property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a commercial property
	 */
	protected VermarktungGewerbeTyp writeVermarktungGewerbe(EstateImpl estate)
	{
		VermarktungGewerbeTyp vermarktungGewerbeTyp = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp();
		// Service charges are set for every action; other actions return an object with neither
		// Kauf nor Miete.
		vermarktungGewerbeTyp.setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));

		if ("KAUF".equals(estate.getAction()))
		{
			VermarktungGewerbeTyp.Kauf vermarktungGewerbeKauf = IS24XmlUtils.getFactory().createVermarktungGewerbeTypKauf();

			// Hidden prices export 0.0 instead of the real price.
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeKauf.setPreis(0.0);
			}
			else
			{
				vermarktungGewerbeKauf.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
			}

			vermarktungGewerbeTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGewerbeTypKauf(vermarktungGewerbeKauf));
		}
		else if ("MIETE".equals(estate.getAction()))
		{
			VermarktungGewerbeTyp.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete();
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
			{
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
			}

			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(0.0);
			}
			else if (estate.hasAttribute("PREISE", "KALTMIETE"))
			{
				// A total cold rent is preferred and marked per month; the per-square-metre rent
				// is used only without it. With neither, Pro and Kaltmiete stay null and the
				// caller clamps the rent to 0.
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			}
			else if (estate.hasAttribute("PREISE", "KALTMIETE_QM"))
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.QUADRATMETER);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE_QM", estate));
			}

			vermarktungGewerbeTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete(vermarktungGewerbeMiete));
		}
		else if ("PACHT".equals(estate.getAction()) || "ERBPACHT".equals(estate.getAction()))
		{
			// A lease goes into the same Miete part, using PACHT or PACHT_QM instead of the rent
			// attributes.
			VermarktungGewerbeTyp.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete();
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
			{
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
			}

			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(0.0);
			}
			else if (estate.hasAttribute("PREISE", "PACHT"))
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.MONAT);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}
			else if (estate.hasAttribute("PREISE", "PACHT_QM"))
			{
				vermarktungGewerbeMiete.setPro(MieteEinheitTyp.QUADRATMETER);
				vermarktungGewerbeMiete.setKaltmiete(getEstateValueAsDouble("PREISE", "PACHT_QM", estate));
			}

			vermarktungGewerbeTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGewerbeTypMiete(vermarktungGewerbeMiete));
		}

		return vermarktungGewerbeTyp;
	}

	/**
	 * Writes an object describing a marketing of commercial property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a commercial property
	 */
	protected VermarktungGewerbeTyp2 writeVermarktungGewerbe2(EstateImpl estate)
	{
		// In the second form the price sits on the outer object, and the Kauf or Miete part only
		// marks the action and carries the deposit.
		VermarktungGewerbeTyp2 vermarktungGewerbeTyp = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2();
		vermarktungGewerbeTyp.setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));

		if ("KAUF".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
				// The parking price is only set when prices are visible.
				vermarktungGewerbeTyp.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", estate));
			}
			// Kauf is an element with null content, which marks a purchase without extra data.
			vermarktungGewerbeTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2Kauf(null));
		}
		else if ("MIETE".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
				vermarktungGewerbeTyp.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", estate));
			}

			VermarktungGewerbeTyp2.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2Miete();
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));

			vermarktungGewerbeTyp.setMiete(vermarktungGewerbeMiete);
		}
		else if ("PACHT".equals(estate.getAction()) || "ERBPACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGewerbeTyp.setPreis(0.0);
			}
			else
			{
				// The lease price comes from PACHT and the parking price from STELLPLATZ_MIETE.
				vermarktungGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
				vermarktungGewerbeTyp.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", estate));
			}

			VermarktungGewerbeTyp2.Miete vermarktungGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGewerbeTyp2Miete();
			vermarktungGewerbeMiete.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));

			if (StringUtils.isEmpty(vermarktungGewerbeMiete.getKaution()))
				vermarktungGewerbeMiete.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));

			vermarktungGewerbeTyp.setMiete(vermarktungGewerbeMiete);
		}

		return vermarktungGewerbeTyp;
	}

	/**
	 * Writes an object describing a marketing of property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a property
	 */
	protected VermarktungGrundstueckGewerbeTyp writeVermarktungGrundstueckGewerbe(EstateImpl estate)
	{
		VermarktungGrundstueckGewerbeTyp vermarktungGrundstueckGewerbeTyp = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTyp();

		// Each action sets Preis and one marker part; ERBPACHT takes its price from PACHT and adds
		// ERBPACHT_DAUER, which the caller requires.
		if ("ERBPACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Erbpacht vermarktungGrundstueckGewerbeErbpacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypErbpacht();
			vermarktungGrundstueckGewerbeErbpacht.setDauerInJahren(getEstateValueAsLong("VERWALTUNG", "ERBPACHT_DAUER", estate));

			vermarktungGrundstueckGewerbeTyp.setErbpacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypErbpacht(vermarktungGrundstueckGewerbeErbpacht));
		}
		else if ("KAUF".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Kauf vermarktungGrundstueckGewerbeKauf = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypKauf();

			vermarktungGrundstueckGewerbeTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypKauf(vermarktungGrundstueckGewerbeKauf));
		}
		else if ("MIETE".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Miete vermarktungGrundstueckGewerbeMiete = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypMiete();

			vermarktungGrundstueckGewerbeTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypMiete(vermarktungGrundstueckGewerbeMiete));
		}
		else if ("PACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckGewerbeTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckGewerbeTyp.Pacht vermarktungGrundstueckGewerbePacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypPacht();

			vermarktungGrundstueckGewerbeTyp.setPacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckGewerbeTypPacht(vermarktungGrundstueckGewerbePacht));
		}

		return vermarktungGrundstueckGewerbeTyp;
	}

	/**
	 * Writes an object describing a marketing of property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a property
	 */
	protected VermarktungGrundstueckWohnenKaufTyp writeVermarktungGrundstueckWohnenKauf(EstateImpl estate)
	{
		// Handles only ERBPACHT and KAUF; other actions return an object with Preis null.
		VermarktungGrundstueckWohnenKaufTyp vermarktungGrundstueckWohnenKaufTyp = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTyp();

		if ("ERBPACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenKaufTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckWohnenKaufTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckWohnenKaufTyp.Erbpacht vermarktungGrundstueckWohnenKaufErbpacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypErbpacht();
			vermarktungGrundstueckWohnenKaufErbpacht.setDauerInJahren(getEstateValueAsLong("VERWALTUNG", "ERBPACHT_DAUER", estate));

			vermarktungGrundstueckWohnenKaufTyp.setErbpacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypErbpacht(vermarktungGrundstueckWohnenKaufErbpacht));
		}
		else if ("KAUF".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenKaufTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckWohnenKaufTyp.setPreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
			}

			VermarktungGrundstueckWohnenKaufTyp.Kauf vermarktungGrundstueckWohnenKauf = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypKauf();

			vermarktungGrundstueckWohnenKaufTyp.setKauf(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenKaufTypKauf(vermarktungGrundstueckWohnenKauf));
		}

		return vermarktungGrundstueckWohnenKaufTyp;
	}

	/**
	 * Writes an object describing a marketing of property used in
	 * the IS24 XML format.
	 *
	 * @param estate source object
	 * @return object describing the marketing of a property
	 */
	protected VermarktungGrundstueckWohnenMieteTyp writeVermarktungGrundstueckWohnenMiete(EstateImpl estate)
	{
		// Handles only MIETE and PACHT; other actions leave Preis null, which the caller clamps to
		// 0.
		VermarktungGrundstueckWohnenMieteTyp vermarktungGrundstueckWohnenMieteTyp = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTyp();

		if ("MIETE".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			}

			VermarktungGrundstueckWohnenMieteTyp.Miete vermarktungGrundstueckWohnenMiete = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypMiete();

			vermarktungGrundstueckWohnenMieteTyp.setMiete(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypMiete(vermarktungGrundstueckWohnenMiete));
		}
		else if ("PACHT".equals(estate.getAction()))
		{
			if (estate.isHiddenPrices())
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(0.0);
			}
			else
			{
				vermarktungGrundstueckWohnenMieteTyp.setPreis(getEstateValueAsDouble("PREISE", "PACHT", estate));
			}

			VermarktungGrundstueckWohnenMieteTyp.Pacht vermarktungGrundstueckWohnenMietePacht = IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypPacht();

			vermarktungGrundstueckWohnenMieteTyp.setPacht(IS24XmlUtils.getFactory().createVermarktungGrundstueckWohnenMieteTypPacht(vermarktungGrundstueckWohnenMietePacht));
		}

		return vermarktungGrundstueckWohnenMieteTyp;
	}

	/**
	 * Writes an object describing an object-delivery used in the IS24 XML
	 * format.
	 *
	 * @param estate source object
	 * @return object describing an object-delivery or "null" if no source
	 * object is given
	 */
	protected ZulieferungTyp writeZulieferung(EstateImpl estate)
	{
		if (estate == null)
		{
			return null;
		}

		// Seven delivery values map one to one; anything else gives KEINE_ANGABE.
		String delivery = getEstateValueAsNonEmptyString("UMFELD", "ZULIEFERUNG", estate);

		if ("DIREKT".equals(delivery))
		{
			return ZulieferungTyp.DIREKTER_ZUGANG;
		}
		else if ("GANZTAEGIG".equals(delivery))
		{
			return ZulieferungTyp.GANZTAEGIG;
		}
		else if ("NICHT_DIREKT".equals(delivery))
		{
			return ZulieferungTyp.KEINE_DIREKTE_ANFAHRT;
		}
		else if ("PKW_ZUFAHRT".equals(delivery))
		{
			return ZulieferungTyp.PKW_ZUFAHRT;
		}
		else if ("VON_HINTEN".equals(delivery))
		{
			return ZulieferungTyp.VON_HINTEN;
		}
		else if ("VON_VORN".equals(delivery))
		{
			return ZulieferungTyp.VON_VORN;
		}
		else if ("VORMITTAGS".equals(delivery))
		{
			return ZulieferungTyp.VORMITTAGS;
		}
		else
		{
			return ZulieferungTyp.KEINE_ANGABE;
		}
	}
}
